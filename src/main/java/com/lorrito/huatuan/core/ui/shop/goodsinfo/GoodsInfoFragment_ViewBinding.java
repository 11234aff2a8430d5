/*
 * Binds the views of a product page's layout into fields of GoodsInfoFragment, and sends clicks on
 * eight of those views to its single onViewClicked method. The constructor looks up each view by
 * resource id and casts it to the field's declared type. For each clickable view it also keeps a
 * private reference, which unbind uses later to detach the listener. Binding has to happen first,
 * and unbind may run only once. A second call finds target already null and throws.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.DHTextView;
import com.youth.banner.Banner;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.utils.SlideDetailsLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach its fields. unbind sets it to null, and that is how a
   * repeated unbind call is detected.
   */
  private GoodsInfoFragment target;

  /**
   * Each of these eight private View fields keeps a view that got a click listener in the
   * constructor, so unbind can remove that listener later. There is one field per
   * setOnClickListener call.
   */
  private View fabUpSlideView;

  private View tvKefuView;

  private View tvShopView;

  private View lyGgView;

  private View btnDescView;

  private View lyCollectView;

  private View lyShareView;

  private View btnAdd1View;

  /**
   * Runs on the main thread, and source must be the inflated root that contains every id used
   * here. findRequiredView throws an IllegalStateException naming the binding when an id is
   * missing, and castView throws when the view found has another type. A layout change that drops
   * or retypes one of these views therefore fails when the view is bound, not later.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. Every clickable view here
    // forwards to the same onViewClicked, so any difference between buttons has to come from the
    // View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on are bound without listeners. findRequiredViewAsType does the lookup
    // and the cast in one step, with the same failure rules.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.svSoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svSoodsInfo'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvDanmaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_danmai_price, "field 'tvDanmaiPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvYoufei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tvYoufei'", TextView.class);
    target.tvHasSale = Utils.findRequiredViewAsType(source, R.id.tv_has_sale, "field 'tvHasSale'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.civShopPhoto = Utils.findRequiredViewAsType(source, R.id.civ_shop_photo, "field 'civShopPhoto'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // tvKefu and tvShop are DHTextView fields that also take clicks, so they go through the
    // two-step lookup and then get a listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", DHTextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", DHTextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvGreatEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_great_evaluate, "field 'tvGreatEvaluate'", TextView.class);
    target.lyMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.ly_more_evaluate, "field 'lyMoreEvaluate'", LinearLayout.class);
    // These three layouts are bound by id only, and nothing here attaches behaviour to them.
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly_3, "field 'ly3'", LinearLayout.class);
    target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly_4, "field 'ly4'", LinearLayout.class);
    target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly_5, "field 'ly5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_gg, "field 'lyGg' and method 'onViewClicked'");
    target.lyGg = Utils.castView(view, R.id.ly_gg, "field 'lyGg'", LinearLayout.class);
    lyGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // webView is bound as a field only, with no listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The description string must keep the field name btn_desc as the fragment declares it,
    // underscore included, so the error message points to the right field.
    view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btn_desc' and method 'onViewClicked'");
    target.btn_desc = Utils.castView(view, R.id.btn_desc, "field 'btn_desc'", Button.class);
    btnDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ly_collect, ly_share and btn_add_1 get a listener but no field in the fragment. The private
    // View kept here is the only reference this class has to them.
    view = Utils.findRequiredView(source, R.id.ly_collect, "method 'onViewClicked'");
    lyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_share, "method 'onViewClicked'");
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_1, "method 'onViewClicked'");
    btnAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after construction.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The rest of the method can still reach
    // the fragment, while any later call sees null and throws.
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 31 bound fields, so the destroyed view hierarchy is no longer held by the
    // fragment. Fragment code that touches these fields after unbind sees null.
    target.fabUpSlide = null;
    target.svSwitch = null;
    target.svSoodsInfo = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvGg = null;
    target.tvDanmaiPrice = null;
    target.tvGoodsName = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvYoufei = null;
    target.tvHasSale = null;
    target.tvNum1 = null;
    target.civShopPhoto = null;
    target.tvShopName = null;
    target.tvFansNum = null;
    target.tvGoodsNum = null;
    target.tvSales = null;
    target.tvKefu = null;
    target.tvShop = null;
    target.tvEvaluateNum = null;
    target.tvGreatEvaluate = null;
    target.lyMoreEvaluate = null;
    target.ly3 = null;
    target.ly4 = null;
    target.ly5 = null;
    target.lyGg = null;
    target.webView = null;
    target.btn_desc = null;

    // Each anonymous listener captures the fragment, so the listeners are detached. The views are
    // then dropped from this binding too.
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    lyGgView.setOnClickListener(null);
    lyGgView = null;
    btnDescView.setOnClickListener(null);
    btnDescView = null;
    lyCollectView.setOnClickListener(null);
    lyCollectView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    btnAdd1View.setOnClickListener(null);
    btnAdd1View = null;
  }
}
