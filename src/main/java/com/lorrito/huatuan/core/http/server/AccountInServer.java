/*
 * Declares the form-encoded POST calls that add and delete a bank card, each returning
 * BaseObjResult<Object>, and a Builder that gets an implementation from HttpUtils with the
 * "Accountin/" segment.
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

public interface AccountInServer {

    @FormUrlEncoded
    @POST("addBank")
    Observable<BaseObjResult<Object>> addBank(@FieldMap Map<String, String> params);

    /**
     * Sends only bank_id, which Retrofit leaves out of the form when it is null.
     */
    @FormUrlEncoded
    @POST("deleteBank")
    Observable<BaseObjResult<Object>> deleteBank(@Field("bank_id") String bank_id);


    class Builder {
        public static AccountInServer getServer() {
            return HttpUtils.getInstance().getServer(AccountInServer.class, "Accountin/");
        }
    }
}
