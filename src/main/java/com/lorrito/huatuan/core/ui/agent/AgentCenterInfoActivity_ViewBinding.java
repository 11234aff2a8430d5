/*
 * Binds the eight view fields of AgentCenterInfoActivity to the views with matching ids when
 * ButterKnife.bind(this) is called, and clears them again in unbind. The one-argument constructor
 * looks the views up under the window's decor view. The two-argument one does the lookups and
 * stores the target, so unbind can null the same fields.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class AgentCenterInfoActivity_ViewBinding implements Unbinder {
  private AgentCenterInfoActivity target;

  @UiThread
  public AgentCenterInfoActivity_ViewBinding(AgentCenterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCenterInfoActivity_ViewBinding(AgentCenterInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdderss = Utils.findRequiredViewAsType(source, R.id.tv_jiedao, "field 'tvAdderss'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFwfbl = Utils.findRequiredViewAsType(source, R.id.tv_fwfbl, "field 'tvFwfbl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCenterInfoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvName = null;
    target.tvAdderss = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.tvPhone = null;
    target.tvFwfbl = null;
  }
}
