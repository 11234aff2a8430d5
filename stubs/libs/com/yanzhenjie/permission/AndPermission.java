// Stand-in for AndPermission (com.yanzhenjie.permission), an unserved library: the runtime permission chain
// with(context).runtime().permission(...).onGranted(...).onDenied(...).start(), written from the app's callers.
// start() reads the real permission state (ContextCompat.checkSelfPermission) and, on the main thread after the
// current message, calls onGranted with all permissions when every one is granted, else onDenied with those
// that are not. It shows no system prompt (that needs a helper activity the app does not have).
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Options with(Context context) {
        return new Options(context);
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request runtime() {
            return new Request(context);
        }
    }

    public static class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public Request permission(String[]... groups) {
            for (String[] group : groups) {
                permissions.addAll(Arrays.asList(group));
            }
            return this;
        }

        public Request onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        public Request onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            final List<String> refused = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    refused.add(p);
                }
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (refused.isEmpty()) {
                        if (granted != null) {
                            granted.onAction(new ArrayList<>(permissions));
                        }
                    } else if (denied != null) {
                        denied.onAction(refused);
                    }
                }
            });
        }
    }
}
