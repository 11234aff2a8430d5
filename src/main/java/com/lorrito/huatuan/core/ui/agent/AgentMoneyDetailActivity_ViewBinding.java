/*
 * Binds psts, viewPager, ivBacks and lyTop of AgentMoneyDetailActivity to their layout views.
 * unbind nulls all four, so the activity holds no view references afterwards. The one-argument
 * constructor uses the window's decor view as the search root.
 */
package com.lorrito.huatuan.core.ui.agent;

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

public class AgentMoneyDetailActivity_ViewBinding implements Unbinder {
  private AgentMoneyDetailActivity target;

  @UiThread
  public AgentMoneyDetailActivity_ViewBinding(AgentMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMoneyDetailActivity_ViewBinding(AgentMoneyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is of another class, and
    // the message names the field.
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails on the null check above.
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.ivBacks = null;
    target.lyTop = null;
  }
}
