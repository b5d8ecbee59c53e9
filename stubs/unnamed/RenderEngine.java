// Stand-in for Minecraft 1.4.7's RenderEngine, the type of Minecraft.o: there is no renderer, so no texture.
package unnamed;

public class RenderEngine {

	public int b(String path) {
		return 0;
	}

}
