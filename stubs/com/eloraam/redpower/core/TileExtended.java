// Stand-in for the base of RedPower 2's tile entities: a harvested block gives its item.
package com.eloraam.redpower.core;

import java.util.List;

import unnamed.ur;

public class TileExtended {

	public void addHarvestContents(List list) {
		list.add(new ur());
	}

}
