package com.lorrito.huatuan.core.oldbean;

/**
 * A province, city or district (Addressout/province, city, district).
 */
public class PccData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Pickers show an item as its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
