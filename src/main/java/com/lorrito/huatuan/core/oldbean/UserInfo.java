/*
 * Keeps the logged-in user's state in the user preferences store, behind a lazily created
 * singleton. Every getter reads the store on each call, with nothing cached in fields. login
 * writes all keys from a LoginResultBean, the setters update single keys, and logout clears the
 * store. isLogin, which HttpUtils checks before adding user_id, depends only on user_id being
 * non-empty.
 */
package com.lorrito.huatuan.core.oldbean;

import android.text.TextUtils;

import com.lorrito.huatuan.core.bean.userin.LoginResultBean;
import com.lorrito.huatuan.utils.SPUtils;

/**
 * 登录用户的信息，保存在SharedPreferences中，重启后仍然有效
 */
public class UserInfo {
    private static final String[] LEVEL_NAMES = {"普通会员", "VIP会员"};
    private static UserInfo instance;
    private final SPUtils sp = SPUtils.userInstance();

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void login(LoginResultBean bean) {
        sp.put("user_id", bean.getUser_id());
        sp.put("phone", bean.getPhone());
        sp.put("sms", bean.getSms());
        setNickName(bean.getNickname());
        setHeadImgUrl(bean.getHeadimgurl());
        setLevel(bean.getLevel());
        setAgentStatus(bean.getIs_agent());
        setShopStatus(bean.getIs_shop());
        // Any is_paypwd other than 1 stores false. realname is kept only as a verified flag, not
        // as text.
        setPayPwd(bean.getIs_paypwd() == 1);
        setSmrz(!TextUtils.isEmpty(bean.getRealname()));
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public void logout() {
        sp.clear();
    }

    public String getUserId() {
        return sp.getString("user_id", "");
    }

    public String getPhone() {
        return sp.getString("phone", "");
    }

    /**
     * "0"表示不需要短信验证码
     */
    public String getSms() {
        // The default "1" applies whenever sms has not been stored, for example before any login.
        return sp.getString("sms", "1");
    }

    public String getAgentStatus() {
        // The agent and shop status flags default to "0" when they have never been set.
        return sp.getString("agent_status", "0");
    }

    public void setAgentStatus(String agentStatus) {
        sp.put("agent_status", agentStatus);
    }

    public String getShopStatus() {
        return sp.getString("shop_status", "0");
    }

    public void setShopStatus(String shopStatus) {
        sp.put("shop_status", shopStatus);
    }

    public void setLevel(String level) {
        sp.put("level", level);
    }

    public String getLevelName() {
        // Only "1" gives the VIP name. "0", "2" or a missing level all give the ordinary name.
        String level = sp.getString("level", "0");
        return "1".equals(level) ? LEVEL_NAMES[1] : LEVEL_NAMES[0];
    }

    public void setNickName(String nickName) {
        sp.put("nickname", nickName);
    }

    public void setHeadImgUrl(String headImgUrl) {
        sp.put("headimgurl", headImgUrl);
    }

    public boolean isSetPayPwd() {
        return sp.getBoolean("pay_pwd", false);
    }

    public void setPayPwd(boolean payPwd) {
        sp.put("pay_pwd", payPwd);
    }

    public boolean isSmrz() {
        return sp.getBoolean("smrz", false);
    }

    public void setSmrz(boolean smrz) {
        sp.put("smrz", smrz);
    }
}
