// Stand-in for RedPower 2's ContainerBag, an open bag: no slotClick of its own.
package com.eloraam.redpower.base;

import unnamed.qx;
import unnamed.rq;
import unnamed.ur;

public class ContainerBag extends rq {

	public ContainerBag() {
		super(27);
	}

	// shift-clicks move nothing in the stand-in
	@Override
	public ur b(qx player, int slot) {
		return null;
	}

}
