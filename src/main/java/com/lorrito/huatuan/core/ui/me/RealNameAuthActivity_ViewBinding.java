/*
 * Connects a RealNameAuthActivity to the views of its window. The constructor looks up eleven
 * required views by id and stores them in the activity's fields. It also hooks the title toolbar,
 * the add view and the get-code button to the activity's single onViewClicked handler. Those three
 * clickable views are kept in this object as well, so unbind can detach their listeners after the
 * activity's fields are cleared. The binding lives from construction until one unbind call, which
 * drops every reference in both directions; a second call throws.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.ClearEditText;
import com.ishuangniu.customeview.widgets.XEditText;
import com.lorrito.huatuan.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind relies on that to detect a repeated call.
   */
  private RealNameAuthActivity target;

  private View titleView;
  private View addView;
  private View getAuthCodeView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searches the whole decor view, so it only works once the activity's content view has been
    // set. A required id missing from it makes the lookup throw IllegalStateException carrying the
    // quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Found as a plain View first so the same reference can be cast into the field, kept in
    // titleView and given a listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", Toolbar.class);
    titleView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", XEditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", XEditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", XEditText.class);
    target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_phone_code, "field 'lyPhoneCode'", LinearLayout.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.title = null;
    target.etName = null;
    target.etIdCard = null;
    target.etBankCard = null;
    target.etPhoneNum = null;
    target.lyContent = null;
    target.btnAdd = null;
    target.btnGetAuthCode = null;
    target.lyPhoneCode = null;
    target.etAuthCode = null;

    // Listeners are removed through the stored views, not through the target's fields, because
    // those fields were nulled just above.
    titleView.setOnClickListener(null);
    titleView = null;
    addView.setOnClickListener(null);
    addView = null;
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
  }
}
