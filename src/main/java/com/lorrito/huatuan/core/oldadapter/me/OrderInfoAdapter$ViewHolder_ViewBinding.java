/*
 * Binds the three views of a shop group card in the order detail list to
 * OrderInfoAdapter.ViewHolder and clears them again on unbind(). Each lookup casts to the field's
 * type and requires the id to exist under the source view. A second unbind() call fails.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class OrderInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderInfoAdapter.ViewHolder target;

  @UiThread
  public OrderInfoAdapter$ViewHolder_ViewBinding(OrderInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id fails with an error that names the quoted field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any repeat call stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.listContent = null;
    target.rlPhone = null;
  }
}
