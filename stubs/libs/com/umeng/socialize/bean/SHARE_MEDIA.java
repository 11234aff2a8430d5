// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean), a share/sign-in service that cannot be had here:
// the platforms that the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
