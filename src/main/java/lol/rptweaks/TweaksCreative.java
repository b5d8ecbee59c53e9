/*
 * Decides from the call stack whether an item drop should be cancelled, using the static player
 * that other code sets.
 */
package lol.rptweaks;

import unnamed.qx;

public class TweaksCreative
{
    public static qx player = null;

    // decides from the calling methods whether a drop should be suppressed for a creative-mode player
    public static boolean cancelDropItem() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length < 4 || player == null || !player.cd.d)
            return false;
        // Index 0 is getStackTrace and 1 is this method, so 3 is the caller's caller; for
        // breakBlock, dropCover or replaceWithCovers, one frame further is checked.
        String name = trace[3].getMethodName();
        if (name.equals("onHarvestPart"))
            return true;
        if (name.equals("breakBlock") || name.equals("dropCover") || name.equals("replaceWithCovers")) {
            if (trace.length < 5)
                return false;
            name = trace[4].getMethodName();
            if (name.equals("onHarvestPart") || name.equals("replaceWithCovers"))
                return true;
        }
        return false;
    }
}
