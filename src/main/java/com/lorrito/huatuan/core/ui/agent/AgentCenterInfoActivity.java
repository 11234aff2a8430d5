/*
 * Shows the signed-in agent's profile. The phone number comes at once from the local UserInfo
 * singleton, and the other fields fill in when the agentInfo request returns. onCreate binds the
 * views, wires the toolbar and then starts the request. The response is delivered on the main
 * thread and handed to setViewData, which writes its fields into the bound TextViews.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.oldbean.agent.AgentIndexBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    Toolbar title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jiedao)
    TextView tvAdderss;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_fwfbl)
    TextView tvFwfbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center_info);
        ButterKnife.bind(this);
        // initEvent must run after ButterKnife.bind, because it uses tvPhone and title, which stay
        // null until they are bound.
        initEvent();

        loadAgentInfo();
    }

    private void initEvent() {
        tvPhone.setText(UserInfo.getInstance().getPhone());
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The request runs on an io thread and its result is observed on the main thread, so
     * setViewData runs where views may be updated. The subscription is handed to addSubscription.
     */
    private void loadAgentInfo() {
        addSubscription(AgentoutServer.Builder.getServer()
                .agentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AgentIndexBean>(mContext) {
                    @Override
                    public void handleSuccess(AgentIndexBean bean) {
                        setViewData(bean);
                    }
                }));
    }

    /**
     * Copies six response fields into the views. tvPhone is not touched here, so it keeps the
     * value set in initEvent.
     */
    private void setViewData(AgentIndexBean bean) {
        tvName.setText(bean.getRealname());
        tvProvince.setText(bean.getProvince());
        tvCity.setText(bean.getCity());
        tvCounty.setText(bean.getDistrict());
        tvAdderss.setText(bean.getAgent_area());
        tvFwfbl.setText(bean.getShop_fee_name());
    }
}
