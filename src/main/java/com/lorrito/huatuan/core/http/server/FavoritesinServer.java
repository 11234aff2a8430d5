/*
 * Declares the favorite add and delete calls. Both send a caller-built form map and return
 * BaseObjResult<Object>, and the implementation comes from HttpUtils using "Favoritesin/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtils;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 收藏
 */
public interface FavoritesinServer {

    /**
     * 添加收藏
     *
     * @param params type 1 商品 2 店铺
     */
    @FormUrlEncoded
    @POST("addFavorites")
    Observable<BaseObjResult<Object>> editFavorite(@FieldMap Map<String, String> params);

    /**
     * 删除收藏
     *
     * @param params goods_id store_id favorites_id 三选一
     */
    @FormUrlEncoded
    @POST("deleteFavorites")
    Observable<BaseObjResult<Object>> deleteFavorites(@FieldMap Map<String, String> params);

    /**
     * The method named editFavorite posts to addFavorites, so renaming either method leaves the
     * requests unchanged.
     */
    class Builder {
        public static FavoritesinServer getServer() {
            return HttpUtils.getInstance().getServer(FavoritesinServer.class, "Favoritesin/");
        }
    }
}
