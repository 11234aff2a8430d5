/*
 * Sets QueuedOrderActivity's four view fields from views found by id and clears them again. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * when binding runs. Each lookup is required, so a missing id or a view of another type fails
 * during construction.
 */
package com.lorrito.huatuan.core.ui.me.queuedorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.PagerSlidingTabStrip;
import com.lorrito.huatuan.R;

public class QueuedOrderActivity_ViewBinding implements Unbinder {
  private QueuedOrderActivity target;

  @UiThread
  public QueuedOrderActivity_ViewBinding(QueuedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueuedOrderActivity_ViewBinding(QueuedOrderActivity target, View source) {
    this.target = target;

    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueuedOrderActivity target = this.target;
    // unbind works once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.ivBacks = null;
    target.lyTop = null;
  }
}
