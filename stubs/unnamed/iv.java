// Stand-in for Minecraft 1.4.7's NetServerHandler (obfuscated iv): the server's end of a player's connection.
package unnamed;

public class iv extends eg {

	private qx player;

	public iv(qx player) {
		this.player = player;
	}

	public qx getPlayer() {
		return player;
	}

}
