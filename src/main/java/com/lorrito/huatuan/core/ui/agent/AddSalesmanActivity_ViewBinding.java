/*
 * Connects AddSalesmanActivity's five view fields to the views with matching ids and clears them
 * again in unbind. Each lookup requires its view, so a layout missing one of these ids fails at
 * bind time with the quoted field description. Nulling the fields means the activity no longer
 * holds the views.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AddSalesmanActivity_ViewBinding implements Unbinder {
  private AddSalesmanActivity target;

  @UiThread
  public AddSalesmanActivity_ViewBinding(AddSalesmanActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSalesmanActivity_ViewBinding(AddSalesmanActivity target, View source) {
    this.target = target;

    target.rlTitles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rlTitles'", LinearLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSalesmanActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitles = null;
    target.ivBacks = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSearch = null;
  }
}
