/*
 * Shows the user's favorited goods in a vertical list and opens the goods detail screen when a row
 * is tapped. The layout comes from setContent, ButterKnife binds listContent in onCreateView, and
 * onActivityCreated builds the adapter, wires the click handler and starts one request through
 * FavoritesoutServer. The reply is delivered on the main thread and appended to the adapter, and
 * the subscription is handed to the base class through addSubscription.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.FavoritesoutServer;
import com.lorrito.huatuan.core.oldadapter.me.GoodsCollectAdapter;
import com.lorrito.huatuan.core.oldbean.me.CollectResultBean;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.lorrito.huatuan.utils.QuickAdapterUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏的商品，点击打开商品详情
 */
public class GoodsCollectFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Held so onDestroyView can release the binding; it is assigned in onCreateView, so that must
     * have run first.
     */
    Unbinder unbinder;
    private GoodsCollectAdapter goodsCollectAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_goods_collect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returned, which is why super must run before this
        // line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        goodsCollectAdapter = new GoodsCollectAdapter();
        // The empty view stays visible while the adapter holds no items, for example when the
        // request returns an empty list.
        goodsCollectAdapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(getActivity()));
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        listContent.setAdapter(goodsCollectAdapter);
        goodsCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo2Activity.start(getContext(), goodsCollectAdapter.getItem(position).getId());
            }
        });
        loadData();
    }

    private void loadData() {
        addSubscription(FavoritesoutServer.Builder.getServer()
                .favorites("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<CollectResultBean>() {
                    @Override
                    public void handleSuccess(List<CollectResultBean> list) {
                        // addData appends to whatever the adapter already holds; the list starts
                        // empty here because the adapter is created just before loadData runs.
                        goodsCollectAdapter.addData(list);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound listContent field; this must run once per onCreateView, since the
        // binding throws when it is unbound twice.
        unbinder.unbind();
    }
}
