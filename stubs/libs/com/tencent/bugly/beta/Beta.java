// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta), a service that cannot be had here,
// written from the app's caller (BuglyTools): no upgrade server can be reached, so a check finds no newer
// version and leaves no upgrade information.
package com.tencent.bugly.beta;

public class Beta {

    /** The newer version found by the last check; null when none was found. */
    private static Object upgradeInfo;

    /** Asks for a newer version of the app; none can be found here. */
    public static void checkUpgrade() {
        upgradeInfo = null;
    }

    public static Object getUpgradeInfo() {
        return upgradeInfo;
    }
}
