package com.lorrito.huatuan.core.oldbean.shop;

/**
 * The cart line that Orderin/makeCart made.
 */
public class CartBean {
    private String cart_id;

    public String getCart_id() {
        return cart_id;
    }
}
