// Stand-in for RxTool's RxTool (com.vondear.rxtool), an unserved library: the application context, MD5 and the
// "get code" button countdown, as the app calls them. Written from the app's callers.
package com.vondear.rxtool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {

    private static Context context;

    /** Keeps the application context; the Application calls this once. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return context;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String Md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts down on view: it is disabled and shows the seconds left ("59秒") every interval; at the end it is
     * enabled again and shows finishText.
     */
    public static void countDown(final TextView view, long totalMs, long intervalMs, final String finishText) {
        view.setEnabled(false);
        new CountDownTimer(totalMs, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(finishText);
            }
        }.start();
    }
}
