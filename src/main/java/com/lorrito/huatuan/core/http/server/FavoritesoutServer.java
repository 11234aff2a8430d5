/*
 * Declares two calls that post the same type field to one favorites endpoint. They differ only in
 * the bean the list is decoded into, so the caller must pick the method that matches the type
 * value it sends. The implementation comes from HttpUtils using "Favoritesout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.me.CollectResultBean;
import com.lorrito.huatuan.core.oldbean.me.yhq.ShopsCollectBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 收藏
 */
public interface FavoritesoutServer {

    /**
     * 获取收藏列表 type_1商品 2店铺
     *
     * @param type 1商品 2店铺
     */
    @FormUrlEncoded
    @POST("favorites")
    Observable<BaseListResult<CollectResultBean>> favorites(@Field("type") String type);



    /**
     * Same URL and field as favorites, but decoded as ShopsCollectBean. Sending a type whose
     * answer has another shape leaves fields of that bean unset or fails parsing.
     */
    @FormUrlEncoded
    @POST("favorites")
    Observable<BaseListResult<ShopsCollectBean>> favoritesshop(@Field("type") String type);

    class Builder {
        public static FavoritesoutServer getServer() {
            return HttpUtils.getInstance().getServer(FavoritesoutServer.class, "Favoritesout/");
        }
    }
}
