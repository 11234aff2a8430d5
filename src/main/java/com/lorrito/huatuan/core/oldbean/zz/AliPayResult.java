/*
 * Carries what a payment request returns: an order number, a notice text, a string field for the
 * Alipay side and a WxPayResult object. All four are read and written through plain accessors,
 * with no checks.
 */
package com.lorrito.huatuan.core.oldbean.zz;

import com.lorrito.huatuan.core.oldbean.WxPayResult;

import java.io.Serializable;

public class AliPayResult implements Serializable {

    private String order_no;
    private String notice;
    private String ali_url;
    /**
     * Despite its _url name, this field holds a whole WxPayResult object, not a string.
     */
    private WxPayResult wx_url;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAli_url() {
        return ali_url;
    }

    public void setAli_url(String ali_url) {
        this.ali_url = ali_url;
    }

    public WxPayResult getWx_url() {
        return wx_url;
    }

    public void setWx_url(WxPayResult wx_url) {
        this.wx_url = wx_url;
    }

}
