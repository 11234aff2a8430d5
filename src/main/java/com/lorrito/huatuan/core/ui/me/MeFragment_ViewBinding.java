/*
 * Wires a MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores typed references in the fragment's fields, and gives 22 views a debounced click listener;
 * every one of these listeners forwards to the single target.onViewClicked(View). The views are
 * also kept in this class's own fields so that unbind() can later detach their listeners. unbind()
 * must run once, after the constructor: it clears the fragment's 14 view fields and every
 * listener, and a second call throws.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.DHTextView;
import com.lorrito.huatuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and the clickable views between construction and unbind(); each instance
 * serves one binding of one view hierarchy.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value means the bindings are
   * already released.
   */
  private MeFragment target;
  /**
   * Each View field below keeps a view that received a click listener, so unbind() can remove it.
   * Where a typed fragment field also exists, both refer to the same object.
   */
  private View userPhotoView;
  private View nicknameView;
  private View wdfsView;
  private View wdxfView;
  private View pdjlView;
  private View fxzView;
  private View szView;
  private View tghbView;
  private View kfView;
  private View gxslView;
  private View pdsmView;
  private View yhxyView;
  private View logoutView;
  private View shopCenterView;
  private View agentCenterView;
  private View moneyView;
  private View order1View;
  private View order2View;
  private View order3View;
  private View afterSaleView;
  private View txView;
  private View pdddView;

  /**
   * Must run on the UI thread, with source being the fragment's root view. A missing id or a wrong
   * view type throws during lookup, so the layout and the field types have to match.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each block assigns it the next clickable view before that view is
    // cast and stored.
    View view;
    // tvVipLevel and listContent get fields only and no click listener.
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    // The description string is used only in the error message when the id is missing; it names
    // both the field and the handler this view feeds.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView, so the layout must use that class
    // for iv_user_photo.
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    userPhotoView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks while its static enabled flag is off
    // and turns the flag back on with a post to the main thread. A fast double tap therefore
    // reaches onViewClicked only once, and the flag is shared by every such listener in the app.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked has to tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view: no fragment field is set, only the listener, and the view is kept so
    // unbind() can detach it. wdxf, sz, tghb, kf, gxsl, pdsm, yhxy, tx and pddd follow the same
    // form.
    view = Utils.findRequiredView(source, R.id.tv_wdfs, "method 'onViewClicked'");
    wdfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdxf, "method 'onViewClicked'");
    wdxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdjl, "field 'tvPdjl' and method 'onViewClicked'");
    target.tvPdjl = Utils.castView(view, R.id.tv_pdjl, "field 'tvPdjl'", TextView.class);
    pdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxz, "field 'tvFxz' and method 'onViewClicked'");
    target.tvFxz = Utils.castView(view, R.id.tv_fxz, "field 'tvFxz'", TextView.class);
    fxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sz, "method 'onViewClicked'");
    szView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tghb, "method 'onViewClicked'");
    tghbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'onViewClicked'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gxsl, "method 'onViewClicked'");
    gxslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdsm, "method 'onViewClicked'");
    pdsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both center entries must be DHTextView in the layout, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.tv_shop_center, "field 'tvShopCenter' and method 'onViewClicked'");
    target.tvShopCenter = Utils.castView(view, R.id.tv_shop_center, "field 'tvShopCenter'", DHTextView.class);
    shopCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_center, "field 'tvAgentCenter' and method 'onViewClicked'");
    target.tvAgentCenter = Utils.castView(view, R.id.tv_agent_center, "field 'tvAgentCenter'", DHTextView.class);
    agentCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order1, "field 'tvOrder1' and method 'onViewClicked'");
    target.tvOrder1 = Utils.castView(view, R.id.tv_order1, "field 'tvOrder1'", TextView.class);
    order1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order2, "field 'tvOrder2' and method 'onViewClicked'");
    target.tvOrder2 = Utils.castView(view, R.id.tv_order2, "field 'tvOrder2'", TextView.class);
    order2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order3, "field 'tvOrder3' and method 'onViewClicked'");
    target.tvOrder3 = Utils.castView(view, R.id.tv_order3, "field 'tvOrder3'", TextView.class);
    order3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx, "method 'onViewClicked'");
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pddd, "method 'onViewClicked'");
    pdddView = view;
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
    MeFragment target = this.target;
    // Guards against a second unbind(): target is set to null just below, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 14 view fields set in the constructor, so the fragment no longer points at views
    // from a destroyed hierarchy; the order of these assignments does not matter.
    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.tvVipLevel = null;
    target.tvPdjl = null;
    target.tvFxz = null;
    target.tvLogout = null;
    target.tvShopCenter = null;
    target.listContent = null;
    target.tvAgentCenter = null;
    target.tvMoney = null;
    target.tvOrder1 = null;
    target.tvOrder2 = null;
    target.tvOrder3 = null;
    target.tvAfterSale = null;

    // Removing each listener drops the anonymous objects that capture target, so the views stop
    // keeping the fragment reachable; the stored reference is then cleared as well.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    wdfsView.setOnClickListener(null);
    wdfsView = null;
    wdxfView.setOnClickListener(null);
    wdxfView = null;
    pdjlView.setOnClickListener(null);
    pdjlView = null;
    fxzView.setOnClickListener(null);
    fxzView = null;
    szView.setOnClickListener(null);
    szView = null;
    tghbView.setOnClickListener(null);
    tghbView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    gxslView.setOnClickListener(null);
    gxslView = null;
    pdsmView.setOnClickListener(null);
    pdsmView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    shopCenterView.setOnClickListener(null);
    shopCenterView = null;
    agentCenterView.setOnClickListener(null);
    agentCenterView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    order1View.setOnClickListener(null);
    order1View = null;
    order2View.setOnClickListener(null);
    order2View = null;
    order3View.setOnClickListener(null);
    order3View = null;
    afterSaleView.setOnClickListener(null);
    afterSaleView = null;
    txView.setOnClickListener(null);
    txView = null;
    pdddView.setOnClickListener(null);
    pdddView = null;
  }
}
