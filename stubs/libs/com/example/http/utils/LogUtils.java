// Stand-in for com.example.http.utils.LogUtils (a module not served here): writes a message to android.util.Log.
package com.example.http.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }
}
