/*
 * Links AddressAdapter's four TextView fields to the matching views inside a given view, and later
 * releases them. The constructor runs first, on the UI thread. unbind() then sets the same fields
 * back to null and may be called only once.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AddressAdapter_ViewBinding implements Unbinder {
  private AddressAdapter target;

  @UiThread
  public AddressAdapter_ViewBinding(AddressAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The error message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter target = this.target;
    // A second unbind() fails here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvAddress = null;
  }
}
