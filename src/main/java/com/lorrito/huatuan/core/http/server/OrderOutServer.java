/*
 * Declares order read calls: the cart list, purchase info for a goods string, queued orders, a
 * paged order list filtered by status, and a single order detail. The implementation comes from
 * HttpUtils using "Orderout/". The paged calls send last_id as a string, and their int filters go
 * out as decimal text.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.bean.orderout.ShopCarBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;
import com.lorrito.huatuan.core.oldbean.me.order.OrderInfoBean;
import com.lorrito.huatuan.core.oldbean.me.order.OrderResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderOutServer {

    //购物车列表
    @POST("cartList")
    Observable<BaseListResult<ShopCarBean>> cartList();

    /**
     * goods travels as one string field, so any structure the server expects must already be
     * encoded into it by the caller.
     */
    @FormUrlEncoded
    @POST("getBuyInfo")
    Observable<BaseObjResult<BuyInfoResultBean>> getBuyInfo(@Field("goods") String goods);

    //队列订单 1自购订单 2消费券订单
    @FormUrlEncoded
    @POST("pd_order")
    Observable<BaseObjResult<QueuedOrderBean>> pd_order(@Field("last_id") String last_id,
                                                        @Field("type") int type,
                                                        @Field("utype") int utype);

    /**
     * 订单列表
     * order_status:1.全部 2.待付款（待收货） 3.待签收 4.已签收 5.待排单  6.待评价  7.待回单 8.买单收益
     * */
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseObjResult<OrderResultBean>> orderList(@Field("last_id") String last_id,
                                                         @Field("order_status") int order_status);

    //查看物流详情
    @FormUrlEncoded
    @POST("orderDetail")
    Observable<BaseObjResult<OrderInfoBean>> orderDetail(@Field("order_id") String order_id);

    /**
     * Static holder so callers write OrderOutServer.Builder.getServer().
     */
    class Builder {
        public static OrderOutServer getServer() {
            return HttpUtils.getInstance().getServer(OrderOutServer.class, "Orderout/");
        }
    }
}
