/*
 * Attaches the views of the shop-info screen to the fields of a ShopCenterInfoActivity and routes
 * seven of those views' taps to the activity's single onClick method. The constructor looks up
 * each view by id under one root view, stores it in the activity, and keeps its own reference to
 * every view that gets a click listener. unbind() reverses this: it clears the activity's view
 * fields and then takes the listeners off the saved views. The constructor must run once before
 * unbind(), and unbind() may only run once per binding.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class ShopCenterInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private ShopCenterInfoActivity target;

    /**
     * Separate references to the seven clickable views, kept so unbind() can still reach them
     * after it has nulled the activity's own fields.
     */
    private View tvPClickView;
    private View tvSClickView;
    private View tvXClickView;
    private View btnShopAddressClickView;
    private View btnSelHangyeClickView;
    private View ivUploadClickView;
    private View btnSubmitClickView;

    @UiThread
    public ShopCenterInfoActivity_ViewBinding(ShopCenterInfoActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCenterInfoActivity_ViewBinding(final ShopCenterInfoActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up once, cast into the field,
        // saved, and given its listener.
        View view;
        // ButterKnife throws if the id is absent under source or the view is not an EditText; the
        // quoted text names the field in that error.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etShopOw = Utils.findRequiredViewAsType(source, R.id.et_shop_ow, "field 'etShopOw'", EditText.class);
        // Looking up the plain View first and casting separately lets the same object serve as
        // both the typed field and the listener owner.
        view = Utils.findRequiredView(source, R.id.tv_p, "field 'tvP' and method 'onClick'");
        target.tvP = Utils.castView(view, R.id.tv_p, "field 'tvP'", TextView.class);
        tvPClickView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap yields one
        // onClick call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same target.onClick with the tapped view, so the
                // activity has to tell the seven sources apart from the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_s, "field 'tvS' and method 'onClick'");
        target.tvS = Utils.castView(view, R.id.tv_s, "field 'tvS'", TextView.class);
        tvSClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
        target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
        tvXClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop_address, "field 'btnShopAddress' and method 'onClick'");
        target.btnShopAddress = Utils.castView(view, R.id.btn_shop_address, "field 'btnShopAddress'", Button.class);
        btnShopAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sel_hangye, "field 'btnSelHangye' and method 'onClick'");
        target.btnSelHangye = Utils.castView(view, R.id.btn_sel_hangye, "field 'btnSelHangye'", Button.class);
        btnSelHangyeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
        target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        ivUploadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last four views are bound as fields only; taps on them are not routed to onClick.
        target.ivUpload1 = Utils.findRequiredViewAsType(source, R.id.iv_upload1, "field 'ivUpload1'", ImageView.class);
        target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card1, "field 'ivCard1'", ImageView.class);
        target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card2, "field 'ivCard2'", ImageView.class);
        target.btn_sel_fwfbl = Utils.findRequiredViewAsType(source, R.id.btn_sel_fwfbl, "field 'btn_sel_fwfbl'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so its fields can still be cleared after this.target is
        // nulled.
        ShopCenterInfoActivity target = this.target;
        // A second unbind() finds target null and throws instead of failing later on the
        // already-cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's hold on views from the torn-down layout.
        target.etShopName = null;
        target.etPhone = null;
        target.etShopOw = null;
        target.tvP = null;
        target.tvS = null;
        target.tvX = null;
        target.btnShopAddress = null;
        target.btnSelHangye = null;
        target.etDesc = null;
        target.ivUpload = null;
        target.listUpload = null;
        target.btnSubmit = null;
        target.ivUpload1 = null;
        target.ivCard1 = null;
        target.ivCard2 = null;
        target.btn_sel_fwfbl = null;

        // Removing each listener drops the anonymous listener's reference back to the activity;
        // the saved view reference is then cleared too.
        tvPClickView.setOnClickListener(null);
        tvPClickView = null;
        tvSClickView.setOnClickListener(null);
        tvSClickView = null;
        tvXClickView.setOnClickListener(null);
        tvXClickView = null;
        btnShopAddressClickView.setOnClickListener(null);
        btnShopAddressClickView = null;
        btnSelHangyeClickView.setOnClickListener(null);
        btnSelHangyeClickView = null;
        ivUploadClickView.setOnClickListener(null);
        ivUploadClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
