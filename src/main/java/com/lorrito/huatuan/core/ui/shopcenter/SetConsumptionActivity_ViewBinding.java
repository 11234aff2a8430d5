/*
 * Looks up SetConsumptionActivity's three view fields by id, assigns them, and clears them again
 * in unbind.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class SetConsumptionActivity_ViewBinding implements Unbinder {
  private SetConsumptionActivity target;

  @UiThread
  public SetConsumptionActivity_ViewBinding(SetConsumptionActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetConsumptionActivity_ViewBinding(SetConsumptionActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is not found or the view is not a TextView.
    target.etKssl = Utils.findRequiredViewAsType(source, R.id.et_kssl, "field 'etKssl'", TextView.class);
    target.etKss2 = Utils.findRequiredViewAsType(source, R.id.et_kss2, "field 'etKss2'", TextView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetConsumptionActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKssl = null;
    target.etKss2 = null;
    target.tvScan = null;
  }
}
