/*
 * Wires the views of ApplyShopActivity's layout into the activity's fields and routes their
 * clicks, then takes those links apart again. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. For sixteen of the views it also attaches a
 * debouncing click listener that forwards to the single target.onViewClicked(View). Those sixteen
 * views are also kept in private fields here, because unbind() needs them to detach the listeners.
 * Construction must come after the activity's content view exists, and unbind() may run only once.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class ApplyShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() nulls it, and unbind() reads
   * null as the sign that the bindings are already cleared.
   */
  private ApplyShopActivity target;

  /**
   * One reference per clickable view, held only so unbind() can remove its listener. Views bound
   * without a listener, such as the EditTexts, get no field here.
   */
  private View tvSelYyzzView;
  private View tvSelSfzZmView;
  private View tvSfzFmView;
  private View tvBankImgView;
  private View ivYyzzView;
  private View ivSfzZmView;
  private View ivSfzFmView;
  private View ivBankImgView;
  private View tvSelAddressXxView;
  private View tvProvinceView;
  private View tvCityView;
  private View tvCountyView;
  private View tvSelIndustryView;
  private View tvSubmitView;
  private View tvUrlView;
  private View tvSelFuBlView;

  /**
   * Convenience form that searches the whole window. The decor view is the window's root, so it
   * contains the layout set by setContentView. Calling this before setContentView leaves the ids
   * unfound, and the first lookup throws.
   */
  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run in field order and the first failure
   * propagates, so a missing view leaves earlier fields set and later ones null.
   */
  @UiThread
  public ApplyShopActivity_ViewBinding(final ApplyShopActivity target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable view is fetched untyped first, so the same
    // instance can be both cast into its field and given the listener.
    View view;
    // If the id is absent under source, this throws IllegalStateException naming the field and
    // method, rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_sel_yyzz, "field 'tvSelYyzz' and method 'onViewClicked'");
    // castView checks the view against TextView and throws with the field description on a
    // mismatch. A change of widget type in the layout therefore fails here, at bind time.
    target.tvSelYyzz = Utils.castView(view, R.id.tv_sel_yyzz, "field 'tvSelYyzz'", TextView.class);
    // Kept for unbind(); without it the listener could not be cleared later.
    tvSelYyzzView = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks on any view
    // bound this way until it re-enables on the next pass of the main thread's queue. A quick
    // double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. Every clickable view here calls this same method, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_sfz_zm, "field 'tvSelSfzZm' and method 'onViewClicked'");
    target.tvSelSfzZm = Utils.castView(view, R.id.tv_sel_sfz_zm, "field 'tvSelSfzZm'", TextView.class);
    tvSelSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz_fm, "field 'tvSfzFm' and method 'onViewClicked'");
    target.tvSfzFm = Utils.castView(view, R.id.tv_sfz_fm, "field 'tvSfzFm'", TextView.class);
    tvSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_img, "field 'tvBankImg' and method 'onViewClicked'");
    target.tvBankImg = Utils.castView(view, R.id.tv_bank_img, "field 'tvBankImg'", TextView.class);
    tvBankImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ImageView bindings follow the same pattern; only the cast type differs from the
    // TextViews above.
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
    target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'ivSfzZm' and method 'onViewClicked'");
    target.ivSfzZm = Utils.castView(view, R.id.iv_sfz_zm, "field 'ivSfzZm'", ImageView.class);
    ivSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_fm, "field 'ivSfzFm' and method 'onViewClicked'");
    target.ivSfzFm = Utils.castView(view, R.id.iv_sfz_fm, "field 'ivSfzFm'", ImageView.class);
    ivSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_img, "field 'ivBankImg' and method 'onViewClicked'");
    target.ivBankImg = Utils.castView(view, R.id.iv_bank_img, "field 'ivBankImg'", ImageView.class);
    ivBankImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_address_xx, "field 'tvSelAddressXx' and method 'onViewClicked'");
    target.tvSelAddressXx = Utils.castView(view, R.id.tv_sel_address_xx, "field 'tvSelAddressXx'", TextView.class);
    tvSelAddressXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click listener, so findRequiredViewAsType does the lookup and the cast in
    // one step and no private field is kept.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_industry, "field 'tvSelIndustry' and method 'onViewClicked'");
    target.tvSelIndustry = Utils.castView(view, R.id.tv_sel_industry, "field 'tvSelIndustry'", TextView.class);
    tvSelIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditTexts carry no listener; they only need clearing in unbind().
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'etLxr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_url, "field 'tvUrl' and method 'onViewClicked'");
    target.tvUrl = Utils.castView(view, R.id.tv_url, "field 'tvUrl'", TextView.class);
    tvUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sel_fu_bl, "field 'tvSelFuBl' and method 'onViewClicked'");
    target.tvSelFuBl = Utils.castView(view, R.id.tv_sel_fu_bl, "field 'tvSelFuBl'", TextView.class);
    tvSelFuBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSfzhm = Utils.findRequiredViewAsType(source, R.id.et_sfzhm, "field 'etSfzhm'", EditText.class);
    target.etShopZgxfje = Utils.findRequiredViewAsType(source, R.id.et_shop_zgxfje, "field 'etShopZgxfje'", EditText.class);
    target.etShopZdxfje = Utils.findRequiredViewAsType(source, R.id.et_shop_zdxfje, "field 'etShopZdxfje'", EditText.class);
    target.etYhkh = Utils.findRequiredViewAsType(source, R.id.et_yhkh, "field 'etYhkh'", EditText.class);
    target.etKhhmc = Utils.findRequiredViewAsType(source, R.id.et_khhmc, "field 'etKhhmc'", EditText.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
    // activity.
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
  }

  /**
   * Reverses the constructor. It releases the activity's view fields, then detaches the listeners,
   * which capture target, from the sixteen stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyShopActivity target = this.target;
    // this.target is null only after an earlier call. Continuing would call setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as spent even if a later step throws.
    this.target = null;

    // All twenty-seven fields set by the constructor are nulled, including the ones without
    // listeners.
    target.tvSelYyzz = null;
    target.tvSelSfzZm = null;
    target.tvSfzFm = null;
    target.tvBankImg = null;
    target.ivYyzz = null;
    target.ivSfzZm = null;
    target.ivSfzFm = null;
    target.ivBankImg = null;
    target.tvSelAddressXx = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.scrollView = null;
    target.tvSelIndustry = null;
    target.etShopName = null;
    target.etLxr = null;
    target.etPhone = null;
    target.etDescription = null;
    target.tvSubmit = null;
    target.tvUrl = null;
    target.tvSelFuBl = null;
    target.etSfzhm = null;
    target.etShopZgxfje = null;
    target.etShopZdxfje = null;
    target.etYhkh = null;
    target.etKhhmc = null;
    target.listUpload = null;

    // Each listener is removed before its reference is dropped. Left attached, it would keep the
    // activity reachable through the view.
    tvSelYyzzView.setOnClickListener(null);
    tvSelYyzzView = null;
    tvSelSfzZmView.setOnClickListener(null);
    tvSelSfzZmView = null;
    tvSfzFmView.setOnClickListener(null);
    tvSfzFmView = null;
    tvBankImgView.setOnClickListener(null);
    tvBankImgView = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    ivSfzZmView.setOnClickListener(null);
    ivSfzZmView = null;
    ivSfzFmView.setOnClickListener(null);
    ivSfzFmView = null;
    ivBankImgView.setOnClickListener(null);
    ivBankImgView = null;
    tvSelAddressXxView.setOnClickListener(null);
    tvSelAddressXxView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    tvCountyView = null;
    tvSelIndustryView.setOnClickListener(null);
    tvSelIndustryView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvUrlView.setOnClickListener(null);
    tvUrlView = null;
    tvSelFuBlView.setOnClickListener(null);
    tvSelFuBlView = null;
  }
}
