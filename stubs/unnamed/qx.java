// Stand-in for Minecraft 1.4.7's EntityPlayer (obfuscated qx): its capabilities and open container.
package unnamed;

public class qx {

	public PlayerCapabilities cd = new PlayerCapabilities();
	public rq openContainer;

}
