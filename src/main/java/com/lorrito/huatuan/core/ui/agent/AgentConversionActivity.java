/*
 * Lets an agent convert an entered amount by sending it to the m2am endpoint. Tapping submit
 * checks that the field is not empty and then calls conversion. conversion sends the text on an io
 * thread and, on success, shows a dialog whose OK button closes the activity.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentinServer;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentConversionActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_conversion);
        ButterKnife.bind(this);
        initViews();
        // initEvent runs after ButterKnife.bind, because it sets a listener on btnSubmit.
        initEvent();
    }

    private void initViews() {
        setTitle("额度转换");
    }

    private void initEvent() {
        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only emptiness is checked here. Any other text, such as "abc" or "-5", is passed
                // as it is to m2am.
                if (TextUtils.isEmpty(TextViewUtils.getText(etMoney))) {
                    ToastUtils.showLongSafe("请输入要转换的交易积分");
                    return;
                }
                conversion();
            }
        });
    }

    private void conversion() {
        // The raw text of etMoney is sent, not a parsed number, and it is read again here after
        // the click check.
        addSubscription(AgentinServer.Builder.getServer()
                .m2am(TextViewUtils.getText(etMoney))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        // The screen stays open until OK is pressed on the dialog; only then does
                        // finish run.
                        new ZQShowView(mContext)
                                .setText("转换成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                }));
    }
}
