/*
 * Binds the seven view fields of AgentShopInfoAcyivity, including the refresh layout and the
 * circular header image, to their layout views, and nulls them in unbind. The one-argument
 * constructor searches from the window's decor view; the two-argument one takes any root view.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.huatuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentShopInfoAcyivity_ViewBinding implements Unbinder {
  private AgentShopInfoAcyivity target;

  @UiThread
  public AgentShopInfoAcyivity_ViewBinding(AgentShopInfoAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentShopInfoAcyivity_ViewBinding(AgentShopInfoAcyivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view cannot be cast to the named class. A
    // layout lacking any of these ids therefore fails at bind time rather than later.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.rlTitles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rlTitles'", RelativeLayout.class);
    target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentShopInfoAcyivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.rlTitles = null;
    target.ivBacks = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
