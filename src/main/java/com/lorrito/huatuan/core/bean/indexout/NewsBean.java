package com.lorrito.huatuan.core.bean.indexout;

/**
 * An article title of the mall home page's news ticker (Indexout/mall news).
 */
public class NewsBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The ticker shows an item as its text.
     */
    @Override
    public String toString() {
        return title;
    }
}
