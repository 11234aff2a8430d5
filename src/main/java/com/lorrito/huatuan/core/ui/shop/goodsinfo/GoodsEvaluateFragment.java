/*
 * Lists reviews of one goods item, ten per page, with 1-based page numbers. The first load and
 * load-more both fetch the current page, and page only advances after a successful reply, so after
 * a failure the next load-more asks for the same page again. Refresh resets to page 1 and empties
 * the list before loading.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.oldadapter.shop.GoodsCommentAdapter;
import com.lorrito.huatuan.core.oldbean.shop.CommentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情页的"评价"：商品评价列表，分页加载
 */
public class GoodsEvaluateFragment extends BaseFragment {
    private SmartRefreshLayout refresh;
    private GoodsCommentAdapter adapter;
    private String goodsId;
    /**
     * The next page to request. It starts at 1 and is only incremented after a page has been
     * added.
     */
    private int page = 1;

    /**
     * goodsId travels in the arguments so it is still there when the fragment is recreated.
     */
    public static Fragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", id);
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_evaluate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before any request, because loadData sends it.
        goodsId = getArguments().getString("goodsId");
        refresh = getView().findViewById(R.id.refresh);
        RecyclerView listContent = getView().findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodsCommentAdapter();
        // An empty list shows the no-data layout.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_data, listContent, false));
        listContent.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list emptied before loading, so page 1 is not appended
                // after old reviews.
                page = 1;
                adapter.setNewData(null);
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        addSubscription(GoodsoutServer.Builder.getServer()
                .goodsComment(goodsId, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<CommentBean>(refresh) {
                    @Override
                    public void handleSuccess(List<CommentBean> data) {
                        adapter.addData(data);
                        // For example, after pages 1 and 2 succeed, page is 3 and the list holds
                        // at most 20 reviews.
                        page++;
                    }
                }));
    }
}
