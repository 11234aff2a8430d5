/*
 * Builds shared list views, currently the view shown when a list is empty.
 */
package com.lorrito.huatuan.utils;

import android.app.Activity;
import android.view.View;

import com.lorrito.huatuan.R;

/**
 * 列表的公共视图
 */
public class QuickAdapterUtils {

    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    /**
     * 列表为空时显示的视图
     */
    public View getNodataView(Activity activity) {
        // Inflated with no parent, so the layout_ attributes on the layout's root element are not
        // applied.
        return activity.getLayoutInflater().inflate(R.layout.layout_no_data, null);
    }
}
