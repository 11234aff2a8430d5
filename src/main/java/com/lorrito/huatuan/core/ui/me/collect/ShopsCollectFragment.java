/*
 * Lists the shops the user has collected in a RecyclerView and opens a shop's detail page on tap.
 * The base fragment inflates the layout named by setContent, and onCreateView binds the views onto
 * it. onActivityCreated then sets up the list, the adapter and the click handler, and fires one
 * request whose result is appended to the adapter. onDestroyView releases the view bindings.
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
import com.lorrito.huatuan.core.oldadapter.me.ShopsCollectAdapter;
import com.lorrito.huatuan.core.oldbean.me.yhq.ShopsCollectBean;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopsCollectFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int setContent() {
        return R.layout.fragment_goods_collect;
    }


    private int lastId;
    private ShopsCollectAdapter shopsCollectAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        // initData must come before initEvent, since the click listener is set on the adapter
        // created there.
        initEvent();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initEvent() {
        shopsCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailActivity.start(getContext(), shopsCollectAdapter.getItem(position).getId(), shopsCollectAdapter.getItem(position).getShop_name());
            }
        });
    }

    private void initData() {
        // A new adapter is created each time the view is built, so rows from an earlier view are
        // not carried over and addData starts from an empty list.
        shopsCollectAdapter = new ShopsCollectAdapter();
        listContent.setAdapter(shopsCollectAdapter);
    }

    private void initViews() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void loadData() {
        addSubscription(FavoritesoutServer.Builder.getServer()
                .favoritesshop(String.valueOf(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<ShopsCollectBean>() {
                    @Override
                    public void handleSuccess(List<ShopsCollectBean> shopsCollectBeans) {
                        shopsCollectAdapter.addData(shopsCollectBeans);
                    }

                    @Override
                    public void handleFail(String msg) {
                        // After the base handling of the failure, the adapter redraws the rows it
                        // already holds.
                        super.handleFail(msg);
                        shopsCollectAdapter.notifyDataSetChanged();
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; onCreateView binds them again if the
        // view is rebuilt.
        unbinder.unbind();
    }
}
