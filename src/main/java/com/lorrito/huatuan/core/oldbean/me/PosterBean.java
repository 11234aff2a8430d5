package com.lorrito.huatuan.core.oldbean.me;

/**
 * The share poster of a queued order (Pubout/get_poster_img).
 */
public class PosterBean {
    private String shareurl;

    public String getShareurl() {
        return shareurl;
    }
}
