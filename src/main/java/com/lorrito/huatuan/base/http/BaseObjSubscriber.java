/*
 * Narrows BaseResultSubscriber to single-object answers: on code 1 only the data payload of
 * BaseObjResult reaches handleSuccess, while failures and loading or refresh feedback stay with
 * the base class.
 */
package com.lorrito.huatuan.base.http;

import android.content.Context;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 单个对象结果的订阅
 */
public abstract class BaseObjSubscriber<T> extends BaseResultSubscriber<BaseObjResult<T>> {

    public BaseObjSubscriber() {
    }

    public BaseObjSubscriber(Context context) {
        super(context);
    }

    public BaseObjSubscriber(SmartRefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    @Override
    public void handSuccessResult(BaseObjResult<T> result) {
        handleSuccess(result.getData());
    }

    public abstract void handleSuccess(T data);
}
