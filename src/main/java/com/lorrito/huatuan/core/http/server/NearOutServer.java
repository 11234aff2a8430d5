/*
 * Declares one call with no fields, returning a NearIndexResultBean, with the implementation from
 * HttpUtils using "Nearout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.bean.nearout.NearIndexResultBean;
import com.lorrito.huatuan.core.http.HttpUtils;

import retrofit2.http.POST;

import rx.Observable;

public interface NearOutServer {

    @POST("index")
    Observable<BaseObjResult<NearIndexResultBean>> index();

    class Builder {
        public static NearOutServer getServer() {
            return HttpUtils.getInstance().getServer(NearOutServer.class, "Nearout/");
        }
    }
}
