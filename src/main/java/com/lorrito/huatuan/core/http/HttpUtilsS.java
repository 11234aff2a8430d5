/*
 * A separate, lazily created singleton of HttpUtils, with its own OkHttpClient and the same
 * user_id interceptor.
 */
package com.lorrito.huatuan.core.http;

/**
 * Pubout的网络请求：表单或空的请求体带上登录用户的user_id，上传（multipart）时自己带上
 */
public class HttpUtilsS extends HttpUtils {
    private static HttpUtilsS instance;

    private HttpUtilsS() {
    }

    public static synchronized HttpUtilsS getInstance() {
        if (instance == null) {
            instance = new HttpUtilsS();
        }
        return instance;
    }
}
