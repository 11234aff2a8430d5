/*
 * Connects ShopCenterActivity's bound fields and click handler to its inflated layout. The
 * constructor looks up each view by id, casts and assigns it to the matching activity field, and
 * attaches a listener that forwards clicks to onViewClicked. Some views only take clicks and get
 * no activity field. Every clickable view is still kept in its own field here, so unbind can
 * detach its listener later. unbind reverses all of this once: it clears the activity's fields,
 * removes all eleven listeners and drops its own references. A second call throws.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.titleview.ZQTitleView;
import com.lorrito.huatuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on this becoming null to detect a
   * repeated call.
   */
  private ShopCenterActivity target;

  /**
   * Kept only so unbind can remove the listeners. After the activity's own fields are nulled,
   * these are the only handles left to the clickable views.
   */
  private View lyTxClick;
  private View rlMoneyInfoClick;
  private View tvOrderClick;
  private View tvShopCenterClick;
  private View tvEwmClick;
  private View tvSzzkblClick;
  private View tvTxmxClick;
  private View tvPdmxClick;
  private View tvSzxffdClick;
  private View tvShopKaihuClick;
  private View tvPassClick;

  @UiThread
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    // Searches from the window's decor view, so the content view must already be set. The activity
    // calls bind right after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly, so they must stay non-private in the activity, which shares
    // this package. A missing id or a wrong view type throws here instead of leaving a null field.
    // The description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ZQTitleView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDpsy = Utils.findRequiredViewAsType(source, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
    // For views that are both a field and clickable, the view is found once, cast for the field
    // and then reused for the listener. The message names both uses, so a missing view reports
    // each of them.
    view = Utils.findRequiredView(source, R.id.ly_tx, "field 'lyTx' and method 'onViewClicked'");
    target.lyTx = Utils.castView(view, R.id.ly_tx, "field 'lyTx'", LinearLayout.class);
    lyTxClick = view;
    // The listener filters rapid repeat clicks before passing the click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view through, and onViewClicked chooses the action by
        // its id, so one handler serves all eleven views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_info, "field 'rlMoneyInfo' and method 'onViewClicked'");
    target.rlMoneyInfo = Utils.castView(view, R.id.rl_money_info, "field 'rlMoneyInfo'", LinearLayout.class);
    rlMoneyInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvMonthOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_month_order_num, "field 'tvMonthOrderNum'", TextView.class);
    target.tvMonthLiulan = Utils.findRequiredViewAsType(source, R.id.tv_month_liulan, "field 'tvMonthLiulan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_center, "field 'tvShopCenter' and method 'onViewClicked'");
    target.tvShopCenter = Utils.castView(view, R.id.tv_shop_center, "field 'tvShopCenter'", TextView.class);
    tvShopCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ewm, "field 'tvEwm' and method 'onViewClicked'");
    target.tvEwm = Utils.castView(view, R.id.tv_ewm, "field 'tvEwm'", TextView.class);
    tvEwmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_month_money1, "field 'tvMonthMoney1'", TextView.class);
    target.tvMonthMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_month_money2, "field 'tvMonthMoney2'", TextView.class);
    target.tvMonthMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_month_money3, "field 'tvMonthMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_szzkbl, "field 'tvSzzkbl' and method 'onViewClicked'");
    target.tvSzzkbl = Utils.castView(view, R.id.tv_szzkbl, "field 'tvSzzkbl'", TextView.class);
    tvSzzkblClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no field in the activity. Only the local click field below holds
    // each one.
    view = Utils.findRequiredView(source, R.id.tv_txmx, "method 'onViewClicked'");
    tvTxmxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdmx, "method 'onViewClicked'");
    tvPdmxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szxffd, "method 'onViewClicked'");
    tvSzxffdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_kaihu, "method 'onViewClicked'");
    tvShopKaihuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
    tvPassClick = view;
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
    ShopCenterActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is caught by the check above even if a later
    // line throws.
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity no longer holds the views.
    // Code that reads them after unbind sees null.
    target.title = null;
    target.civPhoto = null;
    target.tvDpmc = null;
    target.tvDes = null;
    target.tvDpsy = null;
    target.lyTx = null;
    target.rlMoneyInfo = null;
    target.tvMonthMoney = null;
    target.tvMonthOrderNum = null;
    target.tvMonthLiulan = null;
    target.tvOrder = null;
    target.tvShopCenter = null;
    target.tvEwm = null;
    target.tvMonthMoney1 = null;
    target.tvMonthMoney2 = null;
    target.tvMonthMoney3 = null;
    target.tvSzzkbl = null;

    // Listeners must be removed through the kept views because each one holds the activity
    // captured in the constructor. Nulling only the fields would leave taps still calling
    // onViewClicked.
    lyTxClick.setOnClickListener(null);
    lyTxClick = null;
    rlMoneyInfoClick.setOnClickListener(null);
    rlMoneyInfoClick = null;
    tvOrderClick.setOnClickListener(null);
    tvOrderClick = null;
    tvShopCenterClick.setOnClickListener(null);
    tvShopCenterClick = null;
    tvEwmClick.setOnClickListener(null);
    tvEwmClick = null;
    tvSzzkblClick.setOnClickListener(null);
    tvSzzkblClick = null;
    tvTxmxClick.setOnClickListener(null);
    tvTxmxClick = null;
    tvPdmxClick.setOnClickListener(null);
    tvPdmxClick = null;
    tvSzxffdClick.setOnClickListener(null);
    tvSzxffdClick = null;
    tvShopKaihuClick.setOnClickListener(null);
    tvShopKaihuClick = null;
    tvPassClick.setOnClickListener(null);
    tvPassClick = null;
  }
}
