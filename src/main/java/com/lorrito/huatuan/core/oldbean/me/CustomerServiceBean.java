/*
 * Carries the customer-service phone and QQ, the same two fields PuboutBean maps, as a separate
 * type.
 */
package com.lorrito.huatuan.core.oldbean.me;

/**
 * The customer-service contacts (Pubout/contatc_kf).
 */
public class CustomerServiceBean {
    private String kefu_mobile;
    private String qq;

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public String getQq() {
        return qq;
    }
}
