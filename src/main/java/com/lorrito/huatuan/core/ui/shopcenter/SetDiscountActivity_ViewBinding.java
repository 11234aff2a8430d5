/*
 * Looks up SetDiscountActivity's rate field and submit button by id, assigns them, and nulls them
 * again in unbind.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class SetDiscountActivity_ViewBinding implements Unbinder {
  private SetDiscountActivity target;

  @UiThread
  public SetDiscountActivity_ViewBinding(SetDiscountActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDiscountActivity_ViewBinding(SetDiscountActivity target, View source) {
    this.target = target;

    target.tvZkbi = Utils.findRequiredViewAsType(source, R.id.tv_zkbi, "field 'tvZkbi'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDiscountActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZkbi = null;
    target.tvScan = null;
  }
}
