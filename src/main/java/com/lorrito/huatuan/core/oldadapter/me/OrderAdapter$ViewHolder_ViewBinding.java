/*
 * Binds the views of one order card to the fields of OrderAdapter.ViewHolder and later clears them
 * again. The constructor looks up each id under the source view and casts it to the field's
 * declared type, so the card layout must contain all eleven ids. unbind() reverses this, and each
 * binding can be cleared only once.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set until unbind() runs, which uses null here to mean
   * the bindings are already cleared.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails on a missing id with an error that quotes the field name given here. The
    // card layout must therefore define every id on this list.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tvSfkText = Utils.findRequiredViewAsType(source, R.id.tv_sfk_text, "field 'tvSfkText'", TextView.class);
    target.tvSfk = Utils.findRequiredViewAsType(source, R.id.tv_sfk, "field 'tvSfk'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call sees null and stops
    // at the check above.
    this.target = null;

    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.listContent = null;
    target.tvSfkText = null;
    target.tvSfk = null;
    target.tv1 = null;
    target.tv4 = null;
    target.rlBottom = null;
    target.ly1 = null;
  }
}
