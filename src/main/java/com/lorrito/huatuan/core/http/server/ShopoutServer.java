/*
 * Declares the Retrofit POST calls for shop data: shop info, earnings logs, orders, comments,
 * order records, fans and details. Each method sends its arguments as form fields and returns an
 * RxJava Observable. The reply is parsed into BaseObjResult when it holds one object, or into
 * BaseListResult when it holds a list. Callers get an implementation only through
 * Builder.getServer(), which passes this interface and the "Shopout/" segment to HttpUtils.
 * Retrofit's Rx adapter makes the request when the returned Observable is subscribed.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldadapter.shop.NearShopBean;
import com.lorrito.huatuan.core.oldbean.me.FansResultBean;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;
import com.lorrito.huatuan.core.oldbean.me.order.OrderShopBean;
import com.lorrito.huatuan.core.oldbean.near.ShopPJBean;
import com.lorrito.huatuan.core.oldbean.shopcenter.BaoDanBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopoutServer {

    /**
     * Function: 获取商圈信息
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shop")
    Observable<BaseObjResult<NearShopBean>> shop(@FieldMap Map<String, String> parms);

    /**
     * Function: 获取收益表
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shop_account_log")
    Observable<BaseObjResult<MyConsumptionBean>> shopAccountLog(@Field("deal_type") String deal_type ,
                                                           @Field("page") int page);

    /**
     * Function: 获取商圈订单
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shopOrder")
    Observable<BaseObjResult<OrderShopBean>> shopOrder(@Field("shop_id") String shop_id , @Field("last_id")String last_id);

    /**
     * Function: 商圈评价
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shopComment")
    Observable<BaseListResult<ShopPJBean>> shopComment(@FieldMap Map<String, String> parms);

    /**
     * Function: 商圈点单记录
     * Output:返回数据在 返回body中
     */
    @POST("feeList")
    Observable<BaseListResult<BaoDanBean>> feeList();

    /**
     * Function: 商圈粉丝列表
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shop")
    Observable<BaseObjResult<FansResultBean>> ownShop(@FieldMap Map<String, String> parms);

    /**
     * Function: 商圈详情
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shopDetail")
    Observable<BaseObjResult<SgopInfoBean>> shopDetail(@FieldMap Map<String, String> parms);


    /**
     * Holds the one factory for this interface, so callers never deal with the class object or the
     * path segment.
     */
    class Builder {
        public static ShopoutServer getServer() {
            // Passes the interface class and the "Shopout/" segment to HttpUtils.getInstance().
            // The matching builders on UserOutServer and UserinServer pass "Userout/" and
            // "Userin/" instead.
            return HttpUtils.getInstance().getServer(ShopoutServer.class, "Shopout/");
        }
    }
}
