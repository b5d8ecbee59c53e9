/*
 * Empty mod declaration; its annotations register the mod and require it on neither client nor
 * server.
 */
package lol.rptweaks;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.network.NetworkMod;

@Mod(name="RedPower Tweaks", modid="RPTweaks", version="4")
@NetworkMod(clientSideRequired=false, serverSideRequired=false)
public class RPTweaks {

}
