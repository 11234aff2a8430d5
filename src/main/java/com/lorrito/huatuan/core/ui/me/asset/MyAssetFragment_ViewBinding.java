/*
 * Fills MyAssetFragment's list and refresh-layout fields by id from the fragment's view, and sets
 * them to null on unbind. Only the two-argument constructor exists, so the caller must pass the
 * root view. A missing or wrongly typed view makes the lookup throw.
 */
package com.lorrito.huatuan.core.ui.me.asset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class MyAssetFragment_ViewBinding implements Unbinder {
  private MyAssetFragment target;

  @UiThread
  public MyAssetFragment_ViewBinding(MyAssetFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
