/*
 * Shows one paged list of the user's orders, filtered by a status passed in through newInstance,
 * and carries out per-order actions from the row buttons. Pages are fetched with lastId as a
 * cursor: an empty string asks for the first page and each reply supplies the id for the next.
 * Pull-to-refresh and any event posted on bus code 3 clear the list and start again from the first
 * page. Cancel, confirm receipt and delete go through change, whose success posts on code 3, so
 * every screen listening there reloads.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.oldadapter.me.OrderAdapter;
import com.lorrito.huatuan.core.oldbean.me.order.OrderBean;
import com.lorrito.huatuan.core.oldbean.me.order.OrderResultBean;
import com.lorrito.huatuan.rx.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的订单：一个订单状态的列表（-1全部 0待付款 1待发货 2待收货 3已完成 4已取消），last_id分页
 */
public class OrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView listContent;
    SmartRefreshLayout refrensh;
    OrderAdapter adapter = null;
    /**
     * Cursor for the next page; an empty string means the first page. Only refresh resets it.
     */
    private String lastId = "";
    private int status;

    public static OrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        listContent = view.findViewById(R.id.list_content);
        refrensh = view.findViewById(R.id.refrensh);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must have been set by newInstance; without them getArguments returns null
        // here.
        status = getArguments().getInt("status");
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter();
        listContent.setAdapter(adapter);
        initEvent();
        loadOrderList();
    }

    private void initEvent() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnGoodsClickListener(new OrderAdapter.OnGoodsClickListener() {
            @Override
            public void onClick(int position) {
                // A tap on a goods row inside an order opens that order's detail screen, using the
                // position the adapter reports.
                OrderInfoActivity.start(mContext, adapter.getData().get(position).getOrder_id());
            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // 订单有变化（取消、删除、收货、付款、售后）时各个状态的列表都重新加载
        addSubscription(RxBus.getDefault().toObservable(3, Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Runs on every post to code 3, including the ones this fragment's own change
                // makes, so the list that triggered an action also reloads.
                refresh();
            }
        }));
    }

    private void refresh() {
        // Clearing the rows and resetting the cursor before the request keeps the old rows from
        // staying in front of the newly appended first page.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        lastId = "";
        loadOrderList();
    }

    private void loadOrderList() {
        addSubscription(OrderOutServer.Builder.getServer().orderList(lastId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OrderResultBean>(refrensh) {
                    @Override
                    public void handleSuccess(OrderResultBean orderResultBean) {
                        // Example: the first call sends lastId "" with this fragment's status; a
                        // reply whose last_id is "57" makes the next load more send "57".
                        adapter.addData(orderResultBean.getList());
                        lastId = orderResultBean.getLast_id();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // Redraws after a failure, so a list that refresh has already cleared
                        // shows its emptied state.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public int setContent() {
        return R.layout.fragment_order;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean orderBean = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ly_1:
                OrderInfoActivity.start(mContext, orderBean.getOrder_id());
                break;
            case R.id.tv_1:
                //取消订单
                change(OrderInServer.Builder.getServer().cancelOrder(orderBean.getOrder_id()));
                break;
            case R.id.tv_4:
                // The tv_4 action depends on the order's status string: "0" pays, "2" confirms
                // receipt, "-2" and "-3" open the details, "3" and "4" delete; any other status
                // does nothing.
                switch (orderBean.getOrder_status()) {
                    // Payment is handed to the host activity, so this branch needs the fragment to
                    // be inside OrderActivity.
                    case "0":
                        //去付款
                        ((OrderActivity) getActivity()).payOrder(orderBean.getOrder_id());
                        break;
                    case "2":
                        //确认收货
                        change(OrderInServer.Builder.getServer().takeDelivery(orderBean.getOrder_id()));
                        break;
                    case "-2":
                    case "-3":
                        OrderInfoActivity.start(mContext, orderBean.getOrder_id());
                        break;
                    case "3":
                    case "4":
                        //删除订单
                        change(OrderInServer.Builder.getServer().deleteOrder(orderBean.getOrder_id()));
                        break;
                }
                break;
        }
    }

    /**
     * 取消、删除、确认收货：成功后通知各列表刷新
     */
    private void change(Observable<BaseObjResult<Object>> request) {
        // Every action follows this flow: the request runs off the main thread and, on success,
        // posts this list's status on code 3. The list is not edited here; it refills through the
        // bus.
        addSubscription(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        // The payload is the status, but the code 3 receivers in this fragment and
                        // in OrderInfoActivity ignore it and reload in every case.
                        RxBus.getDefault().post(3, status);
                    }
                }));
    }
}
