/*
 * Binds the views inside the shop header layout to the fields of a ShopFragment.HeaderViewHolder,
 * and later clears them again. The constructor looks up each view id in the given source view and
 * stores the typed result in the matching holder field. unbind() sets those same fields to null.
 * After unbind the holder keeps no view references, and the binding cannot be used again.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.VerticalScrollTextView;
import com.youth.banner.Banner;
import com.lorrito.huatuan.R;

public class ShopFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It stays set from the constructor until unbind() runs,
   * and unbind() uses null here to detect a second call.
   */
  private ShopFragment.HeaderViewHolder target;

  /**
   * Runs on the UI thread with the header's inflated root as source. Every lookup is required: if
   * an id is missing from the layout, or its view has the wrong class, ButterKnife throws and
   * names the field by its description string. So the constructor either fills all 23 fields or
   * fails.
   */
  @UiThread
  public ShopFragment$HeaderViewHolder_ViewBinding(ShopFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error message when this lookup fails.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", RecyclerView.class);
    target.vstvArtical = Utils.findRequiredViewAsType(source, R.id.vstv_artical, "field 'vstvArtical'", VerticalScrollTextView.class);
    target.tvGengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    target.listToday = Utils.findRequiredViewAsType(source, R.id.list_today, "field 'listToday'", RecyclerView.class);
    target.ad4Title1 = Utils.findRequiredViewAsType(source, R.id.ad4_title_1, "field 'ad4Title1'", TextView.class);
    target.ad4Title2 = Utils.findRequiredViewAsType(source, R.id.ad4_title_2, "field 'ad4Title2'", TextView.class);
    target.ad4Title3 = Utils.findRequiredViewAsType(source, R.id.ad4_title_3, "field 'ad4Title3'", TextView.class);
    target.ad4Title4 = Utils.findRequiredViewAsType(source, R.id.ad4_title_4, "field 'ad4Title4'", TextView.class);
    target.ad4Con1 = Utils.findRequiredViewAsType(source, R.id.ad4_con_1, "field 'ad4Con1'", TextView.class);
    target.ad4Con2 = Utils.findRequiredViewAsType(source, R.id.ad4_con_2, "field 'ad4Con2'", TextView.class);
    target.ad4Con3 = Utils.findRequiredViewAsType(source, R.id.ad4_con_3, "field 'ad4Con3'", TextView.class);
    target.ad4Con4 = Utils.findRequiredViewAsType(source, R.id.ad4_con_4, "field 'ad4Con4'", TextView.class);
    target.tvGdhh = Utils.findRequiredViewAsType(source, R.id.tv_gdhh, "field 'tvGdhh'", TextView.class);
    target.ivAd41Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_1_img, "field 'ivAd41Img'", ImageView.class);
    target.ivAd42Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_2_img, "field 'ivAd42Img'", ImageView.class);
    target.ivAd43Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_3_img, "field 'ivAd43Img'", ImageView.class);
    target.ivAd44Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_4_img, "field 'ivAd44Img'", ImageView.class);
    target.ivAd45Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_5_img, "field 'ivAd45Img'", ImageView.class);
    target.ivAd46Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_6_img, "field 'ivAd46Img'", ImageView.class);
    target.ivAd47Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_7_img, "field 'ivAd47Img'", ImageView.class);
    target.ivAd48Img = Utils.findRequiredViewAsType(source, R.id.iv_ad4_8_img, "field 'ivAd48Img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so the state is already marked as unbound while the
    // fields are reset.
    this.target = null;

    target.banner1 = null;
    target.banner2 = null;
    target.listFl = null;
    target.vstvArtical = null;
    target.tvGengduo = null;
    target.listToday = null;
    target.ad4Title1 = null;
    target.ad4Title2 = null;
    target.ad4Title3 = null;
    target.ad4Title4 = null;
    target.ad4Con1 = null;
    target.ad4Con2 = null;
    target.ad4Con3 = null;
    target.ad4Con4 = null;
    target.tvGdhh = null;
    target.ivAd41Img = null;
    target.ivAd42Img = null;
    target.ivAd43Img = null;
    target.ivAd44Img = null;
    target.ivAd45Img = null;
    target.ivAd46Img = null;
    target.ivAd47Img = null;
    target.ivAd48Img = null;
  }
}
