/*
 * Collects a name, shows the signed-in user's phone, and sends both as an agent application. On
 * success a dialog confirms, and closing it finishes the screen. onCreate binds the views, fills
 * in the phone and back-navigation handler, and requests the fee list. The submit button and the
 * agreement link both go through one click method that switches on the view id.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.widgets.XEditText;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentinServer;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldbean.PccData;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.oldbean.near.IndustryBean;
import com.lorrito.huatuan.core.oldbean.shopcenter.BaoDanBean;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.utils.TextViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAgentActivity extends BaseActivity {
    @BindView(R.id.title)
    Toolbar title;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    private PccData province;
    private PccData city;
    private PccData county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
        ButterKnife.bind(this);
        initEvent();
        loadBaoDanList();
    }

    private void initEvent() {
        // The phone comes from the UserInfo singleton, so submit sends whatever value it held when
        // the screen opened.
        tvPhone.setText(UserInfo.getInstance().getPhone());
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Bound to both ids by the generated binding. Any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.btn_submit, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_xieyi:
                // Opens the agreement in the app's web screen with the given title and page
                // address.
                WebToolsActivity.startWebActivity(this, "服务商协议", "http://www.agent-portal.example/index.php/Api/Articleout/articleDetail.html?id=12");
                break;
        }
    }

    /**
     * Requests the fee list on an io thread and delivers the result to handleSuccess on the main
     * thread.
     */
    private void loadBaoDanList() {
        addSubscription(ShopoutServer.Builder.getServer().feeList().observeOn(
                AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<BaoDanBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BaoDanBean> result) {
                        for (int i = 0; i < result.size(); i++) {
                            IndustryBean fee = new IndustryBean();
                            fee.setName("服务费" + result.get(i).getPercent1() + "%");
                            fee.setId(result.get(i).getId());
                        }
                    }
                }));
    }


    private void submit() {
        Map<String, String> params = new HashMap<>(7);
        // Returns before any request is built if either the name field or the phone text is empty,
        // so no partly filled application is sent.
        if (TextViewUtils.isEmptyWithToash(etName, tvPhone)) {
            return;
        }

        // Only these two keys are sent, even though the map is sized for seven entries.
        params.put("realname", TextViewUtils.getText(etName));
        params.put("phone", TextViewUtils.getText(tvPhone));

        addSubscription(AgentinServer.Builder.getServer().addAgent(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The screen stays open until the user presses OK on the confirmation
                        // dialog.
                        new ZQShowView(mContext).setText("提交完成").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                })
        );
    }
}
