// Stand-in for RedPower 2's CoreLib: drops a stack into the world.
package com.eloraam.redpower.core;

import unnamed.ur;
import unnamed.yc;

public class CoreLib {

	public static void dropItem(yc world, int x, int y, int z, ur stack) {
		world.drops.add(stack);
	}

}
