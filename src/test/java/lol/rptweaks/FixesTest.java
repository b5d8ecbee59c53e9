/*
 * Checks four fixes, each in a fresh launch: wider id ranges under autoassign, a bag that refuses
 * the hotbar swap, one item per harvest of three control tiles, and logic pointer clicks that
 * report when they are handled.
 */
package lol.rptweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FixesTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private static final String CONFIG = "com.eloraam.redpower.core.Config";

	@Test
	public void autoAssignWidensIdsOnlyWhenOn() throws Exception {
		// With autoassign on, block ids start at 4095 instead of 255, and item ids start 256
		// lower, at 36607 - 256 = 36351.
		Class<?> on = Class.forName(CONFIG, true, Game.launch(tmp.newFolder(), "autoassign on\n"));
		assertEquals(4095, Game.call(on, "getBlockID", "block"));
		assertEquals(36607 - 256, Game.call(on, "getItemID", "item"));
		// A new launch gives a new loader, so Config's static taken table starts empty again and
		// the first ids repeat.
		Class<?> off = Class.forName(CONFIG, true, Game.launch(tmp.newFolder(), null));
		assertEquals(255, Game.call(off, "getBlockID", "block"));
		assertEquals(32767, Game.call(off, "getItemID", "item"));
	}

	@Test
	public void bagRefusesOnlyTheHotbarSwap() throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), null);
		Object bag = Game.make(l, "com.eloraam.redpower.base.ContainerBag");
		Object player = Game.make(l, "qx");
		Object stack = Game.make(l, "ur");
		((Object[]) Game.get(bag, "slots"))[0] = stack;
		// a is slotClick. Mode 2 is the swap with a hotbar key and gets null (refused), while mode
		// 0 still answers with slot 0's stack.
		assertNull(Game.call(bag, "a", 0, 0, 2, player));
		assertSame(stack, Game.call(bag, "a", 0, 0, 0, player));
	}

	@Test
	public void harvestGivesOneItem() throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), null);
		for (String tile : new String[] { "TileIOExpander", "TileBackplane", "TileRAM" }) {
			List<Object> drops = new ArrayList<Object>();
			// Each of these tiles adds a second item after super's, so exactly one item means the
			// tweak removed the extra.
			Game.call(Game.make(l, "com.eloraam.redpower.control." + tile), "addHarvestContents", drops);
			assertEquals(tile, 1, drops.size());
		}
	}

	@Test
	public void logicPointerAnswersTrueOnlyWhenHandled() throws Exception {
		Object pointer = Game.make(Game.launch(tmp.newFolder(), null), "com.eloraam.redpower.logic.TileLogicPointer");
		// Only part 0 side 1, the top of the base, is handled. The other two clicks stay false,
		// and that one now answers true.
		assertEquals(false, Game.call(pointer, "onPartActivateSide", null, 1, 1));
		assertEquals(false, Game.call(pointer, "onPartActivateSide", null, 0, 0));
		assertEquals(true, Game.call(pointer, "onPartActivateSide", null, 0, 1));
	}

}
