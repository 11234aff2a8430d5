package com.lorrito.huatuan.core.http;

import okhttp3.OkHttpClient;

/**
 * 上传文件用的网络请求，不自动添加user_id（上传时自己带上）
 */
public class HttpUtilsS extends HttpUtils {
    private static HttpUtilsS instance;

    private HttpUtilsS() {
        super(new OkHttpClient());
    }

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }
}
