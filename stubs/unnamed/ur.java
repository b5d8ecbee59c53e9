// Stand-in for Minecraft 1.4.7's ItemStack (obfuscated ur): a stack, told apart by identity.
package unnamed;

public class ur {
}
