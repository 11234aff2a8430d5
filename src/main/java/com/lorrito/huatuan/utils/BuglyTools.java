/*
 * Starts a Bugly upgrade check on demand and shows a toast when no upgrade is reported.
 */
package com.lorrito.huatuan.utils;

import com.tencent.bugly.beta.Beta;

/**
 * Bugly 版本更新
 */
public class BuglyTools {

    public static BuglyTools newInstance() {
        return new BuglyTools();
    }

    /**
     * 手动检查更新，没有新版本时提示
     */
    public void checkUpgrade() {
        Beta.checkUpgrade();
        // The toast shows when getUpgradeInfo() returns null right after the check call.
        if (Beta.getUpgradeInfo() == null) {
            ToastUtils.showShortSafe("已是最新版本");
        }
    }
}
