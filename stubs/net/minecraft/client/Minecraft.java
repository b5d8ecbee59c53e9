// Stand-in for Minecraft 1.4.7's client: only its texture manager.
package net.minecraft.client;

import unnamed.RenderEngine;

public class Minecraft {

	public RenderEngine o = new RenderEngine();

}
