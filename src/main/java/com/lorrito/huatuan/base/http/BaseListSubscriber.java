/*
 * Narrows BaseResultSubscriber to list answers: a successful BaseListResult is unwrapped so only
 * its data list reaches handleSuccess, while failures keep the base class's toast handling and the
 * constructors pick the same loading or refresh feedback.
 */
package com.lorrito.huatuan.base.http;

import android.content.Context;

import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 列表结果的订阅
 */
public abstract class BaseListSubscriber<T> extends BaseResultSubscriber<BaseListResult<T>> {

    public BaseListSubscriber() {
    }

    public BaseListSubscriber(Context context) {
        super(context);
    }

    public BaseListSubscriber(SmartRefreshLayout refreshLayout) {
        super(refreshLayout);
    }

    @Override
    public void handSuccessResult(BaseListResult<T> result) {
        handleSuccess(result.getData());
    }

    public abstract void handleSuccess(List<T> data);
}
