package com.lorrito.huatuan.core.oldbean.shopcenter;

/**
 * A fee tier (Shopout/feeList): percent1 is the percentage, shop_remark its label.
 */
public class BaoDanBean {
    private String id;
    private String percent1;
    private String shop_remark;

    public String getId() {
        return id;
    }

    public String getPercent1() {
        return percent1;
    }

    public String getShop_remark() {
        return shop_remark;
    }
}
