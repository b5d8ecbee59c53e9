/*
 * Global registry of transformers. When loadConfig runs, each registered TransformTweaks is handed
 * the shared Config, so a tweak must be added before loadConfig to read its options.
 */
package lol.rptweaks;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ConfigManager {

	public static Config config = new Config();
	public static ArrayList tweaks = new ArrayList();

	public static void loadConfig(File conf) {
		config.load(conf);
		for (Iterator iter = tweaks.iterator(); iter.hasNext();) {
			TransformTweaks tt = (TransformTweaks)iter.next();
			Log.debug("Configuring " + tt.getClass().getSimpleName());
			tt.config(config);
		}
	}

	public static void add(TransformTweaks tt) {
		tweaks.add(tt);
	}

}
