package com.lorrito.huatuan.core.oldbean;

/**
 * An uploaded image: img is its URL.
 */
public class ImageBean {
    private String img;

    public ImageBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
