/*
 * Coremod entry point that FML creates from the jar's FMLCorePlugin manifest attribute: it names
 * the transformers to register, and in injectData it loads config/RPTweaks.cfg from the game
 * folder.
 */
package lol.rptweaks;

import java.io.File;
import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

public class RPTweaksPlugin implements IFMLLoadingPlugin {

	public String[] getLibraryRequestClass() {
		return null;
	}

	public String[] getASMTransformerClass() {
		return new String[] {
			"lol.rptweaks.TransformAutoAssign",
			"lol.rptweaks.TransformBag",
			"lol.rptweaks.TransformClearGrid",
			"lol.rptweaks.TransformCreative",
			"lol.rptweaks.TransformDuplication",
			"lol.rptweaks.TransformLogicPointer",
			"lol.rptweaks.TransformScrewdriver",
		};
	}

	public String getModContainerClass() {
		return null;
	}

	public String getSetupClass() {
		return null;
	}

	public void injectData(Map<String, Object> data) {
		// mcLocation holds the game folder as a File, and the cast fails on any other type. A null
		// folder makes new File treat the path as relative to the working directory.
		ConfigManager.loadConfig(new File((File) data.get("mcLocation"), "config/RPTweaks.cfg"));
	}

}
