/*
 * Adds a small button to a GUI; clicking it sends a Packet212GuiEvent carrying EVENT_ID and inv.d
 * to the server, where handleGuiEvent answers by calling clearCraftingGrid. The player passed
 * there is the static thePlayer, which processPacket212 must set before handleGuiEvent runs.
 */
package lol.rptweaks;

import com.eloraam.redpower.base.ContainerAdvBench;
import com.eloraam.redpower.core.CoreProxy;
import com.eloraam.redpower.core.Packet212GuiEvent;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.atb;
import unnamed.avf;
import unnamed.eg;
import unnamed.iv;
import unnamed.qx;
import unnamed.rq;

public class TweaksClearGrid {
	
	public static final int EVENT_ID = 1000;
	
	public static class SmallButton extends atb {
		
		public static final String GUI_PNG = "/lol/rptweaks/gui.png";
		
		public static final int w = 9;
		public static final int h = 9;
		
		public rq inv;

		public SmallButton(rq inv, int dx, int dy) {
			// Placed 103 right and 17 down from the offset, so dx 40 and dy 30 give 143, 47, with
			// a 9 by 9 size.
			super(-1, dx+103, dy+17, w, h, "");
			this.inv = inv;
		}
		
        // draws the button texture
        public void a(Minecraft mc, int x, int y)  {
        	GL11.glBindTexture(GL11.GL_TEXTURE_2D, mc.o.b(GUI_PNG));
        	b(c, d, 0, 0, w, h);
        }
		
		// sends the clear-grid event to the server when clicked
		@Override
		public boolean c(Minecraft mc, int x, int y) {
			// The packet goes out only when super.c reports a press, and that same result is
			// returned.
			boolean pressed = super.c(mc, x, y);
			if(pressed) {
				Packet212GuiEvent pkt = new Packet212GuiEvent();
				pkt.eventId = EVENT_ID;
				pkt.windowId = inv.d;
				pkt.encode();
				CoreProxy.sendPacketToServer(pkt);
			}
			return pressed;
		}
		
	}
	
    public static void addControls(List controls, avf gui, int xSize, int ySize) {
        // Half of what remains of gui.g and gui.h after the given sizes, for example (256-176)/2 =
        // 40.
        int dx = (gui.g-xSize)/2, dy = (gui.h-ySize)/2;
        controls.add(new SmallButton(gui.d, dx, dy));
    }
    
    public static void handleGuiEvent(ContainerAdvBench inv, Packet212GuiEvent pkt) {
    	if(pkt.eventId == EVENT_ID)
    		clearCraftingGrid(thePlayer, inv);
    }
    
    /**
     * Shared static state that stays null until a packet arrives through an iv handler.
     */
    public static qx thePlayer;
    
    public static void clearCraftingGrid(qx player, rq inv) {
    	// Calls inv.b with the player for each index from 0 through 8.
    	for(int i=0; i<9; i++)
    		inv.b(player, i);
    }
	
	public static void processPacket212(Packet212GuiEvent evt, eg netHandler) {
		if (netHandler instanceof iv)
			thePlayer = ((iv) netHandler).getPlayer();
    }
	
}
