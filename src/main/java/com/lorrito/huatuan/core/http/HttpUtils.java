/*
 * Builds Retrofit service proxies that all share one OkHttpClient, whose interceptor appends the
 * logged-in user's user_id to form-encoded or empty request bodies. getServer makes a fresh
 * Retrofit on each call, with the base URL taken from the base_url string resource plus the given
 * path, Gson for conversion and RxJava call adapters. The interceptor reads UserInfo at send time,
 * so a request sent after logout goes out without user_id.
 */
package com.lorrito.huatuan.core.http;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.vondear.rxtool.RxTool;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：每个请求的表单都带上登录用户的user_id
 */
public class HttpUtils {
    private static HttpUtils instance;
    private final OkHttpClient client;

    /**
     * This is protected so that HttpUtilsS can subclass it, and each instance builds its own
     * client.
     */
    protected HttpUtils() {
        this.client = new OkHttpClient.Builder().addInterceptor(new UserIdInterceptor()).build();
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Retrofit rejects a base URL that does not end in "/", so path must end with one, or be empty
     * when base_url already does.
     */
    public <T> T getServer(Class<T> service, String path) {
        return new Retrofit.Builder()
                .baseUrl(RxTool.getContext().getString(R.string.base_url) + path)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * 表单或空的请求体加上user_id
     */
    private static class UserIdInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            UserInfo userInfo = UserInfo.getInstance();
            boolean isForm = body instanceof FormBody;
            // Bodies that are neither a form nor empty, such as multipart uploads, pass through
            // untouched. A body of unknown length reports -1, not 0, so it also passes through.
            if (!userInfo.isLogin() || !(isForm || body == null || body.contentLength() == 0)) {
                return chain.proceed(request);
            }
            FormBody.Builder form = new FormBody.Builder();
            if (isForm) {
                FormBody old = (FormBody) body;
                for (int i = 0; i < old.size(); i++) {
                    // A caller-supplied user_id wins: the original request goes out unchanged and
                    // the partial copy is dropped.
                    if ("user_id".equals(old.name(i))) {
                        return chain.proceed(request);
                    }
                    // addEncoded copies the pairs that are already encoded, which avoids encoding
                    // them twice. For example, a=1 becomes a=1&user_id=<id>.
                    form.addEncoded(old.encodedName(i), old.encodedValue(i));
                }
            }
            form.add("user_id", userInfo.getUserId());
            return chain.proceed(request.newBuilder().method(request.method(), form.build()).build());
        }
    }
}
