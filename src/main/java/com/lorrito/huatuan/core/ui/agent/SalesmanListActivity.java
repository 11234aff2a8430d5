/*
 * Lists the agent's salesmen, page by page, with a last_id cursor. Each onStart clears the list,
 * resets the cursor and loads the first page, so the list is rebuilt every time the screen comes
 * back into view. Pull-to-refresh does the same, and load-more requests the next page with the
 * stored cursor. Tapping a salesman opens AgentYwShopInfoAcyivity with that salesman's user id.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldadapter.me.SalesmanListAdapter;
import com.lorrito.huatuan.core.oldbean.me.SalesmanListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 业务员列表：每次显示时从第一页重新加载（添加的业务员随即出现），点击查看该业务员的商家
 */
public class SalesmanListActivity extends BaseActivity {
    private SmartRefreshLayout refrensh;
    private SalesmanListAdapter adapter = null;
    /**
     * Empty means the first page; handleSuccess overwrites it with each page's last_id.
     */
    private String lastId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        setTitle("业务员列表");
        refrensh = findViewById(R.id.refrensh);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SalesmanListAdapter();
        listContent.setAdapter(adapter);
        // No load here: onStart, which runs right after onCreate, makes the first request.
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing before the reload matters because onStart runs on every return to this screen;
        // without it, the first page would be appended again below the old rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        lastId = "";
        loadSalesmen();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadSalesmen();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId = "";
                loadSalesmen();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the typed adapter field to read the salesman entry at the tapped position.
                SalesmanListBean.ListBean bean = SalesmanListActivity.this.adapter.getData().get(position);
                AgentYwShopInfoAcyivity.start(mContext, bean.getUser_id());
            }
        });
    }

    private void loadSalesmen() {
        addSubscription(AgentoutServer.Builder.getServer().salesList(lastId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SalesmanListBean>(refrensh) {
                    @Override
                    public void handleSuccess(SalesmanListBean bean) {
                        // Only a success updates lastId, so after a failed request the next
                        // load-more asks for the same page again.
                        lastId = bean.getLast_id();
                        adapter.addData(bean.getList());
                    }
                }));
    }
}
