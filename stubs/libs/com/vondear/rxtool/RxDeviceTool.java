// Stand-in for RxTool's RxDeviceTool (com.vondear.rxtool), an unserved library: dialling and the device fields
// that the app sends with uploads. Written from the app's callers.
package com.vondear.rxtool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public class RxDeviceTool {

    /** Opens the dialer with phone filled in (the user still presses call). */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Brand and model, e.g. "google Pixel". */
    public static String getBuildBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /** The device id when the phone-state permission is held and the system gives it; else "". */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
