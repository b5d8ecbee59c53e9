// Stand-in for FML's RelaunchLibraryManager: starts the coremods of a game folder.
// main is the example start: the game folder, then classes to load through the loader.
package cpw.mods.fml.relauncher;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Unlike FML's own launch, this class never calls a plugin's getLibraryRequestClass or
 * getSetupClass; it only registers transformers and injects mcLocation and coremodLocation.
 */
public class RelaunchLibraryManager {

	public static void handleLaunch(File mcDir, RelaunchClassLoader loader) throws Exception {
		File[] jars = new File(mcDir, "coremods").listFiles();
		if (jars == null) return;
		for (File jar : jars) {
			if (!jar.getName().endsWith(".jar")) continue;
			JarFile jf = new JarFile(jar);
			Manifest mf = jf.getManifest();
			jf.close();
			String name = mf == null ? null : mf.getMainAttributes().getValue("FMLCorePlugin");
			if (name == null) continue;
			loader.addURL(jar.toURI().toURL());
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(name, true, loader).newInstance();
			String[] transformers = plugin.getASMTransformerClass();
			if (transformers != null)
				for (String t : transformers) loader.registerTransformer(t);
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("mcLocation", mcDir);
			data.put("coremodLocation", jar);
			plugin.injectData(data);
		}
	}

	public static void main(String[] args) throws Exception {
		RelaunchClassLoader loader = new RelaunchClassLoader(RelaunchLibraryManager.class.getClassLoader());
		handleLaunch(new File(args[0]), loader);
		for (int i = 1; i < args.length; i++) Class.forName(args[i], true, loader);
	}

}
