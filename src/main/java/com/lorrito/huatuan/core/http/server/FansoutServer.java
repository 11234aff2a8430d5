/*
 * Declares the fan-list call, which sends an int type and decodes a BaseListResult of FansBean.
 * The Java name fansList posts to fanList, because the annotation value, not the method name, sets
 * the endpoint. The implementation comes from HttpUtils using "Fansout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.me.FansBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 我的粉丝
 */
public interface FansoutServer {

    /**
     * 我的粉丝
     *
     * @param type 1.会员2.店铺
     */
    @FormUrlEncoded
    @POST("fanList")
    Observable<BaseListResult<FansBean>> fansList(@Field("type") int type);

    class Builder {
        public static FansoutServer getServer() {
            return HttpUtils.getInstance().getServer(FansoutServer.class, "Fansout/");
        }
    }
}
