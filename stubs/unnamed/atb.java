// Stand-in for Minecraft 1.4.7's GuiButton (obfuscated atb): where it lies; no drawing.
package unnamed;

import net.minecraft.client.Minecraft;

public class atb {

	public int c, d;
	protected int width, height;

	public atb(int id, int x, int y, int w, int h, String text) {
		c = x;
		d = y;
		width = w;
		height = h;
	}

	// draws part of the bound texture: there is no renderer
	public void b(int x, int y, int u, int v, int w, int h) {
	}

	public void a(Minecraft mc, int x, int y) {
	}

	// true when (x, y) lies on the button
	public boolean c(Minecraft mc, int x, int y) {
		return x >= c && y >= d && x < c + width && y < d + height;
	}

}
