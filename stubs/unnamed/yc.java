// Stand-in for Minecraft 1.4.7's World (obfuscated yc): keeps the stacks dropped in it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yc {

	public List drops = new ArrayList();

}
