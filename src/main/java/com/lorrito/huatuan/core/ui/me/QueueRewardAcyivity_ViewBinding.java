/*
 * Finds the four views QueueRewardAcyivity uses, namely the list, the refresh layout, the back
 * icon and the price text, inside a given root and assigns them to its fields. The root defaults
 * to the window's decor view. Each lookup fails when the id is missing or the view has another
 * type. unbind sets all four fields to null and drops the target, so calling unbind a second time
 * throws IllegalStateException.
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

public class QueueRewardAcyivity_ViewBinding implements Unbinder {
  private QueueRewardAcyivity target;

  @UiThread
  public QueueRewardAcyivity_ViewBinding(QueueRewardAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRewardAcyivity_ViewBinding(QueueRewardAcyivity target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRewardAcyivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.ivBacks = null;
    target.tvPrice = null;
  }
}
