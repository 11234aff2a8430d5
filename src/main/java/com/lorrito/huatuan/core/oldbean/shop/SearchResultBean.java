package com.lorrito.huatuan.core.oldbean.shop;

import java.util.List;

/**
 * A page of found goods (Goodsout/goodsList as search); last_id -1 means there is no more.
 */
public class SearchResultBean {
    private List<GoodsBean> list;
    private int last_id;

    public List<GoodsBean> getList() {
        return list;
    }

    public int getLast_id() {
        return last_id;
    }
}
