package com.lorrito.huatuan.core.bean.me;

/**
 * A button of the profile tab's grid: a title and a drawable resource id.
 */
public class MeBtnItemBean {
    private String title;
    private int icon;

    public MeBtnItemBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
