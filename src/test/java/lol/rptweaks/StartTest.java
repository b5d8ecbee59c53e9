/*
 * Checks the screwdriver tweak. By default the launched ItemScrewdriver gains a public
 * shouldPassSneakingClickToBlock(yc, int, int, int) that answers true; with screwdriver off, the
 * class has no such method.
 */
package lol.rptweaks;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private Method sneakClick(ClassLoader l) throws Exception {
		return Class.forName("com.eloraam.redpower.base.ItemScrewdriver", true, l).getMethod(
			"shouldPassSneakingClickToBlock", Class.forName("yc", false, l), int.class, int.class, int.class);
	}

	@Test
	public void screwdriverPassesSneakClicksByDefault() throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), null);
		Object screwdriver = Game.make(l, "com.eloraam.redpower.base.ItemScrewdriver");
		// A null world is passed, and the answer for it is true.
		assertEquals(true, sneakClick(l).invoke(screwdriver, null, 0, 0, 0));
	}

	@Test(expected = NoSuchMethodException.class)
	public void screwdriverOffLeavesItAsShipped() throws Exception {
		// getMethod throws NoSuchMethodException here, which is the outcome this test expects.
		sneakClick(Game.launch(tmp.newFolder(), "screwdriver off\n"));
	}

}
