/*
 * Finds the fragment's list view in a given root view and stores it in the fragment's listContent
 * field, then clears that field again on unbind. Each binding object can be unbound only once.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AgentTxMxFragment_ViewBinding implements Unbinder {
    private AgentTxMxFragment target;

    @UiThread
    public AgentTxMxFragment_ViewBinding(AgentTxMxFragment target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentTxMxFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
