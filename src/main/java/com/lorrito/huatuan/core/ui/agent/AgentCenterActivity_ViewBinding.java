/*
 * Binds AgentCenterActivity's eleven view fields by id, routes taps on five views to its
 * onViewClicked, and undoes both in unbind. Two of the tapped views, tv_dpsy and ly_tx, are also
 * fields. The other three exist only here, so their View references are kept in this object in
 * order to remove the listeners later. Every lookup is required, so a layout lacking any of these
 * ids fails when the activity binds rather than on the first tap.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.utils.MyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentCenterActivity_ViewBinding implements Unbinder {
  private AgentCenterActivity target;

  /**
   * Tapped views are held here so unbind can detach their listeners; each is set once in the
   * constructor.
   */
  private View tvDpsyView;

  private View lyTxView;

  private View tvOwnShopView;

  private View tvTjywyView;

  private View tvYwylbView;

  @UiThread
  public AgentCenterActivity_ViewBinding(AgentCenterActivity target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCenterActivity_ViewBinding(final AgentCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The description names both the field and the method, so a missing view's error says which
    // binding failed. The view is looked up once, then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_dpsy, "field 'tvDpsy' and method 'onViewClicked'");
    target.tvDpsy = Utils.castView(view, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
    tvDpsyView = view;
    // DebouncingOnClickListener hands the tap to doClick, which forwards the clicked view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tvJrsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_tx, "field 'lyTx' and method 'onViewClicked'");
    target.lyTx = Utils.castView(view, R.id.ly_tx, "field 'lyTx'", TextView.class);
    lyTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rlTitle'", LinearLayout.class);
    target.rlMoneyInfo = Utils.findRequiredViewAsType(source, R.id.rl_money_info, "field 'rlMoneyInfo'", LinearLayout.class);
    // This view has no field, only the click binding, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_own_shop, "method 'onViewClicked'");
    tvOwnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjywy, "method 'onViewClicked'");
    tvTjywyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywylb, "method 'onViewClicked'");
    tvYwylbView = view;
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
    AgentCenterActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.viewPager = null;
    target.ivBacks = null;
    target.civPhoto = null;
    target.tvDpmc = null;
    target.tvDes = null;
    target.tvDpsy = null;
    target.tvJrsy = null;
    target.lyTx = null;
    target.rlTitle = null;
    target.rlMoneyInfo = null;

    // Listeners are removed as well as the references dropped, since each anonymous listener holds
    // the activity through the captured target.
    tvDpsyView.setOnClickListener(null);
    tvDpsyView = null;
    lyTxView.setOnClickListener(null);
    lyTxView = null;
    tvOwnShopView.setOnClickListener(null);
    tvOwnShopView = null;
    tvTjywyView.setOnClickListener(null);
    tvTjywyView = null;
    tvYwylbView.setOnClickListener(null);
    tvYwylbView = null;
  }
}
