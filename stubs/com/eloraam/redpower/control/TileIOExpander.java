// Stand-in for RedPower 2's TileIOExpander, the I/O expander, as shipped: a harvest gives its item twice.
package com.eloraam.redpower.control;

import com.eloraam.redpower.core.TileExtended;

import java.util.List;

import unnamed.ur;

public class TileIOExpander extends TileExtended {

	@Override
	public void addHarvestContents(List list) {
		super.addHarvestContents(list);
		list.add(new ur());
	}

}
