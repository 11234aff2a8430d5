package com.lorrito.huatuan.core.oldbean;

import java.io.Serializable;

/**
 * The WeChat pay order inside AliPayResult.wx_url: the fields of a WeChat PayReq (its package value is the
 * fixed "Sign=WXPay"). Serializable because AliPayResult is.
 */
public class WxPayResult implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
