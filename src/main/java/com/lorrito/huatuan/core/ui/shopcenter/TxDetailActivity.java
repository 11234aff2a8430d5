/*
 * Shows a paged list of account-log entries with pull-to-refresh and load-more. A page counter
 * decides which page each request asks for. Each successful response adds its rows to the end of
 * the list and moves the counter forward, and refresh empties the list and starts again from page
 * 1.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TxDetailActivity extends BaseActivity {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    private MyConsumptionAdapter adapter=null;
    /**
     * The next page to request: it starts at 1, goes up by one after each successful load, and
     * goes back to 1 on refresh.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_detail);
        // Binding must come before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        initData();
        loadTxList();
    }

    private void initViews() {
        setTitle("提现明细");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the page the counter now holds; after the first load, page is 2, so the
                // first load-more asks for page 2.
                loadTxList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Empties the list and redraws it before resetting the counter, so the page-1
                // response starts a fresh list; the screen stays empty until that response
                // arrives.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page=1;
                loadTxList();
            }
        });
    }

    private void initData() {
        adapter= new MyConsumptionAdapter();
        listContent.setAdapter(adapter);
    }

    private void loadTxList() {
        // The first, second and fourth arguments are fixed and only page changes; the refresh
        // layout is passed to the subscriber.
        addSubscription(UserOutServer.Builder.getServer().shopAccountLog("19","6",page,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                    @Override
                    public void handleSuccess(MyConsumptionBean myConsumptionBean) {
                        adapter.addData(myConsumptionBean.getList());
                        // The counter only goes up on success: after pages 1 and 2 load it is 3,
                        // and a failed request leaves it as it was, so the next load-more asks for
                        // the same page again.
                        page++;
                    }

                    // A failure is ignored here, so the list and the page counter stay unchanged.
                    @Override
                    public void handleFail(String error) {

                    }
                }));
    }

}
