/*
 * Reads the system status bar height and pushes views down by that amount, using top padding and,
 * for fixed-height views, extra height.
 */
package com.lorrito.huatuan.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏：给顶部的视图留出状态栏的高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(View view) {
        // getIdentifier returns 0 when the resource is absent, and the height is then 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 顶部加上状态栏高度的内边距
     */
    public static void setPaddingHeight(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 标题栏顶部留出状态栏：固定的高度加上状态栏高度，内容移到状态栏下方
     */
    public static void setStatusHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and left unchanged. Example: 144 px
        // plus a 72 px bar becomes 216 px.
        if (params.height > 0) {
            params.height += getStatusBarHeight(view);
            view.setLayoutParams(params);
        }
        // The padding grows on every call, so calling this twice on one view adds the bar height
        // twice.
        setPaddingHeight(view);
    }
}
