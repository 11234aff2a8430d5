package com.lorrito.huatuan.core.bean.userout;

/**
 * A user found by phone (Userout/baseInfoByPhone), e.g. the referrer on registration.
 */
public class baseInfoBean {
    private String user_id;
    private String nickname;
    private String headimgurl;
    private String phone;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }
}
