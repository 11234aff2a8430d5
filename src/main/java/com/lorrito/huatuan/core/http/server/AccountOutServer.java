/*
 * Declares one call that fetches the bank-card list as a BaseListResult of BankCardBean, with the
 * implementation obtained from HttpUtils using "Accountout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.core.bean.accountin.BankCardBean;
import com.lorrito.huatuan.core.http.HttpUtils;

import retrofit2.http.POST;

import rx.Observable;

public interface AccountOutServer {

    @POST("bankList")
    Observable<BaseListResult<BankCardBean>> bankList();


    class Builder {
        public static AccountOutServer getServer() {
            return HttpUtils.getInstance().getServer(AccountOutServer.class, "Accountout/");
        }
    }
}
