/*
 * Initialises RxTool, whose stored context LocalUtils reads, then Umeng, when the app process
 * starts.
 */
package com.lorrito.huatuan;

import android.app.Application;

import com.lorrito.huatuan.utils.umeng.UmengTools;
import com.vondear.rxtool.RxTool;

/**
 * 应用初始化
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        UmengTools.init(this);
    }
}
