// Stand-in for Umeng's PlatformConfig (com.umeng.socialize), a share/sign-in service that cannot be had here: it
// keeps the WeChat app id and secret it is given. Written from the app's callers.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
