// Stand-in for Umeng's UMImage (com.umeng.socialize.media), a share service that cannot be had here: an image to
// share, from a drawable resource or a URL; it holds what it is given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int drawableRes) {
        this.resId = drawableRes;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
