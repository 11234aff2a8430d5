/*
 * Declares the agent read calls: one dashboard request with no fields, and paged lists of account
 * log entries, sales people, shops per sales person, shop income and owned shops. Each list call
 * carries a last_id form field next to its filters and gets back a BaseObjResult wrapping a page
 * bean. The dashboard call has no @FormUrlEncoded because it sends nothing. The Builder gets the
 * implementation from HttpUtils using "Agentout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.agent.AgentIndexBean;
import com.lorrito.huatuan.core.oldbean.me.AgentShopInfoBean;
import com.lorrito.huatuan.core.oldbean.me.AgentYwShopInfoBean;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;
import com.lorrito.huatuan.core.oldbean.me.OwnShopBean;
import com.lorrito.huatuan.core.oldbean.me.SalesmanListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every list call takes last_id as a string and sends it unchanged. shopIncome also sends
 * sales_id, and agentAccountLog sends type as an int's decimal text.
 */
public interface AgentoutServer {

    /**
     * 首页信息
     */
    @POST("agentInfo")
    Observable<BaseObjResult<AgentIndexBean>> agentInfo();

    /**
     * 代理账户明细
     */
    @FormUrlEncoded
    @POST("agent_account_log")
    Observable<BaseObjResult<MyConsumptionBean>> agentAccountLog(@Field("last_id") String last_id,
                                                                 @Field("type") int type);

    /**
     * 销售商列表
     */
    @FormUrlEncoded
    @POST("sales_list")
    Observable<BaseObjResult<SalesmanListBean>> salesList(@Field("last_id") String last_id);

    /**
     * 销售商店铺收益
     * @param sales_id
     * @param last_id
     */
    @FormUrlEncoded
    @POST("sale_shop_list")
    Observable<BaseObjResult<AgentYwShopInfoBean>> saleShopList(@Field("sales_id") String sales_id,
                                                                @Field("last_id") String last_id);

    /**
     * 收益
     * @param shop_user_id
     * @param last_id
     */
    @FormUrlEncoded
    @POST("shop_income")
    Observable<BaseObjResult<AgentShopInfoBean>> shopIncome(@Field("shop_user_id") String shop_user_id,
                                                            @Field("last_id") String last_id,
                                                            @Field("sales_id") String sales_id);

    /**
     * 拥有的店铺
     * @param last_id
     */
    @FormUrlEncoded
    @POST("agent_shop_list")
    Observable<BaseObjResult<OwnShopBean>> agentShopList(@Field("last_id") String last_id);

    /**
     * Static nested class of the interface, so callers write AgentoutServer.Builder.getServer()
     * without any instance.
     */
    class Builder {
        public static AgentoutServer getServer() {
            // Passes this interface and the "Agentout/" segment. How that segment combines with
            // the endpoint names is decided inside HttpUtils.
            return HttpUtils.getInstance().getServer(AgentoutServer.class, "Agentout/");
        }
    }
}
