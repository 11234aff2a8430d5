/*
 * Declares read calls for the saved address list and for province, city and district lists decoded
 * as PccData. Province takes no input, while city and district each send one id field. The
 * implementation comes from HttpUtils using "Addressout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.core.bean.addressin.AddressBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.PccData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AddressOutServer {

    @POST("address")
    Observable<BaseListResult<AddressBean>> address();

    @POST("province")
    Observable<BaseListResult<PccData>> province();

    @FormUrlEncoded
    @POST("city")
    Observable<BaseListResult<PccData>> city(@Field("id") String id);

    /**
     * Same form shape and result type as city: one id string, and a null id is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("district")
    Observable<BaseListResult<PccData>> district(@Field("id") String id);


    class Builder {
        public static AddressOutServer getServer() {
            return HttpUtils.getInstance().getServer(AddressOutServer.class, "Addressout/");
        }
    }
}
