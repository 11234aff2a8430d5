// Stand-in for the banner library's ImageLoader (com.youth.banner.loader; not served here): the app's
// subclass puts the image of one banner item (a path, URL or bean) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
