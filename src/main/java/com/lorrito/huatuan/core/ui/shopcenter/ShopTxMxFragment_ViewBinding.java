/*
 * Binds and clears the single RecyclerView field of a ShopTxMxFragment, searching only under the
 * view that the fragment passes in.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class ShopTxMxFragment_ViewBinding implements Unbinder {
  private ShopTxMxFragment target;

  @UiThread
  public ShopTxMxFragment_ViewBinding(ShopTxMxFragment target, View source) {
    this.target = target;

    // Throws if list_content is missing under source or is not a RecyclerView.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTxMxFragment target = this.target;
    // Calling unbind() a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
