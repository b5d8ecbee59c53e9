// Stand-in for Minecraft 1.4.7's GuiScreen (obfuscated aul): its size and controls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class aul {

	public int g, h;
	protected List i = new ArrayList();

	// initGui
	public void A_() {
	}

}
