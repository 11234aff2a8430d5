/*
 * Loads images with Glide, using one placeholder image while loading and the same image on
 * failure. There are two variants: a general one and one for head images.
 */
package com.lorrito.huatuan.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrito.huatuan.R;

/**
 * 图片加载，加载失败时保留占位图
 */
public class ImageLoadUitls {

    public static void loadImage(ImageView imageView, String url) {
        load(imageView, url, R.drawable.img_placeholder);
    }

    public static void loadHeaderImage(ImageView imageView, String url) {
        load(imageView, url, R.drawable.head_placeholder);
    }

    private static void load(ImageView imageView, String url, int placeholder) {
        // Glide is bound to the view's own context. The same drawable is used both while loading
        // and on error.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
