/*
 * Looks up MyAssets1Activiyu's list, refresh layout, back icon and price text by id in a view
 * tree, fills those fields, and sets them to null on unbind.
 */
package com.lorrito.huatuan.core.ui.me.asset;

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

public class MyAssets1Activiyu_ViewBinding implements Unbinder {
  private MyAssets1Activiyu target;

  @UiThread
  public MyAssets1Activiyu_ViewBinding(MyAssets1Activiyu target) {
    // Searches the window's decor view, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssets1Activiyu_ViewBinding(MyAssets1Activiyu target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the field name
    // is given in the message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssets1Activiyu target = this.target;
    // A binding can be undone once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.ivBacks = null;
    target.tvPrice = null;
  }
}
