// Stand-in for AndPermission's Permission (com.yanzhenjie.permission), an unserved library: the permission groups
// that the app asks for. Written from the app's callers.
package com.yanzhenjie.permission;

public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        public static final String[] CAMERA = {"android.permission.CAMERA"};
    }
}
