/*
 * Carries the user fields returned on login. UserInfo.login copies them into preferences, keeping
 * is_paypwd only as whether it equals 1 and realname only as whether it is non-empty. The fields
 * have no setters, so only reflection-based parsing fills them.
 */
package com.lorrito.huatuan.core.bean.userin;

/**
 * 登录返回的用户信息
 */
public class LoginResultBean {
    private String user_id;
    private String phone;
    private String nickname;
    private String headimgurl;
    private String level;
    private String is_agent;
    private String is_shop;
    /**
     * This is the one int field, so a missing key leaves it 0, which login stores as no pay
     * password.
     */
    private int is_paypwd;
    private String realname;
    private String sms;

    public String getUser_id() {
        return user_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public int getIs_paypwd() {
        return is_paypwd;
    }

    public String getRealname() {
        return realname;
    }

    public String getSms() {
        return sms;
    }
}
