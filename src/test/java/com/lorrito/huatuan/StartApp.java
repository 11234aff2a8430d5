/*
 * Runs JUnit on its own class from main, so that RobolectricTestRunner builds the Android
 * environment in the native graphics mode the annotation selects before start() executes. start()
 * brings up the backend and resolves the launch intent through the package manager. When the
 * launcher activity finishes itself after starting another screen, start() launches that next
 * screen instead, following one such step only. It then idles the main looper for three seconds so
 * backend answers can reach the screen, prints the texts of visible views depth first and draws
 * the decor view into a PNG. The backend is stopped in finally on every path.
 */
package com.lorrito.huatuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the backend stand-in, launches the app's launcher activity under Robolectric,
 * prints the texts of the first screen and saves its screenshot as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when the run succeeded, so a script can tell a failed start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = AppTest.launch(launch);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing() && next != null) {
                activity = AppTest.launch(next);
            }
            // The condition never holds, so this just idles the main looper for the full 3000 ms.
            AppTest.idleUntil(() -> false, 3000);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        } finally {
            Backend.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE cuts off its whole subtree; text views with empty text are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
