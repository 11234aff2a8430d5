/*
 * Binds VipConsumeActivity's list, refresh layout, back icon and total text to its fields. Views
 * are looked up under the given root, or under the window decor view for the single-argument
 * constructor. No click listeners are set here. unbind nulls the four fields and throws if the
 * binding was already cleared.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class VipConsumeActivity_ViewBinding implements Unbinder {
    private VipConsumeActivity target;

    @UiThread
    public VipConsumeActivity_ViewBinding(VipConsumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipConsumeActivity_ViewBinding(VipConsumeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or belongs to another view class, so the layout
        // must contain all four views.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
        target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipConsumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
        target.ivBacks = null;
        target.tvPrice = null;
    }
}
