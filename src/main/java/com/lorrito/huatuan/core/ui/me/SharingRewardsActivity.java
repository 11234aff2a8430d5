/*
 * Paged list screen with summary figures above the list. onCreate binds views, installs a linear
 * layout manager and an empty MyConsumptionAdapter, wires refresh, load-more and navigation taps,
 * then fetches the first page. Each successful fetch passes its rows to the adapter, advances page
 * and overwrites the three summary texts. Refresh empties the adapter and restarts from page 1,
 * while load-more requests whatever page is next.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldadapter.me.MyConsumptionAdapter;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;
import com.lorrito.huatuan.utils.PerfectClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharingRewardsActivity extends BaseActivity {

    /**
     * Next page to request. It starts at 1 and moves only after a successful response, so a failed
     * fetch leaves the same page to be asked for again.
     */
    private int page = 1;

    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shop_share)
    TextView tvShopShare;
    @BindView(R.id.tv_buy_share)
    TextView tvBuyShare;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.tv_shop_ly)
    LinearLayout tvShopLy;
    @BindView(R.id.ly_vip_xf)
    LinearLayout lyVipXf;

    private MyConsumptionAdapter adapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_rewards);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        // The first fetch comes last because handleSuccess writes into adapter, which initData
        // creates.
        loadLogList();
    }


    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new MyConsumptionAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadLogList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Data is cleared and page is reset before the fetch, so the reply for page 1 does
                // not land after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadLogList();
            }
        });

        tvShopLy.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(BusinessPerformanceActivity.class);
            }
        });

        lyVipXf.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(VipConsumeActivity.class);
            }
        });

        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Example: onCreate asks for page 1 and leaves page at 2, a load-more then asks for 2 and
     * leaves 3, and a refresh resets page to 1.
     */
    private void loadLogList() {
        addSubscription(
                UserOutServer.Builder.getServer()
                        .userAccountLog(1, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                            @Override
                            public void handleSuccess(MyConsumptionBean data) {
                                adapter.addData(data.getList());
                                // Page advances only here, after the rows have been handed to the
                                // adapter.
                                page++;
                                // The summary texts are replaced on every page, so they always
                                // show the values from the latest response.
                                tvPrice.setText(data.getAmount());
                                tvShopShare.setText(data.getShop_share());
                                tvBuyShare.setText(data.getBuy_share());
                            }

                            // Failures are silently ignored on this screen.
                            @Override
                            public void handleFail(String msg) {
                            }
                        })
        );
    }
}
