/*
 * Connects BaoDanActivity's layout to its fields and routes clicks on the pay way button to
 * onViewClicked through a debouncing listener. The constructor looks up each view, and unbind
 * clears the fields and the listener. A second unbind throws.
 */
package com.lorrito.huatuan.core.ui.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class BaoDanActivity_ViewBinding implements Unbinder {
  private BaoDanActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view7f09007a;

  @UiThread
  public BaoDanActivity_ViewBinding(BaoDanActivity target) {
    // Without a given root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanActivity_ViewBinding(final BaoDanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, so the layout must contain all three views.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnSelPayWay = null;
    target.btnSubmit = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
