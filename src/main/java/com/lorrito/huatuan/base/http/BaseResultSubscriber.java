/*
 * Turns each RxJava result into one callback: code 1 goes to handSuccessResult, and any other code
 * or a stream error goes to handleFail, whose default shows a toast. The constructor chosen
 * decides the feedback: a Context adds a loading dialog shown in onStart, a SmartRefreshLayout has
 * its refresh and load-more finished, and the empty constructor gives neither.
 */
package com.lorrito.huatuan.base.http;

import android.content.Context;

import com.ishuangniu.customeview.zqdialog.loading.LoadingDialog;
import com.lorrito.huatuan.base.httpbean.BaseResult;
import com.lorrito.huatuan.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Subscriber;

/**
 * 请求结果的订阅：code为1时handSuccessResult，否则（包括网络错误）handleFail；
 * 可在请求期间显示加载框，或在请求结束时结束刷新和加载更多
 */
public abstract class BaseResultSubscriber<R extends BaseResult> extends Subscriber<R> {
    private LoadingDialog baseLoadingDialog;
    private SmartRefreshLayout baseRefreshLayout;

    public BaseResultSubscriber() {
    }

    public BaseResultSubscriber(Context context) {
        baseLoadingDialog = new LoadingDialog(context, "加载中...");
    }

    public BaseResultSubscriber(SmartRefreshLayout refreshLayout) {
        baseRefreshLayout = refreshLayout;
    }

    @Override
    public void onStart() {
        if (baseLoadingDialog != null) {
            baseLoadingDialog.show();
        }
    }

    @Override
    public void onNext(R result) {
        // The dialog or refresh is ended before the handlers run, so a handler starts from a
        // screen with no pending indicator.
        requestEnd();
        if (result.isSuccess()) {
            handSuccessResult(result);
        } else {
            handleFail(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        requestEnd();
        // The exception itself is dropped; every error, whatever its cause, shows the same fixed
        // message.
        handleFail("网络连接失败，请稍后重试");
    }

    @Override
    public void onCompleted() {
        requestEnd();
    }

    private void requestEnd() {
        if (baseLoadingDialog != null) {
            baseLoadingDialog.dismiss();
        }
        if (baseRefreshLayout != null) {
            baseRefreshLayout.finishRefresh();
            baseRefreshLayout.finishLoadMore();
        }
    }

    public abstract void handSuccessResult(R result);

    /**
     * Subclasses override this to react to failures; the default only toasts msg, which is the
     * server's msg or the fixed network text.
     */
    public void handleFail(String msg) {
        ToastUtils.showShortSafe(msg);
    }
}
