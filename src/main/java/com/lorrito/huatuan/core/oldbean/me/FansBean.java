package com.lorrito.huatuan.core.oldbean.me;

/**
 * A fan: a user the caller referred (Fansout/fanList).
 */
public class FansBean {
    private String headimgurl;
    private String realname;
    private String phone;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }
}
