package com.lorrito.huatuan.core.bean.goodsout;

import com.lorrito.huatuan.core.oldbean.shop.GoodsBean;

import java.util.List;

/**
 * One page of Goodsout/goodsList. last_id is the cursor for the next page; -1 means there is no more.
 */
public class GoodsListBean {
    private List<GoodsBean> list;
    private int last_id;

    public List<GoodsBean> getList() {
        return list;
    }

    public int getLast_id() {
        return last_id;
    }
}
