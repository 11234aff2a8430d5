/*
 * Binds MyConsumptionActivity's pager, radio group, three radio buttons, total text and back image
 * from a view tree, and clears them on unbind. No listeners are set here; the activity attaches
 * its own in initEvent. So unbind only nulls fields, and it can run once.
 */
package com.lorrito.huatuan.core.ui.me.consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class MyConsumptionActivity_ViewBinding implements Unbinder {
    private MyConsumptionActivity target;

    @UiThread
    public MyConsumptionActivity_ViewBinding(MyConsumptionActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must run
        // first, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConsumptionActivity_ViewBinding(MyConsumptionActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks the id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rbtn1 = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
        target.rbtn2 = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
        target.rbtn3 = Utils.findRequiredViewAsType(source, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivBacks = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConsumptionActivity target = this.target;
        // A second unbind fails here, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.radioGroup = null;
        target.rbtn1 = null;
        target.rbtn2 = null;
        target.rbtn3 = null;
        target.tvPrice = null;
        target.ivBacks = null;
    }
}
