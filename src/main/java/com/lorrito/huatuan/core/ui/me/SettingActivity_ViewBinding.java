/*
 * Binds SettingActivity to its window. One field, tvVersion, is filled, and nine further views are
 * looked up only to hang a debouncing click listener on each that forwards to the activity's
 * onViewClicked. The activity declares no fields for those nine views, so they are held in private
 * fields here. unbind walks them to remove each listener before dropping the references.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SettingActivity target;

  private View xieyiView;
  private View xsxieyiView;
  private View changePayPwdView;
  private View realNameView;
  private View versionInfoView;
  private View changePhoneView;
  private View checkVersionView;
  private View loginPwdView;
  private View changePayPwdLlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views from the decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names only the method, so a missing view raises an error that points at
    // onViewClicked rather than at a field.
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    xieyiView = view;
    // Every listener forwards to the same handler, whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xsxieyi, "method 'onViewClicked'");
    xsxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd, "method 'onViewClicked'");
    changePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "method 'onViewClicked'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'onViewClicked'");
    versionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_version, "method 'onViewClicked'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of nine lookups. Adding a click target means adding a lookup here, a field
    // above and a removal in unbind, plus the id in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd_ll, "method 'onViewClicked'");
    changePayPwdLlView = view;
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
    SettingActivity target = this.target;
    // A repeated unbind throws instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Listeners are detached so the views stop referencing the activity that each anonymous
    // listener captured.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    xsxieyiView.setOnClickListener(null);
    xsxieyiView = null;
    changePayPwdView.setOnClickListener(null);
    changePayPwdView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    versionInfoView.setOnClickListener(null);
    versionInfoView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    changePayPwdLlView.setOnClickListener(null);
    changePayPwdLlView = null;
  }
}
