/*
 * The generated ButterKnife binding for GoodsDialog. It assigns the dialog's ten view fields by id
 * and routes clicks on the buy and close views to onViewClicked. It keeps those two views so
 * unbind can detach their listeners after clearing every field.
 */
package com.lorrito.huatuan.core.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class GoodsDialog_ViewBinding implements Unbinder {
  private GoodsDialog target;

  /**
   * These are held only so unbind can remove the click listeners set on them.
   */
  private View ivBuyView;
  private View ivCloseView;

  @UiThread
  public GoodsDialog_ViewBinding(GoodsDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDialog_ViewBinding(final GoodsDialog target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarkPrice = Utils.findRequiredViewAsType(source, R.id.tv_mark_price, "field 'tvMarkPrice'", TextView.class);
    // The view is fetched as a plain View first, then cast, so the same reference can both fill
    // the field and take the click listener.
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", TextView.class);
    ivBuyView = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until the main
    // thread runs its re-enable post. Double taps on buy or close then reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Close uses the same handler as buy. onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelcount = Utils.findRequiredViewAsType(source, R.id.tv_selcount, "field 'tvSelcount'", TextView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDialog target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvMarkPrice = null;
    target.ivBuy = null;
    target.lyBottom = null;
    target.cardContent = null;
    target.ivClose = null;
    target.tvSelcount = null;
    target.tvHp = null;

    // Removing the listeners drops the references they hold to the dialog. The views then no
    // longer keep the dialog reachable.
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
