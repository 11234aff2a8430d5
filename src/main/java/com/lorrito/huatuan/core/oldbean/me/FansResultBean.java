package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of a shop's fans (Shopout/shop as ownShop).
 */
public class FansResultBean {
    private List<FansBean> list;
    private String last_id;

    public List<FansBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }
}
