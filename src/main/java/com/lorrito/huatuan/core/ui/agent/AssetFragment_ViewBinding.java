/*
 * Finds the fragment's list and refresh layout in its inflated view, stores them in the fragment's
 * fields, and nulls both again on unbind.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class AssetFragment_ViewBinding implements Unbinder {
    private AssetFragment target;

    @UiThread
    public AssetFragment_ViewBinding(AssetFragment target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
    }
}
