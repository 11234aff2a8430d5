/*
 * Base for screens: setContentView wraps each layout under a shared title bar, setTitle fills and
 * shows that bar, and a CompositeSubscription collects request subscriptions so onDestroy cancels
 * them together. isLogin and toActivity give subclasses a login gate that opens LoginActivity when
 * the user is not logged in.
 */
package com.lorrito.huatuan.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.login.LoginActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类：公共标题栏（返回、标题、右侧文字），网络请求的订阅管理
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * Null until setContentView(int) has run, like titleBar and tvTitle.
     */
    protected TextView tvRight;
    private View titleBar;
    private TextView tvTitle;
    /**
     * After onDestroy unsubscribes it, RxJava's CompositeSubscription unsubscribes anything added
     * later straight away.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 布局放在公共标题栏下面，标题栏在调用setTitle后才显示
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        titleBar = root.findViewById(R.id.base_title_bar);
        tvTitle = root.findViewById(R.id.base_title);
        tvRight = root.findViewById(R.id.tv_right);
        root.findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated with root as parent only for its layout params; it is then added with height 0
        // and weight 1, so it fills whatever height the title bar leaves.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * Needs setContentView(int) to have run first, since titleBar and tvTitle are only assigned
     * there; otherwise this throws a NullPointerException.
     */
    public void setTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 已登录返回true，未登录时打开登录页
     */
    public boolean isLogin() {
        if (UserInfo.getInstance().isLogin()) {
            return true;
        }
        // On false the login page opens on top while this screen stays in the back stack.
        toActivity(LoginActivity.class);
        return false;
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
