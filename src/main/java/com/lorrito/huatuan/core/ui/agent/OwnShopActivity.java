/*
 * Lists the shops under the agent's account, page by page. loadShopList sends the stored lastId,
 * appends the returned shops and saves the new last_id for the next call. Pull-to-refresh clears
 * the list and resets lastId to empty before loading, while load-more simply calls again with the
 * current cursor. Tapping a shop opens AgentShopInfoAcyivity with that shop's user id.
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
import com.lorrito.huatuan.core.oldadapter.me.OwnShopAdapter;
import com.lorrito.huatuan.core.oldbean.me.OwnShopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拥有的店铺：服务商名下的店铺，按last_id分页，点击查看该店铺的收益
 */
public class OwnShopActivity extends BaseActivity {
    private SmartRefreshLayout refrensh;
    private OwnShopAdapter adapter = null;
    /**
     * Empty text asks for the first page; after that it holds the last_id of the newest page
     * received.
     */
    private String lastId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list);
        setTitle("拥有的店铺");
        refrensh = findViewById(R.id.refrensh);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OwnShopAdapter();
        listContent.setAdapter(adapter);
        initEvent();
        // Loads only once, on create, so coming back to this screen does not reload the list,
        // unlike the salesman list.
        loadShopList();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadShopList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and lastId reset before the load; otherwise the refreshed
                // first page would be appended after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId = "";
                loadShopList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's typed adapter field rather than the callback's raw
                // parameter, to get an OwnShopBean.ShopListBean.
                OwnShopBean.ShopListBean bean = OwnShopActivity.this.adapter.getData().get(position);
                AgentShopInfoAcyivity.start(OwnShopActivity.this, bean.getUser_id(), null);
            }
        });
    }

    private void loadShopList() {
        addSubscription(AgentoutServer.Builder.getServer().agentShopList(lastId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OwnShopBean>(refrensh) {
                    @Override
                    public void handleSuccess(OwnShopBean bean) {
                        // lastId is replaced before the rows are added; the next load-more sends
                        // it as it is.
                        lastId = bean.getLast_id();
                        adapter.addData(bean.getShop_list());
                    }
                }));
    }
}
