/*
 * Paged list screen. Each load asks ShopoutServer.shopAccountLog for the current page, appends the
 * returned list to the adapter and advances page. onCreate loads the first page, pull-to-load-more
 * fetches the next one, and pull-to-refresh empties the list and restarts at page 1. The refresh
 * callbacks and the loader share the adapter, so initData must run before any load.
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
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldadapter.me.MyConsumptionAdapter;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoneyDetailActivity extends BaseActivity {


    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.list_content)
    RecyclerView listContent;

    private MyConsumptionAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detai);
        ButterKnife.bind(this);
        initViews();
        initData();
        loadIncomeList();
    }


    private void initViews() {
        setTitle("收益明细");

        listContent.setLayoutManager(new LinearLayoutManager(mContext));

        // These callbacks use adapter, which initData assigns only after this line. That works
        // because they fire on user gestures, which come after onCreate finishes.
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadIncomeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list stays empty while the reload is in flight. page is reset so the next
                // call fetches page 1.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadIncomeList();
            }
        });
    }


    private void initData() {
        adapter = new MyConsumptionAdapter();
        listContent.setAdapter(adapter);
    }


    /**
     * The next page to request, starting at 1. It advances only in handleSuccess, so a failed load
     * is retried with the same number. For example, after pages 1 and 2 load, page is 3, and a
     * load-more requests page 3.
     */
    private int page = 1;

    private void loadIncomeList() {
        addSubscription(ShopoutServer.Builder.getServer()
                .shopAccountLog("1",page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh){
                    @Override
                    public void handleSuccess(MyConsumptionBean bean) {
                        adapter.addData(bean.getList());
                        page++;
                    }
                    @Override
                    public void handleFail(String content) {
                        super.handleFail(content);
                    }}));
    }
}
