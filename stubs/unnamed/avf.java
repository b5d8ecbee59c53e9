// Stand-in for Minecraft 1.4.7's GuiContainer (obfuscated avf): a screen over a container.
package unnamed;

public class avf extends aul {

	protected int b = 176, c = 166;
	public rq d;

	public avf(rq container) {
		d = container;
	}

}
