/*
 * Binds etMoney and btnSubmit of AgentConversionActivity to their layout views and nulls them in
 * unbind. The one-argument constructor searches under the window's decor view.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AgentConversionActivity_ViewBinding implements Unbinder {
  private AgentConversionActivity target;

  @UiThread
  public AgentConversionActivity_ViewBinding(AgentConversionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentConversionActivity_ViewBinding(AgentConversionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has a different class.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentConversionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnSubmit = null;
  }
}
