/*
 * Binds UserInfoActivity's nine view fields and routes clicks on the photo, the change-photo
 * button and the save button to its onViewClicked. The constructor that takes only the activity
 * uses its window decor view as root. Three of the views are also kept in fields. That lets
 * unbind, after nulling the activity's fields, still remove their click listeners. unbind throws
 * if called a second time.
 */
package com.lorrito.huatuan.core.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ishuangniu.customeview.widgets.XEditText;
import com.lorrito.huatuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * These hold the three clickable views from binding until unbind, the only place they are
     * read. They are needed because the activity's fields are nulled before the listeners are
     * removed.
     */
    private View view2131296405;
    private View view2131296360;
    private View view2131296373;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fetches the view untyped so it can both be cast into the field and
        // receive the listener. castView throws if the view is not a CircleImageView.
        view = Utils.findRequiredView(source, R.id.civ_photo, "field 'civPhoto' and method 'onViewClicked'");
        target.civPhoto = Utils.castView(view, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
        view2131296405 = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a double tap does not open two pickers. All three listeners forward the
        // clicked view to the same handler, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_photo, "field 'btnChangePhoto' and method 'onViewClicked'");
        target.btnChangePhoto = Utils.castView(view, R.id.btn_change_photo, "field 'btnChangePhoto'", Button.class);
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        target.rlDj = Utils.findRequiredViewAsType(source, R.id.rl_dj, "field 'rlDj'", RelativeLayout.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", XEditText.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        view2131296373 = view;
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
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civPhoto = null;
        target.btnChangePhoto = null;
        target.tvUserName = null;
        target.tvUserType = null;
        target.rlDj = null;
        target.etNickName = null;
        target.tvRealName = null;
        target.tvIdCard = null;
        target.btnSave = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity held by
        // these views.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}
