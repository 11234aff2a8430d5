/*
 * Opens a SinglePicker over the given list, preselects an item, and passes the user's choice to
 * the listener.
 */
package com.lorrito.huatuan.utils;

import android.app.Activity;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * 选择器
 */
public class AddressSelUtils {

    /**
     * 单项选择，selected为当前选中项（可为null）
     */
    public static <T> void singlePicker(Activity activity, List<T> data, T selected, OnItemPickListener<T> listener) {
        SinglePicker<T> picker = new SinglePicker<T>(activity, data);
        // selected may be null, in which case no item is preselected.
        picker.setSelectedItem(selected);
        picker.setOnItemPickListener(listener);
        picker.show();
    }
}
