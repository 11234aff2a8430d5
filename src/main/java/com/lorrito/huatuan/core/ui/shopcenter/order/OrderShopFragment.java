/*
 * Lists one shop's orders with pull-to-refresh and load-more paging. newInstance stores the status
 * and shop id as arguments. onActivityCreated reads them, sets up the list and adapter, registers
 * the listeners and requests the first page. Each request sends the shop id and the lastId cursor,
 * appends the returned rows and keeps the server's next cursor, so the next load-more continues
 * from there. Refresh empties the rows and resets the cursor to 0 first. Views are bound in
 * onCreateView, which runs before onActivityCreated touches them.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldadapter.shopcenter.OrderShopAdapter;
import com.lorrito.huatuan.core.oldbean.me.order.OrderShopBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderShopFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    Unbinder unbinder;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    private OrderShopAdapter orderAdapter;
    private int status;
    /**
     * Paging cursor: 0 asks for the first page, each reply replaces it, and -1 means the last page
     * has arrived.
     */
    private int lastId = 0;
    private String shopId = "";

    @Override
    public int setContent() {
        return R.layout.fragment_shop_order;
    }

    public static OrderShopFragment newInstance(int status, String shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("shop_id", shopId);
        OrderShopFragment fragment = new OrderShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be made through newInstance.
        status = getArguments().getInt("status");
        shopId = getArguments().getString("shop_id");
        initView();
        initData();
        // initEvent registers a listener on orderAdapter, so initData must have created the
        // adapter first.
        initEvent();
        loadOrderList();
    }

    private void initEvent() {
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Rows are cleared and the cursor reset before the request, so the first page is
                // not appended after stale rows.
                orderAdapter.getData().clear();
                orderAdapter.notifyDataSetChanged();
                lastId = 0;
                loadOrderList();
            }
        });
        orderAdapter.setOnItemChildClickListener(this);

    }

    private void initData() {
        orderAdapter = new OrderShopAdapter();
        listContent.setAdapter(orderAdapter);
    }

    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can drop the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // orderAdapter exists here because onActivityCreated runs before the first onResume.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void loadOrderList() {
        addSubscription(ShopoutServer.Builder.getServer().shopOrder(shopId, String.valueOf(lastId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OrderShopBean>(refrensh) {
                    @Override
                    public void handleSuccess(OrderShopBean bean) {
                        orderAdapter.addData(bean.getList());
                        // parseInt throws NumberFormatException if last_id is not a whole number,
                        // and by then the rows are already added.
                        lastId = Integer.parseInt(bean.getLast_id());
                        // -1 marks the last page
                        if (lastId == -1) {
                            // Marks load-more as exhausted in the refresh layout, so no request is
                            // made with -1 as the cursor.
                            refrensh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void handleFail(String message) {
                        // On failure the rows and cursor stay as they were, and the list is only
                        // redrawn.
                        orderAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
