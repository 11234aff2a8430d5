/*
 * Binds the RecyclerView and the refresh layout of a TxDetailActivity into its fields and clears
 * them again on unbind(). The single-argument constructor searches the activity's whole window.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class TxDetailActivity_ViewBinding implements Unbinder {
  private TxDetailActivity target;

  @UiThread
  public TxDetailActivity_ViewBinding(TxDetailActivity target) {
    // Uses the decor view as the root, so both ids can be found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxDetailActivity_ViewBinding(TxDetailActivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    // Throws if refrensh is missing or is not a SmartRefreshLayout, so the layout must contain
    // both ids.
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxDetailActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
