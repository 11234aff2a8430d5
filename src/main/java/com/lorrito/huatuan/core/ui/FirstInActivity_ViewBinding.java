/*
 * Binds FirstInActivity's three annotated view fields to views found by id, and clears them again
 * on unbind. It is the generated ButterKnife binding for that activity.
 */
package com.lorrito.huatuan.core.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class FirstInActivity_ViewBinding implements Unbinder {
  private FirstInActivity target;

  @UiThread
  public FirstInActivity_ViewBinding(FirstInActivity target) {
    // Looks up the views under the window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstInActivity_ViewBinding(FirstInActivity target, View source) {
    this.target = target;

    // The required lookup throws if an id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    target.btnLjty = Utils.findRequiredViewAsType(source, R.id.btn_ljty, "field 'btnLjty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstInActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.btnLjty = null;
  }
}
