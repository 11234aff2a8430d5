/*
 * Declares shared calls for contacting customer service, a poster image by order, the pay fee and
 * a multipart image upload. Unlike PuboutService, which uses the same "Pubout/" segment, this one
 * gets its implementation from HttpUtilsS. The upload takes eleven part slots. Retrofit skips a
 * null @Part, so sending three images means passing f1 to f3 and null for the remaining eight.
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtilsS;
import com.lorrito.huatuan.core.oldbean.me.CustomerServiceBean;
import com.lorrito.huatuan.core.oldbean.me.OpenQrCodeBean;
import com.lorrito.huatuan.core.oldbean.me.PosterBean;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Pubout {

    /**
     * No fields are sent, and the answer is decoded as CustomerServiceBean.
     */
    @POST("contatc_kf")
    Observable<BaseObjResult<CustomerServiceBean>> contatcKf();

    @FormUrlEncoded
    @POST("get_poster_img")
    Observable<BaseObjResult<PosterBean>> getPosterImg(@Field("order_id") String order_id);

    /**
     * Also sends nothing, and the answer is decoded as OpenQrCodeBean.
     */
    @POST("get_pay_fee")
    Observable<BaseObjResult<OpenQrCodeBean>> getPayFee();

    // max = 11 张
    @Multipart
    @POST("uploads")
    Observable<BaseObjResult<String>> uploadImage(
            @Part MultipartBody.Part f1,
            @Part MultipartBody.Part f2,
            @Part MultipartBody.Part f3,
            @Part MultipartBody.Part f4,
            @Part MultipartBody.Part f5,
            @Part MultipartBody.Part f6,
            @Part MultipartBody.Part f7,
            @Part MultipartBody.Part f8,
            @Part MultipartBody.Part f9,
            @Part MultipartBody.Part f10,
            @Part MultipartBody.Part f11);

    class Builder {
        public static Pubout getServer() {
            // Goes through HttpUtilsS rather than HttpUtils, so changes to HttpUtils do not reach
            // these calls.
            return HttpUtilsS.getInstance().getServer(Pubout.class, "Pubout/");
        }
    }
}
