// Stand-in for FML 1.4's IFMLLoadingPlugin: what a coremod's FMLCorePlugin class answers.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
	String[] getLibraryRequestClass();
	String[] getASMTransformerClass();
	String getModContainerClass();
	String getSetupClass();
	void injectData(Map<String, Object> data);
}
