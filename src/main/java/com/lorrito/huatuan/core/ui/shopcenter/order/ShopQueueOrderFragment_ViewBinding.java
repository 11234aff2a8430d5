/*
 * Fills the queue fragment's list and refresh-layout fields from its inflated view and clears them
 * on unbind. ButterKnife.bind(this, view) in onCreateView creates it.
 */
package com.lorrito.huatuan.core.ui.shopcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class ShopQueueOrderFragment_ViewBinding implements Unbinder {
  private ShopQueueOrderFragment target;

  @UiThread
  public ShopQueueOrderFragment_ViewBinding(ShopQueueOrderFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopQueueOrderFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
