// Stand-in for Minecraft 1.4.7's Container (obfuscated rq): a window id and its slots' stacks.
package unnamed;

public class rq {

	public int d;
	public ur[] slots;

	public rq(int size) {
		slots = new ur[size];
	}

	// slotClick: the stand-in moves nothing and answers with the clicked slot's stack
	public ur a(int slot, int button, int mode, qx player) {
		return slots[slot];
	}

	// transferStackInSlot: moves nothing unless a container says how
	public ur b(qx player, int slot) {
		return null;
	}

}
