/*
 * Shows a paged account log for one status in a RecyclerView inside a SmartRefreshLayout.
 * newInstance stores the status in the arguments. onActivityCreated reads it, builds the list and
 * adapter, hooks up the refresh and load-more listeners, and loads the first page. page names the
 * next page to fetch: each successful load appends its list to the adapter and advances page.
 * Refresh clears the list and goes back to page 1.
 */
package com.lorrito.huatuan.core.ui.me.consumption;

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
import com.lorrito.huatuan.core.oldadapter.me.MyConsumptionAdapter;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyConsumptionFragment extends BaseFragment {

    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;

    /**
     * A new adapter replaces this one in each onActivityCreated; all loads append to the current
     * adapter.
     */
    MyConsumptionAdapter adapter = null;

    private int status;
    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;

    public static MyConsumptionFragment newInstance(int status) {
        Bundle args = new Bundle();
        // Keeping status in the arguments rather than only in a field lets it survive when the
        // fragment manager re-creates the fragment.
        args.putInt("status", status);
        MyConsumptionFragment fragment = new MyConsumptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_consumption;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // status must be read before loadLogList, which sends it.
        status = getArguments().getInt("status");
        // The pager rebuilds this view when its tab comes back, with a new empty adapter: start again at page 1.
        page = 1;
        initView();
        initData();
        initEvent();
        loadLogList();
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new MyConsumptionAdapter();
        listContent.setAdapter(adapter);

    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which the last successful load has already
                // advanced.
                loadLogList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before page is reset, so the page-1 response is
                // appended to an empty list rather than after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadLogList();
            }
        });
    }


    /**
     * 获取记录列表数据
     *
     */
    private void loadLogList() {

        addSubscription(UserOutServer.Builder.getServer().userAccountLog(status, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                    @Override
                    public void handleSuccess(MyConsumptionBean myConsumptionBean) {

                        adapter.addData(myConsumptionBean.getList());
                        // The page advances only on success, so after a failed load the next
                        // load-more asks for the same page. For example, after pages 1 and 2 load,
                        // page is 3; if page 3 fails, page stays 3.
                        page++;
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the adapter just redraws its current rows.
                        adapter.notifyDataSetChanged();
                    }
                }));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }


}
