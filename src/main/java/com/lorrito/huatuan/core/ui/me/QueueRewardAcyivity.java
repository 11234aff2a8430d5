/*
 * Shows a paged list from UserOutServer.userAccountLog, called with the fixed first argument 6 and
 * the current page, along with an amount shown in tvPrice. The page field is state shared across
 * calls: it starts at 1, and each successful load appends the returned list and moves page on by
 * one, so load-more asks for the next page. A pull-to-refresh clears the adapter and resets page
 * to 1 before it reloads. onCreate builds the adapter before the first loadLogList, because the
 * success handler adds rows to it.
 */
package com.lorrito.huatuan.core.ui.me;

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

public class QueueRewardAcyivity extends BaseActivity {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private MyConsumptionAdapter adapter = null;
    /**
     * Next page to request. It moves on only after a success, so a failed load asks for the same
     * page again next time.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_reward);

        ButterKnife.bind(this);

        initViews();

        initData();

        initEvent();

        loadLogList();
    }


    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化数据 包括适配器
     */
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
                // Clearing the list before resetting page keeps old rows from mixing with the new
                // page 1. If the reload fails, the list stays empty.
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


        addSubscription(UserOutServer.Builder.getServer().userAccountLog(6,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                    @Override
                    public void handleSuccess(MyConsumptionBean bean) {

                        // Rows are only appended, never replaced, so this step depends on
                        // onRefresh having cleared the data first. tvPrice always shows the amount
                        // from the latest response.
                        adapter.addData(bean.getList());

                        page++;
                        tvPrice.setText(bean.getAmount());
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure only a redraw happens, and page is left unchanged.
                        adapter.notifyDataSetChanged();
                    }

                }
        ));
    }
}
