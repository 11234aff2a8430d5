/*
 * Banner image loader that accepts either ad beans or plain image addresses and loads both through
 * ImageLoadUitls.
 */
package com.lorrito.huatuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorrito.huatuan.core.bean.indexout.ShopIndexResultBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载：首页广告取photo，商品图片是地址
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof ShopIndexResultBean.AdBean) {
            path = ((ShopIndexResultBean.AdBean) path).getPhoto();
        }
        // Any other object is turned into a string. A null path becomes the text "null".
        ImageLoadUitls.loadImage(imageView, String.valueOf(path));
    }
}
