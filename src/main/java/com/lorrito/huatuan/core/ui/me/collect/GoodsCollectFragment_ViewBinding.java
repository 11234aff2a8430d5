/*
 * Looks up the fragment's RecyclerView by its list_content id and stores it in the fragment's
 * listContent field, then clears that field in unbind. Each binding can be unbound only once.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class GoodsCollectFragment_ViewBinding implements Unbinder {
    private GoodsCollectFragment target;

    @UiThread
    public GoodsCollectFragment_ViewBinding(GoodsCollectFragment target, View source) {
        this.target = target;

        // Throws if source has no list_content view, or if that view is not a RecyclerView.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCollectFragment target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
    }
}
