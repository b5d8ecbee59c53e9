// Stand-in for Minecraft 1.4.7's PlayerCapabilities, the type of EntityPlayer.cd: d is creative mode.
package unnamed;

public class PlayerCapabilities {

	public boolean d;

}
