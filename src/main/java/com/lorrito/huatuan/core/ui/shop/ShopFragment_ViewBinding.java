/*
 * Binds a ShopFragment's views from its root view. It looks up the list, refresh layout, top bar
 * and cart icon into the fragment's fields, and routes clicks on the cart icon and the search card
 * to the fragment's onViewClicked through debouncing listeners. The binding keeps the two clicked
 * views itself so that unbind can detach their listeners. unbind then clears the fragment's fields
 * and can run only once.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View cvSearchView;
  private View ivShopCarView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    // The cart icon is both a field and a click target, so it is found once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search card is only a click target and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.cv_search, "method 'onViewClicked'");
    cvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second call to unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.rlTop = null;
    target.ivShopCar = null;

    // Removing the listeners stops clicks from reaching onViewClicked after unbinding.
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    cvSearchView.setOnClickListener(null);
    cvSearchView = null;
  }
}
