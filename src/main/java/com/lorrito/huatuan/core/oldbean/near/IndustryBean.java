package com.lorrito.huatuan.core.oldbean.near;

/**
 * An industry (Indexout/industryList), also used as a picker item of fee tiers.
 */
public class IndustryBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows an item as its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
