/*
 * Binds the nine views of the shop list screen into the activity's fields by id and nulls them all
 * on unbind. The one-argument constructor uses the window's decor view as the search root, so
 * setContentView must already have run.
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

public class AgentYwShopInfoAcyivity_ViewBinding implements Unbinder {
    private AgentYwShopInfoAcyivity target;

    @UiThread
    public AgentYwShopInfoAcyivity_ViewBinding(AgentYwShopInfoAcyivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentYwShopInfoAcyivity_ViewBinding(AgentYwShopInfoAcyivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type. A layout change therefore fails here at bind time,
        // not later at first use.
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
        target.rlTitles = Utils.findRequiredViewAsType(source, R.id.rl_titles, "field 'rlTitles'", RelativeLayout.class);
        target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
        target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentYwShopInfoAcyivity target = this.target;
        // target doubles as the bound flag: it is read, checked and nulled before the fields are
        // cleared, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
        target.rlTitles = null;
        target.ivBacks = null;
        target.tvRights = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvShopNum = null;
        target.tvSy = null;
    }
}
