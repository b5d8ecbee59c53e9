// Stand-in for RedPower 2's Packet212GuiEvent: a GUI event for the server, sent as the bytes that encode() makes.
package com.eloraam.redpower.core;

import java.nio.ByteBuffer;

public class Packet212GuiEvent {

	public int eventId, windowId;
	public byte[] data;

	public void encode() {
		data = ByteBuffer.allocate(8).putInt(windowId).putInt(eventId).array();
	}

	public void decode() {
		ByteBuffer b = ByteBuffer.wrap(data);
		windowId = b.getInt();
		eventId = b.getInt();
	}

}
