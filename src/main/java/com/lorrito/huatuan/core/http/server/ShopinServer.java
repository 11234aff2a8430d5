/*
 * Declares the shop write calls: setting open or renewal fee parameters, opening a shop and
 * editing it from form maps, moving money out with a shop_id, and undoing an order by order_id.
 * Each call is form-encoded and returns BaseObjResult<Object>, so callers only read the status in
 * the wrapper. The named-field calls send strings unchanged, and Retrofit omits any that is null.
 * The implementation comes from HttpUtils using "Shopin/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 店铺费用
 */
public interface ShopinServer {

    /**
     * 开通/续费参数
     *
     * @param shop_pay_min 付费最小金额(服务费)
     * @param shop_pay_max 付费最大金额(服务费)
     * @param shop_fee_id  服务费ID
     */
    @FormUrlEncoded
    @POST("apply_shop_percent")
    Observable<BaseObjResult<Object>> applyShopPercent(@Field("shop_pay_min") String shop_pay_min,
                                                       @Field("shop_pay_max") String shop_pay_max,
                                                       @Field("shop_fee_id") String shop_fee_id,
                                                       @Field("type") String type);

    /**
     * 开店
     */
    @FormUrlEncoded
    @POST("applyShop")
    Observable<BaseObjResult<Object>> applyShop(@FieldMap Map<String, String> params);

    /**
     * 修改店铺
     */
    @FormUrlEncoded
    @POST("editShop")
    Observable<BaseObjResult<Object>> updateshop(@FieldMap Map<String, String> params);

    /**
     * 取出到盟爱币
     *
     * @param money 金额
     * @param shop_id 店铺id
     */
    @FormUrlEncoded
    @POST("m2sm")
    Observable<BaseObjResult<Object>> m2sm(@Field("money") String money,
                                           @Field("shop_id") String shop_id);

    /**
     * 撤销回单
     */
    @FormUrlEncoded
    @POST("shop_back_order")
    Observable<BaseObjResult<Object>> shopBackOrder(@Field("order_id") String order_id);

    /**
     * Static holder so callers write ShopinServer.Builder.getServer().
     */
    class Builder {
        public static ShopinServer getServer() {
            // Passes this interface and the "Shopin/" segment to HttpUtils.getInstance() on every
            // call.
            return HttpUtils.getInstance().getServer(ShopinServer.class, "Shopin/");
        }
    }
}
