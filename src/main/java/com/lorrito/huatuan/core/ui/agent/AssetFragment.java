/*
 * Shows a paged list of account log entries for the status passed to newInstance, inside a
 * pull-to-refresh layout. Views are bound in onCreateView and released in onDestroyView.
 * onActivityCreated then reads the status, installs a fresh adapter and refresh listeners, and
 * loads page 1. Each successful response appends its rows and advances page, so load-more asks for
 * the next page and refresh clears the rows and goes back to 1.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldadapter.me.MyAssetAdapter;
import com.lorrito.huatuan.core.oldbean.me.ZiChanBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssetFragment extends BaseFragment {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    private String deal_type = "";
    Unbinder unbinder;
    /**
     * Set from the fragment arguments in initView and sent as the first request parameter on every
     * load.
     */
    private int status;

    /**
     * Puts status in the arguments bundle, which the system keeps when it re-creates the fragment.
     */
    public static AssetFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        AssetFragment fragment = new AssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so that onDestroyView can clear the bound fields when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView has bound the views, so listContent and refrensh are set.
        // A view built again (a pager page coming back) has a new empty adapter: start again at page 1.
        page = 1;
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAssetList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                assetAdapter.getData().clear();
                assetAdapter.notifyDataSetChanged();
                page = 1;
                loadAssetList();
            }
        });
    }

    MyAssetAdapter assetAdapter = null;
    private int page = 1;

    private void loadAssetList() {
        // The request uses the current page, and page only moves on in handleSuccess. A failed
        // load leaves it unchanged, so the next load-more asks for the same page again.
        addSubscription(UserOutServer.Builder.getServer().accountLog(status, 3, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {

                    @Override
                    public void handleSuccess(ZiChanBean result) {
                        assetAdapter.addData(result.getList());
                        // For example, page is 1 after onActivityCreated; the first response
                        // appends its rows and sets page to 2, and the next load-more requests
                        // page 2.
                        page++;
                    }
                }));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the fragment comes back to the front. assetAdapter is set in
        // onActivityCreated, which runs before onResume.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listContent and refrensh, so the views must not be used again until onCreateView
        // binds a new view.
        unbinder.unbind();
    }
}
