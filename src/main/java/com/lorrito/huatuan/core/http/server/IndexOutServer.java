/*
 * Declares two calls with no fields: the mall index as one ShopIndexResultBean and the industry
 * list as a list of IndustryBean. The implementation comes from HttpUtils using "Indexout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.indexout.ShopIndexResultBean;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.near.IndustryBean;

import retrofit2.http.POST;

import rx.Observable;

public interface IndexOutServer {

    @POST("mall")
    Observable<BaseObjResult<ShopIndexResultBean>> mall();

    @POST("industryList")
    Observable<BaseListResult<IndustryBean>> industryList();

    class Builder {
        public static IndexOutServer getServer() {
            return HttpUtils.getInstance().getServer(IndexOutServer.class, "Indexout/");
        }
    }
}
