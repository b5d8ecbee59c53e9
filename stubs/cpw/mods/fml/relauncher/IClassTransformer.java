// Stand-in for FML's IClassTransformer: gets the bytes of every class the game loads.
package cpw.mods.fml.relauncher;

public interface IClassTransformer {
	byte[] transform(String name, byte[] bytes);
}
