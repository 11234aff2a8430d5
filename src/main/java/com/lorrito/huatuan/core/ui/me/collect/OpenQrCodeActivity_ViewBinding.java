/*
 * Binds OpenQrCodeActivity's four TextViews from a view tree and wires up click handling. The two
 * pay buttons call onViewClicked(View), and the submit button calls the no-argument onViewClicked.
 * The click views are kept in fields so that unbind can remove their listeners. unbind can run
 * once; after that it throws.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class OpenQrCodeActivity_ViewBinding implements Unbinder {
    private OpenQrCodeActivity target;

    private View view2131297040;
    private View view2131296358;
    private View view2131296384;

    @UiThread
    public OpenQrCodeActivity_ViewBinding(OpenQrCodeActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenQrCodeActivity_ViewBinding(final OpenQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the layout lacks the id,
        // so a missing view shows at bind time rather than as a later null.
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
        target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
        view2131296384 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the tapped view,
        // which onViewClicked uses to tell the two pay buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
        target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenQrCodeActivity target = this.target;
        // A null target marks a finished unbind, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayMoney = null;
        target.btnWeChatPay = null;
        target.btnAlipay = null;
        target.tvSubmit = null;

        // Removing the listeners drops their references to the activity, which each one holds
        // through target.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
    }
}
