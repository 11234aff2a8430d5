/*
 * Declares order write calls: placing an order, adding to cart, cancelling, deleting, confirming
 * receipt, refund requests, evaluation, payment and fee payments. Each call sends form fields,
 * either named ones or a caller-built map, and gets back a BaseObjResult. Payment-type calls
 * decode AliPayResult. Two methods post to takeDelivery, one with order_id and one with goods_id,
 * so the server tells them apart by which field is present. returnOrder posts to refundOrder. The
 * implementation comes from HttpUtils using "Orderin/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.orderin.MakeOrderBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.shop.CartBean;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderInServer {

    //确认下单
    @FormUrlEncoded
    @POST("makeOrder")
    Observable<BaseObjResult<MakeOrderBean>> makeOrder(@Field("address_id") String address_id,
                                                      @Field("json_date") String json_date);

    //加入购物车
    @FormUrlEncoded
    @POST("makeCart")
    Observable<BaseObjResult<CartBean>> makeCart(@Field("goods") String goods,
                                                 @Field("type") String type);

    //取消订单
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<BaseObjResult<Object>> cancelOrder(@Field("order_id") String order_id);

    //删除订单
    @FormUrlEncoded
    @POST("deleteOrder")
    Observable<BaseObjResult<Object>> deleteOrder(@Field("order_id") String order_id);

    //确认收货
    @FormUrlEncoded
    @POST("takeDelivery")
    Observable<BaseObjResult<Object>> takeDelivery(@Field("order_id") String order_id);

    //申请退货 退款
    @FormUrlEncoded
    @POST("refundOrder")
    Observable<BaseObjResult<Object>> returnOrder(@Field("goods_id") String goods_id,
                                                  @Field("order_id") String order_id,
                                                  @Field("goods_type") String goods_type,
                                                  @Field("refund_type") String refund_type,
                                                  @Field("refund_reason") String refund_reason,
                                                  @Field("images") String images);

    /**
     * The endpoint is getEvaluate although the method is named evaluate. Every field comes from
     * the caller's map, which Retrofit rejects if it holds a null key or value.
     */
    @FormUrlEncoded
    @POST("getEvaluate")
    Observable<BaseObjResult<Object>> evaluate(@FieldMap Map<String, String> params);

    //付款
    @FormUrlEncoded
    @POST("payOrder")
    Observable<BaseObjResult<AliPayResult>> payOrder(@Field("order_id") String order_id,
                                                     @Field("pay_type") String pay_type,
                                                     @Field("pay_password") String pay_password);

    //报单费
    @FormUrlEncoded
    @POST("baodan")
    Observable<BaseObjResult<AliPayResult>> baodan(@FieldMap Map<String, String> params);

    //快速买单 店铺付服务费
    @FormUrlEncoded
    @POST("maidan")
    Observable<BaseObjResult<AliPayResult>> maiDan(@FieldMap Map<String, String> params);

    //商品确认收货
    @FormUrlEncoded
    @POST("takeDelivery")
    Observable<BaseObjResult<Object>> goodsTakeDelivery(@Field("goods_id") String goods_id);

    /**
     * Sends money, pay_type and type as given, and decodes AliPayResult like payOrder, baodan and
     * maiDan.
     */
    @FormUrlEncoded
    @POST("maidan_fee")
    Observable<BaseObjResult<AliPayResult>> maidanFee(@Field("money") String money,
                                                      @Field("pay_type") String pay_type,
                                                      @Field("type") String type);

    /**
     * Static holder so callers write OrderInServer.Builder.getServer().
     */
    class Builder {
        public static OrderInServer getServer() {
            // Each call asks HttpUtils.getInstance() for an implementation again, and this code
            // keeps no reference of its own.
            return HttpUtils.getInstance().getServer(OrderInServer.class, "Orderin/");
        }
    }
}
