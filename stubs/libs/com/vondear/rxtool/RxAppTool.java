// Stand-in for RxTool's RxAppTool (com.vondear.rxtool), an unserved library: the app's version name.
// Written from the app's callers.
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageManager;

public class RxAppTool {

    /** versionName from the manifest, or "" when the package manager has none. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
