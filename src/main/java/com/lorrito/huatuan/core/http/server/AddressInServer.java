/*
 * Declares the address write calls: add and edit each send a whole caller-built form map, and
 * delete sends one address_id, all returning BaseObjResult<Object>. Builder gets the
 * implementation from HttpUtils using "Addressin/".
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

public interface AddressInServer {

    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseObjResult<Object>> addAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("editAddress")
    Observable<BaseObjResult<Object>> editAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("delAddress")
    Observable<BaseObjResult<Object>> delAddress(@Field("address_id") String address_id);


    class Builder {
        public static AddressInServer getServer() {
            return HttpUtils.getInstance().getServer(AddressInServer.class, "Addressin/");
        }
    }
}
