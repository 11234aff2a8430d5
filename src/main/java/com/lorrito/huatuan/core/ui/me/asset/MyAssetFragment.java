/*
 * Shows one page of a paged account-log list, filtered by the status passed to newInstance.
 * onActivityCreated reads status, sets up the list, adapter and refresh listener, and then
 * requests the first page. Each successful response appends its rows to assetAdapter and moves
 * page forward by one. Pull-to-refresh empties the list and starts again at page 1. The fields
 * page, status and assetAdapter are shared by all of these steps.
 */
package com.lorrito.huatuan.core.ui.me.asset;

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

public class MyAssetFragment extends BaseFragment {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;
    MyAssetAdapter assetAdapter = null;

    /**
     * The next page to ask for; it only grows on success, so a failed load-more retries the same
     * page.
     */
    private int page = 1;
    /**
     * Copied from the arguments in initView; the fragment must be made with newInstance, or there
     * are no arguments to read.
     */
    private int status;


    /**
     * Keeping status in the arguments lets the system re-create the fragment with the same filter.
     */
    public static MyAssetFragment newInstance(int status) {

        Bundle args = new Bundle();

        args.putInt("status", status);
        MyAssetFragment fragment = new MyAssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view the base class returns, so the ids must exist there; the unbinder
        // is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. status and the layout manager are set first, then the adapter and
        // listeners, and only then is the first page requested.
        // A view built again (a pager page coming back) has a new empty adapter: start again at page 1.
        page = 1;
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        // Must be set before loadAssetList, because the request sends it.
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
                // Old rows are cleared before page resets, so page 1 results aren't mixed with
                // earlier pages.
                assetAdapter.getData().clear();
                assetAdapter.notifyDataSetChanged();
                page = 1;
                loadAssetList();
            }
        });
    }

    private void loadAssetList() {
        addSubscription(UserOutServer.Builder.getServer()
                .accountLog(status, 1, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {
                    @Override
                    public void handleSuccess(ZiChanBean ziChanBean) {

                        assetAdapter.addData(ziChanBean.getList());
                        // For example, after pages 1 and 2 succeed, page is 3, and the next
                        // load-more asks for page 3.
                        page++;
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in onActivityCreated, which runs before onResume, so it isn't
        // null here.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; the next onCreateView binds them again.
        unbinder.unbind();
    }
}
