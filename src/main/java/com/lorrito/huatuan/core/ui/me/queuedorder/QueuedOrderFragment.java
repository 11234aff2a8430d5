/*
 * Lists the queued orders of one status in a RecyclerView inside a refresh layout, loading them
 * from the server page by page with a cursor. onActivityCreated reads the status from the
 * arguments, sets up the list and listeners, and then requests the first page. Each successful
 * response appends its rows and stores the server's last_id as the cursor for the next load-more,
 * while a pull-to-refresh clears the rows and the cursor first. Tapping a row's share views
 * fetches a poster link for that order, passes it to UMShareUtils.sharedLink and reports the share
 * to the server.
 */
package com.lorrito.huatuan.core.ui.me.queuedorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.umeng.socialize.media.UMImage;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldadapter.me.QueuedOrderAdapter;
import com.lorrito.huatuan.core.oldbean.me.PosterBean;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;
import com.lorrito.huatuan.utils.umeng.UMShareUtils;
import com.lorrito.huatuan.utils.umeng.ZQUMShareListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueuedOrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    Unbinder unbinder;
    /**
     * Created in initData; initEvent and loadOrderList use it, so it must exist before they run.
     */
    QueuedOrderAdapter adapter = null;
    /**
     * Paging cursor sent with each request: empty asks for the first page, and afterwards it holds
     * the last_id of the latest page received.
     */
    private String lastId = "";
    private String url = "";
    /**
     * Status sent with every list request, read from the arguments set by newInstance.
     */
    private int status;

    /**
     * The status goes into the arguments Bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static QueuedOrderFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        QueuedOrderFragment fragment = new QueuedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before loadOrderList, because the request carries it.
        status = getArguments().getInt("status");
        initView();
        // initData must come before initEvent, which registers listeners on the adapter that
        // initData creates.
        initData();
        initEvent();
        loadOrderList();
    }


    private void initView() {
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new QueuedOrderAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.setOnItemChildClickListener(this);
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current lastId, so the request continues after the last page received.
                loadOrderList();
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows leave the screen at once, and the cursor restarts for the reload.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId = "";
                loadOrderList();
            }
        });
    }

    private void loadOrderList() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the adapter is only changed on the UI thread.
        addSubscription(OrderOutServer.Builder.getServer().pd_order(lastId, status,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<QueuedOrderBean>(refrensh) {

                    @Override
                    public void handleSuccess(QueuedOrderBean orderListBean) {
                        // addData appends rather than replaces. If the first page brings 10 rows,
                        // its last_id becomes the cursor, and the next load-more adds the
                        // following rows below them.
                        adapter.addData(orderListBean.getList());
                        lastId = orderListBean.getLast_id();
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure the rows stay as they were and are only redrawn.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }


    @Override
    public int setContent() {
        return R.layout.fragment_queued_order;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row area ly_1 and tv_fenxiang both start the same share. The method's adapter
        // parameter hides the field, so this.adapter is named to get the row's bean.
        switch (view.getId()) {
            case R.id.ly_1:
            case R.id.tv_fenxiang:
                sharePoster(QueuedOrderFragment.this.adapter.getData().get(position).getOrder_id());
                break;
        }
    }

    private void sharePoster(String order_id) {
        addSubscription(Pubout.Builder.getServer().getPosterImg(order_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PosterBean>() {
                               @Override
                               public void handleSuccess(PosterBean posterBean) {
                                   // The share thumbnail is the app launcher icon, not the fetched
                                   // poster.
                                   UMImage image = new UMImage(mContext, R.mipmap.ic_launcher);
                                   UMShareUtils.sharedLink(getActivity(), posterBean.getShareurl(), "下载花团联盟APP消费惊喜不断！", "用花团，有惊喜，小伙伴快来和我一起分享惊喜吧！切身体验，惊喜震撼！", image, new ZQUMShareListener());
                                   // Called only inside the success handler, so a failed poster
                                   // request reports nothing.
                                   reportShare(order_id);
                               }
                           }
                ));
    }

    private void reportShare(String order_id) {
        // TextUtils.isEmpty is true for both null and "", so no report is sent without an order
        // id.
        if (!TextUtils.isEmpty(order_id)) {
            addSubscription(UserinServer.Builder.getServer().shareOrderPdapi(order_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObjSubscriber<Object>() {
                        // Both handlers are empty, so the report's outcome does not affect the
                        // screen.
                        @Override
                        public void handleSuccess(Object obj) {
                        }

                        @Override
                        public void handleFail(String msg) {
                        }
                    }));
        }
    }

}
