/*
 * Declares goods read calls: a category tree query, goods list and search, detail, paged comments
 * and a spec price lookup. The implementation comes from HttpUtils using "Goodsout/". Search and
 * goodsList share one endpoint and differ only in the response bean they decode.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.goodsout.GoodsListBean;
import com.lorrito.huatuan.core.bean.orderin.GoodsCategoryLeft;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.shop.CommentBean;
import com.lorrito.huatuan.core.oldbean.shop.GoodsDetailResultBean;
import com.lorrito.huatuan.core.oldbean.shop.SearchResultBean;
import com.lorrito.huatuan.core.oldbean.shop.SpecGoodsPriceBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoodsoutServer {

    /**
     * All three fields are strings, and Retrofit leaves out any that is null, so a call may send
     * only some of pid, level and id.
     */
    @FormUrlEncoded
    @POST("category")
    Observable<BaseListResult<GoodsCategoryLeft>> category(@Field("pid") String pid,
                                                           @Field("level") String level,
                                                           @Field("id") String id);


    /**
     * Shares the goodsList endpoint with search. The form comes entirely from the caller's map,
     * and the result is decoded as GoodsListBean rather than SearchResultBean.
     */
    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseObjResult<GoodsListBean>> goodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("detail")
    Observable<BaseObjResult<GoodsDetailResultBean>> detail(@Field("id")String id);

    /**
     * The int page and size are sent as decimal text, so page 1 with size 10 sends
     * page=1&page_size=10.
     */
    @FormUrlEncoded
    @POST("goodsComment")
    Observable<BaseListResult<CommentBean>> goodsComment(@Field("id")String id,
                                                         @Field("page")int page,
                                                         @Field("page_size")int size);

    @FormUrlEncoded
    @POST("get_spec_goods_price")
    Observable<BaseObjResult<SpecGoodsPriceBean>> getSpecGoodsPrice(@Field("key") String key,
                                                                    @Field("goods_id") String goods_id);

    @FormUrlEncoded
    @POST("goodsList")
    Observable<BaseObjResult<SearchResultBean>> search(@FieldMap Map<String, String> params);


    class Builder {
        public static GoodsoutServer getServer() {
            return HttpUtils.getInstance().getServer(GoodsoutServer.class, "Goodsout/");
        }
    }

}
