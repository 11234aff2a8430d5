/*
 * Binds the views of SharingRewardsActivity to its fields and releases them again. The
 * two-argument constructor looks up eight views under the given root and assigns them. The
 * one-argument form uses the activity window's decor view as that root, so the activity's layout
 * must already be set. unbind clears every field and may run only once per binding.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class SharingRewardsActivity_ViewBinding implements Unbinder {
    private SharingRewardsActivity target;

    @UiThread
    public SharingRewardsActivity_ViewBinding(SharingRewardsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharingRewardsActivity_ViewBinding(SharingRewardsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the named
        // class. The quoted text names the field in that error message.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
        target.tvShopLy = Utils.findRequiredViewAsType(source, R.id.tv_shop_ly, "field 'tvShopLy'", LinearLayout.class);
        target.lyVipXf = Utils.findRequiredViewAsType(source, R.id.ly_vip_xf, "field 'lyVipXf'", LinearLayout.class);
        target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvShopShare = Utils.findRequiredViewAsType(source, R.id.tv_shop_share, "field 'tvShopShare'", TextView.class);
        target.tvBuyShare = Utils.findRequiredViewAsType(source, R.id.tv_buy_share, "field 'tvBuyShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharingRewardsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
        target.tvShopLy = null;
        target.lyVipXf = null;
        target.ivBacks = null;
        target.tvPrice = null;
        target.tvShopShare = null;
        target.tvBuyShare = null;
    }
}
