// Stand-in for Minecraft 1.4.7's NetHandler (obfuscated eg).
package unnamed;

public class eg {
}
