// Stand-in for uCrop's UCrop (com.yalantis.ucrop), an unserved library, written from the app's callers. There is
// no crop screen: start(activity) copies the source image unchanged to the destination Uri and then, on the main
// thread after the current message, hands the activity's own onActivityResult the result
// (REQUEST_CROP, RESULT_OK, an Intent whose getOutput is the destination), as a finished crop screen would.
// The aspect ratio, maximum size and options are kept but not applied. If the copy fails the result is
// RESULT_CANCELED with no data. No activity is started, so nothing needs to be declared in the manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public void start(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                try {
                    copy(activity.getContentResolver());
                    data = new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
                    resultCode = Activity.RESULT_OK;
                } catch (IOException | RuntimeException e) {
                    // no image: the caller sees a cancelled crop
                }
                deliver(activity, resultCode, data);
            }
        });
    }

    private void copy(ContentResolver resolver) throws IOException {
        try (InputStream in = open(resolver, source);
             OutputStream out = "file".equals(destination.getScheme())
                     ? new FileOutputStream(destination.getPath()) : resolver.openOutputStream(destination)) {
            if (in == null || out == null) {
                throw new IOException("cannot open " + source + " or " + destination);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
    }

    /** Calls the activity's (protected) onActivityResult, which the app's screens override. */
    private static void deliver(Activity activity, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_CROP, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Crop screen settings; kept, not applied (there is no crop screen). */
    public static class Options {
        private int[] allowedGestures;
        private int toolbarColor;
        private int statusBarColor;
        private float maxScaleMultiplier;
        private int imageToCropBoundsAnimDuration;
        private int cropGridColumnCount;
        private int cropGridRowCount;

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            allowedGestures = new int[]{tabScale, tabRotate, tabAspectRatio};
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            maxScaleMultiplier = multiplier;
        }

        public void setImageToCropBoundsAnimDuration(int durationMs) {
            imageToCropBoundsAnimDuration = durationMs;
        }

        public void setCropGridColumnCount(int count) {
            cropGridColumnCount = count;
        }

        public void setCropGridRowCount(int count) {
            cropGridRowCount = count;
        }
    }
}
