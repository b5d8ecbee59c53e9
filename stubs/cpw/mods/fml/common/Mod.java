// Stand-in for FML's @Mod: the members that RPTweaks sets.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String name();
	String modid();
	String version();
}
