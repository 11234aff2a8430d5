/*
 * Holds the personal-centre profile, balances, verification data, referrer and QR-pay state in one
 * object, with the owned shop nested as ShopinfoBean. Every field is private, has a getter only
 * and no initialiser, so any key absent from the response stays null, or 0 for is_paypwd.
 */
package com.lorrito.huatuan.core.bean.userout;

/**
 * The personal centre (Userout/index). is_paypwd is 1 when a pay password is set; realname is empty until
 * the user is verified; shopinfo is null when the user owns no shop.
 */
public class UserInfoBean {
    private String headimgurl;
    private String nickname;
    private String phone;
    /**
     * Amounts such as money, share_award and paidui_award are kept as text, so parse them before
     * any arithmetic or numeric comparison.
     */
    private String money;
    private String share_award;
    private String paidui_award;
    private String llpay_status;
    private String is_shop;
    private String is_agent;
    private String level;
    /**
     * Unlike the String flags is_shop and is_agent, this flag is an int, so callers compare it
     * with 1 rather than "1".
     */
    private int is_paypwd;
    private ShopinfoBean shopinfo;
    private String realname;
    private String id_card;
    private String bank_no;
    private String first_leader_name;
    private String first_leader_phone;
    private String ewm_pay_status;
    private String ewm_url;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getShare_award() {
        return share_award;
    }

    public String getPaidui_award() {
        return paidui_award;
    }

    public String getLlpay_status() {
        return llpay_status;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getLevel() {
        return level;
    }

    public int getIs_paypwd() {
        return is_paypwd;
    }

    public ShopinfoBean getShopinfo() {
        return shopinfo;
    }

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getFirst_leader_name() {
        return first_leader_name;
    }

    public String getFirst_leader_phone() {
        return first_leader_phone;
    }

    public String getEwm_pay_status() {
        return ewm_pay_status;
    }

    public String getEwm_url() {
        return ewm_url;
    }

    /**
     * Maps only the shop id; a name-based parser fills nothing else in this type.
     */
    public static class ShopinfoBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
