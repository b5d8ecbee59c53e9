// Stand-in for RedPower 2's Config: hands out free block ids from 255 down and item ids from the top of its table.
package com.eloraam.redpower.core;

public class Config {

	private static boolean[] taken = new boolean[32768];

	public static int getBlockID(String name) {
		for (int id = 255; id > 0; id--)
			if (!taken[id]) { taken[id] = true; return id; }
		return 0;
	}

	public static int getItemID(String name) {
		int first = 256;
		for (int id = taken.length - 1; id >= first; id--)
			if (!taken[id]) { taken[id] = true; return id; }
		return 0;
	}

}
