package com.lorrito.huatuan.core.bean.indexout;

/**
 * A goods category of the mall home page (Indexout/mall catelist).
 */
public class CatelistBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
