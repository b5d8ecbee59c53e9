/*
 * Checks the project-table clear button that the adv_bench_clear_btn option adds. With the option
 * on, initGui on the bench screen yields exactly one small button, placed from the centred 176 by
 * 166 panel, and clicking it empties all nine grid slots through the server path in CoreProxy.
 * With no config file, no button appears.
 */
package lol.rptweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClearGridTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	// the project table's screen, 400 by 300, over its container, after initGui
	private List<?> openTable(ClassLoader l, Object bench) throws Exception {
		// The size fields g and h must be set before A_ (initGui) runs, because the button's place
		// is computed from them there; i is the list of controls that A_ fills.
		Object gui = Game.make(l, "com.eloraam.redpower.base.GuiAdvBench", bench);
		Game.set(gui, "g", 400);
		Game.set(gui, "h", 300);
		Game.call(gui, "A_");
		return (List<?>) Game.get(gui, "i");
	}

	@Test
	public void buttonEmptiesTheGridOnTheServer() throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), "adv_bench_clear_btn on\n");
		Object bench = Game.make(l, "com.eloraam.redpower.base.ContainerAdvBench");
		// Window id 7 is what processPacket212 compares with the packet's windowId before it hands
		// the event to the bench.
		Game.set(bench, "d", 7);
		Object[] grid = (Object[]) Game.get(bench, "slots");
		for (int i = 0; i < grid.length; i++) grid[i] = Game.make(l, "ur");
		List<Object> before = Arrays.asList(grid.clone());
		Object player = Game.make(l, "qx");
		Game.set(player, "openContainer", bench);
		// The server handler wraps the player whose openContainer is the bench; without it, the
		// click's event would reach no container.
		Game.set(Class.forName("com.eloraam.redpower.core.CoreProxy", true, l), "server", Game.make(l, "iv", player));

		List<?> controls = openTable(l, bench);
		assertEquals(1, controls.size());
		Object button = controls.get(0);
		assertEquals("lol.rptweaks.TweaksClearGrid$SmallButton", button.getClass().getName());
		// The panel is centred and the button offset within it: x = (400 - 176) / 2 + 103 = 215, y
		// = (300 - 166) / 2 + 17 = 84.
		int x = (400 - 176) / 2 + 103, y = (300 - 166) / 2 + 17;
		assertEquals(x, Game.get(button, "c"));
		assertEquals(y, Game.get(button, "d"));

		// One pixel left of the button is a miss, so c answers false and the grid keeps its
		// stacks.
		assertEquals(false, Game.call(button, "c", null, x - 1, y));
		assertEquals(before, Arrays.asList(grid));
		// (x + 8, y + 8) lies on the button, so the click is taken and every slot comes back null.
		assertEquals(true, Game.call(button, "c", null, x + 8, y + 8));
		assertEquals(Arrays.asList(new Object[9]), Arrays.asList(grid));
		// The clicking player is kept in a static thePlayer field, read here through the class.
		assertSame(player, Game.get(Class.forName("lol.rptweaks.TweaksClearGrid", true, l), "thePlayer"));
	}

	@Test
	public void noButtonWhenOff() throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), null);
		// A null config writes no file, so the option keeps its default, which this shows is off.
		assertTrue(openTable(l, Game.make(l, "com.eloraam.redpower.base.ContainerAdvBench")).isEmpty());
	}

}
