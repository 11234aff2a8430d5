/*
 * Shows goods in a two-column grid, loaded page by page with a cursor. Each request copies filter
 * and adds last_id, and the reply supplies the next last_id, where -1 means there are no more
 * pages. First load and pull-to-refresh go through reload, which resets the cursor and clears the
 * list, while load-more calls loadGoods directly. Subclasses change what is listed by overriding
 * initFilter, or by replacing filter and calling reload; a null filter stops requests. Tapping an
 * item opens the detail page with its id.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.goodsout.GoodsListBean;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.oldadapter.goods.GoodsAdapter;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专区商品：按分类分页列出商品，点击进入商品详情；今日好货和搜索商品也用这个列表
 */
public class SpecialAreaActivity extends BaseActivity {
    /**
     * Protected so that subclasses can reach the refresh layout.
     */
    protected SmartRefreshLayout refrensh;
    private GoodsAdapter adapter;
    /**
     * 每页请求都带上的筛选条件，为null时不加载
     */
    protected Map<String, String> filter;
    /**
     * The paging cursor sent as last_id. A value of 0 asks for the first page, and after each
     * reply it holds the server's last_id.
     */
    private int lastId = 0;

    /**
     * cat_id goes into the default filter, and name is read back as the page title.
     */
    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, SpecialAreaActivity.class);
        intent.putExtra("cat_id", id);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        setTitle(getIntent().getStringExtra("title"));
        refrensh = findViewById(R.id.refrensh);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new GoodsAdapter();
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The enclosing-class qualifier is needed because the callback's parameter named
                // adapter hides the field.
                GoodsInfo2Activity.start(mContext, SpecialAreaActivity.this.adapter.getItem(position).getId());
            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        // filter must be set before the first reload, because loadGoods reads it.
        filter = initFilter();
        reload();
    }

    /**
     * The default filter holds only cat_id from the launching intent. Overrides may return null to
     * load nothing at first.
     */
    protected Map<String, String> initFilter() {
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", getIntent().getStringExtra("cat_id"));
        return map;
    }

    /**
     * 清空列表，从第一页重新加载
     */
    protected void reload() {
        lastId = 0;
        // The list is cleared before the request, so a failed first page leaves the grid empty.
        adapter.setNewData(null);
        loadGoods();
    }

    private void loadGoods() {
        // Without a filter, both the refresh and load-more indicators are closed so neither keeps
        // spinning.
        if (filter == null) {
            refrensh.finishRefresh();
            refrensh.finishLoadMore();
            return;
        }
        // Copying keeps last_id out of the shared filter map, so later searches or reloads start
        // from a clean filter.
        Map<String, String> map = new HashMap<>(filter);
        map.put("last_id", String.valueOf(lastId));
        addSubscription(GoodsoutServer.Builder.getServer().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GoodsListBean>(refrensh) {
                    @Override
                    public void handleSuccess(GoodsListBean bean) {
                        // The page is appended; for page one, reload has already emptied the list.
                        adapter.addData(bean.getList());
                        lastId = bean.getLast_id();
                        // For example, replies carrying last_id 37 and then -1 make the next
                        // load-more send 37, after which load-more is marked as having no more
                        // data.
                        if (lastId == -1)
                            refrensh.finishLoadMoreWithNoMoreData();
                    }
                }));
    }
}
