/*
 * Connects GoodsInfo2Activity's view fields and its onViewClicked handler to views looked up under
 * a root view, and undoes that in unbind. Construction fills ten fields and attaches click
 * listeners to the back and cart icons. Unbind nulls the same fields, detaches those two
 * listeners, and may run only once.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.utils.NoScrollViewPager;

public class GoodsInfo2Activity_ViewBinding implements Unbinder {
  private GoodsInfo2Activity target;

  /**
   * Holds the back icon so unbind can detach its click listener; view2131296585 does the same for
   * the cart icon.
   */
  private View view2131296551;

  private View view2131296585;

  @UiThread
  public GoodsInfo2Activity_ViewBinding(GoodsInfo2Activity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfo2Activity_ViewBinding(final GoodsInfo2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    view2131296551 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for fields that have no click handler.
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
    target.xianx = Utils.findRequiredViewAsType(source, R.id.xianx, "field 'xianx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollViewPager.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.tvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    target.tvBuyGoods = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfo2Activity target = this.target;
    // A second call finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack2 = null;
    target.pstsTabs = null;
    target.tvTitle = null;
    target.xianx = null;
    target.ivShopCar = null;
    target.listContent = null;
    target.lyTop = null;
    target.tvAddShopCar = null;
    target.tvBuyGoods = null;
    target.ivKefu = null;

    // Listeners are removed through the saved views rather than the target fields, which were just
    // set to null.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
