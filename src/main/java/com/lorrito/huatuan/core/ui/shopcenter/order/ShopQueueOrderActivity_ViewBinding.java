/*
 * Assigns the six views the queue-order activity needs (tabs, pager, title and three summary text
 * views) and clears them on unbind. ButterKnife.bind(this) in the activity's onCreate creates it
 * through the one-argument constructor.
 */
package com.lorrito.huatuan.core.ui.shopcenter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.titleview.ZQTitleView;
import com.lorrito.huatuan.R;

public class ShopQueueOrderActivity_ViewBinding implements Unbinder {
  private ShopQueueOrderActivity target;

  @UiThread
  public ShopQueueOrderActivity_ViewBinding(ShopQueueOrderActivity target) {
    // Searches the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQueueOrderActivity_ViewBinding(ShopQueueOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // contain all six views.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ZQTitleView.class);
    target.tvDpsy = Utils.findRequiredViewAsType(source, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
    target.tvPdzrs = Utils.findRequiredViewAsType(source, R.id.tv_pdzrs, "field 'tvPdzrs'", TextView.class);
    target.tvJlzs = Utils.findRequiredViewAsType(source, R.id.tv_jlzs, "field 'tvJlzs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopQueueOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw.
    this.target = null;

    // Dropping these references lets the views be collected along with the activity's layout.
    target.tabBar = null;
    target.viewPager = null;
    target.title = null;
    target.tvDpsy = null;
    target.tvPdzrs = null;
    target.tvJlzs = null;
  }
}
