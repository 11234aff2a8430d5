// Stand-in for RxTool's RxToast (com.vondear.rxtool.view), an unserved library: short toasts shown through the
// context given to RxTool.init. Written from the app's callers.
package com.vondear.rxtool.view;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {

    public static void showToastShort(String text) {
        Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@StringRes int textRes) {
        Toast.makeText(RxTool.getContext(), textRes, Toast.LENGTH_SHORT).show();
    }

    /** A toast for a finished action. */
    public static void success(String text) {
        Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
