// Stand-in for Umeng's QueuedWork (com.umeng.socialize.common), a share service that cannot be had here: the
// thread-pool switch that the app sets. Nothing reads it.
package com.umeng.socialize.common;

public class QueuedWork {

    public static boolean isUseThreadPool = true;
}
