/*
 * Fills the upload button field of AfterSaleActivity's footer holder from the inflated footer
 * view, and clears it on unbind. The holder's constructor triggers this through ButterKnife.bind
 * with the footer view as root, so the lookup searches only that footer, not the activity layout.
 * Calling unbind twice throws IllegalStateException.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AfterSaleActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private AfterSaleActivity.FooterViewHolder target;

  @UiThread
  public AfterSaleActivity$FooterViewHolder_ViewBinding(AfterSaleActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
