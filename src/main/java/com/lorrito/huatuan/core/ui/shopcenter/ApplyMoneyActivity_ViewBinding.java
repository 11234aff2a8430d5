/*
 * Connects ApplyMoneyActivity's views, found by id under a root view, to its fields, and routes
 * clicks on four of them to its single onViewClicked method, which tells them apart by id. The
 * one-argument constructor uses the window's decor view as that root. Each clickable view is also
 * kept here so that unbind can remove its listener later. unbind clears every field and listener
 * and may run only once; a second call throws.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrito.huatuan.R;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and that null is what makes a second unbind fail.
	 */
	private ApplyMoneyActivity target;

	/**
	 * Held only so that unbind can detach their click listeners.
	 */
	private View btnSelBankCardView;
	private View btnTxLlView;
	private View btnTxAllView;
	private View btnSubmitView;

	@UiThread
	public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
		// Using the decor view lets every id in the activity's content be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
		this.target = target;

		View view;
		// Looks the view up by id, failing if it is missing, and the description string goes into
		// that failure message.
		view = Utils.findRequiredView(source, R.id.btn_sel_bank_card, "field 'btnSelBankCard' and method 'onViewClicked'");
		target.btnSelBankCard = Utils.castView(view, R.id.btn_sel_bank_card, "field 'btnSelBankCard'", Button.class);
		btnSelBankCardView = view;
		// ButterKnife's debouncing listener drops repeated taps that arrive in quick succession,
		// and every button forwards to the same handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_tx_ll, "field 'btnTxLl' and method 'onViewClicked'");
		target.btnTxLl = Utils.castView(view, R.id.btn_tx_ll, "field 'btnTxLl'", Button.class);
		btnTxLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views with no click handler are found and cast in one step and are not kept here.
		target.etTxJinE = Utils.findRequiredViewAsType(source, R.id.et_tx_jin_e, "field 'etTxJinE'", EditText.class);
		target.tvKtxed = Utils.findRequiredViewAsType(source, R.id.tv_ktxed, "field 'tvKtxed'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_tx_all, "field 'btnTxAll' and method 'onViewClicked'");
		target.btnTxAll = Utils.castView(view, R.id.btn_tx_all, "field 'btnTxAll'", Button.class);
		btnTxAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTxsm = Utils.findRequiredViewAsType(source, R.id.tv_txsm, "field 'tvTxsm'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		// The submit control is cast to TextView to match the type of its field in the activity.
		target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
		btnSubmitView = view;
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
		ApplyMoneyActivity target = this.target;
		// Guards against double unbinding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the activity's references to its views.
		target.btnSelBankCard = null;
		target.btnTxLl = null;
		target.etTxJinE = null;
		target.tvKtxed = null;
		target.btnTxAll = null;
		target.tvTxsm = null;
		target.btnSubmit = null;

		// Detaching each listener drops the anonymous listener that refers to the activity.
		btnSelBankCardView.setOnClickListener(null);
		btnSelBankCardView = null;
		btnTxLlView.setOnClickListener(null);
		btnTxLlView = null;
		btnTxAllView.setOnClickListener(null);
		btnTxAllView = null;
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;
	}
}
