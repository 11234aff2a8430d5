/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated view passed in by
 * onCreateView, and nulls both on unbind. With no listeners set, there is nothing else to undo.
 */
package com.lorrito.huatuan.core.ui.me.consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class MyConsumptionFragment_ViewBinding implements Unbinder {
    private MyConsumptionFragment target;

    @UiThread
    public MyConsumptionFragment_ViewBinding(MyConsumptionFragment target, View source) {
        this.target = target;

        // A missing id makes this fail with an exception naming the field.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConsumptionFragment target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
    }
}
