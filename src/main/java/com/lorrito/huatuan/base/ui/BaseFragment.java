/*
 * Base for fragments: onCreateView inflates the layout id the subclass returns from setContent,
 * and a CompositeSubscription gathers request subscriptions that onDestroy cancels together.
 * mContext comes from onAttach and backs toActivity and the isLogin gate, which opens
 * LoginActivity when logged out.
 */
package com.lorrito.huatuan.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.login.LoginActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类：加载setContent()的布局，网络请求的订阅管理
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(setContent(), container, false);
    }

    public abstract int setContent();

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void toActivity(Class<?> cls) {
        // Uses mContext, which is set in onAttach, so this needs the fragment to be attached.
        startActivity(new Intent(mContext, cls));
    }

    /**
     * 已登录返回true，未登录时打开登录页
     */
    public boolean isLogin() {
        if (UserInfo.getInstance().isLogin()) {
            return true;
        }
        toActivity(LoginActivity.class);
        return false;
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
