// Stand-in for RedPower 2's TileLogicPointer (timers and sequencers): a click on the top (side 1)
// of its base part (0) turns its setting a step, and answers false as shipped.
package com.eloraam.redpower.logic;

import unnamed.qx;

public class TileLogicPointer {

	public int setting;

	public boolean onPartActivateSide(qx player, int part, int side) {
		if (part != 0) return false;
		if (side != 1) return false;
		setting++;
		return false;
	}

}
