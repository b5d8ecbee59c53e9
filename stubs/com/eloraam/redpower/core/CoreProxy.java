// Stand-in for RedPower 2's CoreProxy: carries GUI events to the server of a single-player game.
package com.eloraam.redpower.core;

import com.eloraam.redpower.base.ContainerAdvBench;

import unnamed.eg;
import unnamed.iv;
import unnamed.rq;

public class CoreProxy {

	// the server's end of the single-player connection
	public static eg server;

	public static void sendPacketToServer(Packet212GuiEvent pkt) {
		Packet212GuiEvent got = new Packet212GuiEvent();
		got.data = pkt.data;
		got.decode();
		processPacket212(got, server);
	}

	public static void processPacket212(Packet212GuiEvent pkt, eg handler) {
		rq open = ((iv) handler).getPlayer().openContainer;
		if (open instanceof ContainerAdvBench && open.d == pkt.windowId)
			((ContainerAdvBench) open).handleGuiEvent(pkt);
	}

}
