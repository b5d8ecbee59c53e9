// Stand-in for RedPower 2's GuiAdvBench, the project table's screen: no A_ of its own.
package com.eloraam.redpower.base;

import unnamed.avf;

public class GuiAdvBench extends avf {

	public GuiAdvBench(ContainerAdvBench container) {
		super(container);
	}

}
