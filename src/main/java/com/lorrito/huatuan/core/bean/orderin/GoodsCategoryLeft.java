package com.lorrito.huatuan.core.bean.orderin;

/**
 * A goods category (Goodsout/category); pid is the parent category's id.
 */
public class GoodsCategoryLeft {
    private String id;
    private String name;
    private String pid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }
}
