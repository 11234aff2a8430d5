/*
 * Sets QueuedOrderFragment's list and refresh-layout fields from views found by id in the given
 * source view, and unbind sets them back to null. The fragment binds in onCreateView and unbinds
 * in onDestroyView. The lookups are required, so a missing id or a wrong view type fails when the
 * binding is constructed.
 */
package com.lorrito.huatuan.core.ui.me.queuedorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class QueuedOrderFragment_ViewBinding implements Unbinder {
  private QueuedOrderFragment target;

  @UiThread
  public QueuedOrderFragment_ViewBinding(QueuedOrderFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueuedOrderFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
