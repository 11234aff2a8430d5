/*
 * Reads trimmed text from TextViews and checks it for emptiness, with an optional toast.
 */
package com.lorrito.huatuan.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 输入框取值与判空
 */
public class TextViewUtils {

    public static String getText(TextView textView) {
        // Trimmed, so text made only of spaces counts as empty.
        return textView.getText().toString().trim();
    }

    public static String getText(TextView textView, String def) {
        String text = getText(textView);
        // def is returned when the trimmed text is empty.
        return TextUtils.isEmpty(text) ? def : text;
    }

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    /**
     * 依次检查，遇到空的就提示它的hint并返回true
     */
    public static boolean isEmptyWithToash(TextView... textViews) {
        // Views are checked in the order given, and only the first empty one is reported.
        for (TextView textView : textViews) {
            if (isEmpty(textView)) {
                CharSequence hint = textView.getHint();
                ToastUtils.showShortSafe(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return true;
            }
        }
        return false;
    }
}
