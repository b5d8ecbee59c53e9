// Stand-in for one of RedPower 2's parts: a block with a cover, harvested by a player or broken some other way.
package com.eloraam.redpower.core;

import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class TileCovered {

	public yc world;
	public int x, y, z;

	public TileCovered(yc world) {
		this.world = world;
	}

	public void onHarvestPart(qx player, int part) {
		CoreLib.dropItem(world, x, y, z, new ur());
		dropCover(part);
	}

	public void dropCover(int side) {
		CoreLib.dropItem(world, x, y, z, new ur());
	}

	public void breakBlock() {
		CoreLib.dropItem(world, x, y, z, new ur());
	}

}
