/*
 * Shows one paged list of consumption records, with an amount in tvPrice. onCreate binds the
 * views, sets the layout manager, adapter, listeners and back button, and then requests page 1.
 * Each success appends its rows, moves page forward by one and shows the returned amount. A
 * failure only redraws the list. Pull-to-refresh empties the list and starts again at page 1.
 */
package com.lorrito.huatuan.core.ui.me.asset;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 消费积分
 * */
public class MyAssets1Activiyu extends BaseActivity {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Null until initData runs; the listeners and loadLogList use it, so initData must come before
     * both.
     */
    private MyConsumptionAdapter adapter = null;
    /**
     * The next page to request. It starts at 1 and goes back to 1 on refresh.
     */
    private int page = 1;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_asset1);
        // Binding comes before the init methods, since they use the bound fields.
        ButterKnife.bind(this);

        initViews();
        initData();
        initEvent();

        // The first request is sent only after the listeners are set.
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
                // Rows are cleared before page resets, so fresh results aren't appended to old
                // ones.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadLogList();
            }
        });

        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                finish();
            }
        });
    }

    private void loadLogList() {
        addSubscription(UserOutServer.Builder.getServer()
                .userAccountLog(12, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                    @Override
                    public void handleSuccess(MyConsumptionBean myConsumptionBean) {

                        adapter.addData(myConsumptionBean.getList());
                        // page moves only on success, so a failed load-more asks for the same page
                        // again.
                        page++;
                        // The amount is replaced by each response, so it shows the latest page's
                        // value.
                        tvPrice.setText(myConsumptionBean.getAmount());

                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure, page and rows are left as they were, and the list is just
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
