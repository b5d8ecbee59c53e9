// Stand-in for RedPower 2's ItemScrewdriver: it has no shouldPassSneakingClickToBlock of its own.
package com.eloraam.redpower.base;

public class ItemScrewdriver {
}
