/*
 * Binds the toolbar, name field, phone text, submit button and agreement link into the activity,
 * and hooks both clickable views to its onViewClicked. The clickable views are also kept in this
 * object's own fields. That lets unbind detach their listeners after the activity's fields have
 * been cleared.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.XEditText;
import com.lorrito.huatuan.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
    private ApplyAgentActivity target;

    /**
     * Held apart from target's fields because unbind nulls those first but still has to remove the
     * listeners from these same views.
     */
    private View viewBtnSubmit;
    private View viewTvXieyi;

    @UiThread
    public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The view is found once, stored as the typed field, and then given its listener, so the
        // field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        viewTvXieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAgentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etName = null;
        target.tvPhone = null;
        target.btnSubmit = null;
        target.tvXieyi = null;

        // Removing the listeners drops the anonymous classes that captured the activity as target.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvXieyi.setOnClickListener(null);
        viewTvXieyi = null;
    }
}
