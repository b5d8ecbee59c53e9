/*
 * Checks the no_creative_drops tweak on covered parts: a harvest by a creative player drops
 * nothing, while breakBlock still gives its own drop.
 */
package lol.rptweaks;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreativeTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private Object player(ClassLoader l, boolean creative) throws Exception {
		Object player = Game.make(l, "qx");
		// cd is the player's capabilities, and its d flag is creative mode.
		Game.set(Game.get(player, "cd"), "d", creative);
		return player;
	}

	// what a harvest by such a player drops, then what breakBlock drops on its own
	private int[] drops(String config, boolean creative) throws Exception {
		ClassLoader l = Game.launch(tmp.newFolder(), config);
		Object world = Game.make(l, "yc");
		Object part = Game.make(l, "com.eloraam.redpower.core.TileCovered", world);
		List<?> drops = (List<?>) Game.get(world, "drops");
		Game.call(part, "onHarvestPart", player(l, creative), 0);
		int harvested = drops.size();
		Game.call(part, "breakBlock");
		// The drops list is shared, so breakBlock's count is the growth after the harvest.
		return new int[] { harvested, drops.size() - harvested };
	}

	@Test
	public void creativeHarvestDropsNothing() throws Exception {
		// A harvest drops the part plus its cover (2 items) and breakBlock adds 1. The option is
		// on by default, so a creative harvest gives [0, 1], and turning it off restores [2, 1].
		assertEquals("[2, 1]", Arrays.toString(drops(null, false)));
		assertEquals("[0, 1]", Arrays.toString(drops(null, true)));
		assertEquals("[2, 1]", Arrays.toString(drops("no_creative_drops off\n", true)));
	}

}
