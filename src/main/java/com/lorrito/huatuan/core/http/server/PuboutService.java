/*
 * Declares a call that fetches PuboutBean with no fields, and a call that requests a phone code
 * for one phone number. The implementation comes from HttpUtils using "Pubout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.login.PuboutBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PuboutService {
    @POST("pubout")
    Observable<BaseObjResult<PuboutBean>> getPubout();

    /**
     * Sends only phone, and the result body is untyped Object.
     */
    @FormUrlEncoded
    @POST("get_phone_code")
    Observable<BaseObjResult<Object>> getPhoneCode(@Field("phone") String phone);


    class Builder {
        public static PuboutService getServer() {
            return HttpUtils.getInstance().getServer(PuboutService.class, "Pubout/");
        }
    }
}
