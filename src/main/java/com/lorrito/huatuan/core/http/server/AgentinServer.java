/*
 * Declares agent write calls: registering an agent from a form map, adding a sales shop or a
 * salesman from named fields, and a money call. Each returns BaseObjResult<Object>, and the
 * implementation comes from HttpUtils using "Agentin/".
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

public interface AgentinServer {

    @FormUrlEncoded
    @POST("addAgent")
    Observable<BaseObjResult<Object>> addAgent(@FieldMap Map<String, String> params);

    /**
     * Three named form fields; Retrofit omits any argument that is null instead of sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("add_sales_shop")
    Observable<BaseObjResult<Object>> addSalesShop(@Field("shop_name") String shop_name,
                                                   @Field("phone") String phone,
                                                   @Field("sale_user_id") String sale_user_id);

    @FormUrlEncoded
    @POST("add_sales_man")
    Observable<BaseObjResult<Object>> addSalesMan(@Field("phone") String phone,
                                                  @Field("nickname") String nickname);

    /**
     * money is sent as the caller's string, unchanged, with no numeric formatting done here.
     */
    @FormUrlEncoded
    @POST("m2am")
    Observable<BaseObjResult<Object>> m2am(@Field("money") String money);

    class Builder {
        public static AgentinServer getServer() {
            return HttpUtils.getInstance().getServer(AgentinServer.class, "Agentin/");
        }
    }
}
