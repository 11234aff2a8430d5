// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), an unserved analytics/share service that cannot be had
// here: it keeps what it is given and sends nothing. Written from the app's callers.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static Context context;
    private static int deviceType;
    private static String pushSecret;
    private static boolean logEnabled;

    public static void init(Context ctx, int type, String secret) {
        context = ctx.getApplicationContext();
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
