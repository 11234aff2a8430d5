/*
 * Serves as one tab of the queued-order screen. It lists queued orders of the type given to
 * newInstance, pages them by a string lastId cursor with pull-to-refresh and load-more, and lets a
 * row's tv_search button cancel that order. onActivityCreated reads the type, adds a divider,
 * creates the adapter, registers listeners and loads the first page with an empty cursor. After a
 * cancel succeeds a dialog appears, and its OK button clears the rows and reloads from the start.
 */
package com.lorrito.huatuan.core.ui.shopcenter.order;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ishuangniu.customeview.recyclerview.Divider;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.core.oldadapter.me.ShopQueueOrderAdapter;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 店铺-- 排队订单
 */

public class ShopQueueOrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    Unbinder unbinder;

@BindView(R.id.list_content)
RecyclerView listContent;
@BindView(R.id.refrensh)
SmartRefreshLayout refrensh;

    private ShopQueueOrderAdapter adapter = null;
    /**
     * Paging cursor sent with every request. An empty value asks for the first page, and each
     * reply replaces it with its last_id.
     */
    private String lastId = "";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int type = 0;





public static ShopQueueOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShopQueueOrderFragment fragment = new ShopQueueOrderFragment();
        fragment.setArguments(args);
        return fragment;
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
        }

@Override
public int setContent() {
        return R.layout.fragment_shop_queue_order;
        }

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData sets type before any request, and initViews creates the adapter that initEvent
        // then uses.
        initData();
        initViews();
        initEvent();
        lastId = "";
        loadQueueOrders();
        }

private void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        }

private void initViews() {
        // Adds a divider of height 3 in bgDefaultColor between rows.
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(3).build());
        adapter = new ShopQueueOrderAdapter();
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
        }

private void initEvent() {
        adapter.setOnItemChildClickListener(this);


        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            loadQueueOrders();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Rows are emptied and the cursor reset before requesting, so the first page is not
            // appended to old rows.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            lastId = "";
            loadQueueOrders();
        }
    });
        }

private void loadQueueOrders() {
        // Sends the cursor, this tab's type and the fixed value 2.
        addSubscription(OrderOutServer.Builder.getServer().pd_order(lastId, type, 2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObjSubscriber<QueuedOrderBean>(refrensh) {
@Override
public void handleSuccess(QueuedOrderBean bean) {
        adapter.addData(bean.getList());
        // The cursor is stored as the server returns it, with no parsing, and is sent back
        // unchanged on the next load-more.
        lastId = bean.getLast_id();
        }

@Override
public void handleFail(String message) {
        // Failure leaves the rows and cursor as they were and only redraws the list.
        adapter.notifyDataSetChanged();
        }
        }));
        }
@Override
public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields that were set in onCreateView.
        unbinder.unbind();
        }

@Override
public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on tv_search act; they cancel the queued order in that row. position indexes
        // this.adapter's data, whose rows are QueuedOrderBean.ListBean.
        if (view.getId() == R.id.tv_search) {
            // 取消排队
            addSubscription(ShopinServer.Builder.getServer().shopBackOrder(this.adapter.getData().get(position).getOrder_id())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObjSubscriber<Object>() {
// Only success is handled here, so a failed cancel leaves the list unchanged and shows no
// ZQShowView.
@Override
public void handleSuccess(Object result) {
        // Inside this callback, adapter is the onItemChildClick parameter, the adapter that
        // reported the click, which is the one registered in initEvent.
        new ZQShowView(mContext)
        .setText("取消成功")
        .setOkListener(new OnOkListener() {
@Override
public void onOk() {
        // Reloads from the start, so the cancelled entry leaves the list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        lastId = "";
        loadQueueOrders();
        }
        })
        .show();
        }
        }));
        }
        }
        }
