// Stand-in for RedPower 2's ContainerAdvBench, the project table: a 3x3 crafting grid in slots 0 to 8.
package com.eloraam.redpower.base;

import com.eloraam.redpower.core.Packet212GuiEvent;

import unnamed.qx;
import unnamed.rq;
import unnamed.ur;

public class ContainerAdvBench extends rq {

	public ContainerAdvBench() {
		super(9);
	}

	// the game moves the stack into the player's inventory; the stand-in takes it out of the grid
	@Override
	public ur b(qx player, int slot) {
		ur stack = slots[slot];
		slots[slot] = null;
		return stack;
	}

	// RedPower's own event (1 here) has no work in the stand-in
	public void handleGuiEvent(Packet212GuiEvent pkt) {
		if (pkt.eventId != 1) return;
	}

}
