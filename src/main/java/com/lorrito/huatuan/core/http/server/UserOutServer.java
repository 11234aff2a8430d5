/*
 * Declares the Retrofit calls for a user's own data: the personal center, asset and earnings logs,
 * a lookup by phone and the withdrawal notice. Most methods post their @Field values as a
 * form-encoded body, while index() posts with no fields at all. int parameters are sent as their
 * decimal text, so page 2 goes out as page=2. Replies arrive as BaseObjResult wrappers through an
 * RxJava Observable. Builder.getServer() supplies the implementation using the "Userout/" segment.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.bean.userout.baseInfoBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;
import com.lorrito.huatuan.core.oldbean.me.ZiChanBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * accountLog and accountLogTx both post to "accountLog" and both parse the reply as ZiChanBean.
 * The first sends type, utype and page; the second sends only utype and deal_type.
 */
public interface UserOutServer {
    /**
     * Function: 个人中心
     * Output:返回数据在 返回body中
     */

    @POST("index")
    Observable<BaseObjResult<UserInfoBean>> index();

    /**
     * Function: 我的资产
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("accountLog")
    Observable<BaseObjResult<ZiChanBean>> accountLog(@Field("type") int type , @Field("utype") int utype,@Field("page") int page);



    /**
     * Function: 我的资产
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("accountLog")
    Observable<BaseObjResult<ZiChanBean>> accountLogTx( @Field("utype") int utype,@Field("deal_type") int deal_type);

    /**
     * Function: 获取积分收益表 我的消费
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("user_account_log")
    Observable<BaseObjResult<MyConsumptionBean>> userAccountLog(@Field("deal_type") int deal_type , @Field("page") int page);

    /**
     * Function: 获取收益表
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("shop_account_log")
    Observable<BaseObjResult<MyConsumptionBean>> shopAccountLog( @Field("deal_type") String deal_type ,
                                                            @Field("type") String type, @Field("page") int page, @Field("utype") String utype);
    /**
     * Function: 通过推荐码获取用户信息
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */
    @FormUrlEncoded
    @POST("baseInfoByPhone")
    Observable<BaseObjResult<baseInfoBean>> baseInfoByPhone( @Field("phone") String phone);


    /**
     * Function: 提现说明
     * Input:将你的数据放在在form中 {@link FormBody}
     * Output:返回数据在 返回body中
     */

    @FormUrlEncoded
    @POST("moneyOutNotice")
    Observable<BaseObjResult<String>> moneyOutNotice(@Field("type") String type);


    class Builder {
        public static UserOutServer getServer() {
            // Gets the implementation from HttpUtils.getInstance() by passing this interface and
            // the "Userout/" segment.
            return HttpUtils.getInstance().getServer(UserOutServer.class, "Userout/");
        }
    }



}
