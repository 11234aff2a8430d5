package com.lorrito.huatuan.core.oldbean.login;

/**
 * The app's public settings (Pubout/pubout): customer-service phone and QQ.
 */
public class PuboutBean {
    private String kefu_mobile;
    private String qq;

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public String getQq() {
        return qq;
    }
}
