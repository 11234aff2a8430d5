/*
 * Shows a paged list of account-log entries for a status chosen when the fragment is created. The
 * layout is bound in onCreateView, the list and refresh listener are set up once the activity
 * exists, and the first page loads at once. Each successful load appends rows to the adapter and
 * advances page. Pulling to refresh empties the adapter and resets page to 1 before loading, while
 * load-more simply requests the next page.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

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

/*
 * 中心自己的资产
 * */
public class ShopAssetFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Taken from the "status" argument in initView and passed as the first argument to every
     * accountLog call.
     */
    private int status;
    Unbinder unbinder;
    //交易类型
    private String deal_type = "";
    MyAssetAdapter assetAdapter = null;
    /**
     * Next page to request; it starts at 1 and rises by one after each successful load, so a
     * failed load retries the same page.
     */
    private int page = 1;

    /**
     * Factory that stores status in the arguments Bundle, which survives re-creation of the
     * fragment.
     */
    public static ShopAssetFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        ShopAssetFragment fragment = new ShopAssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound here because the view exists only after super.onCreateView returns; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        // Must follow initData, which creates the assetAdapter that the success callback appends
        // to.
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
                // Clearing the old rows and resetting page before loading means a refresh shows
                // only page 1, instead of appending it after the old rows.
                assetAdapter.getData().clear();
                assetAdapter.notifyDataSetChanged();
                page = 1;
                loadAssetList();
            }
        });
    }

    /*
    * 资产记录列表
    * */
    private void loadAssetList() {
        addSubscription(UserOutServer.Builder.getServer().accountLog(
                status,
                2,
                page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>(refrensh) {
                    @Override
                    public void handleSuccess(ZiChanBean ziChanBean) {
                        // Example: after the first load and two load-mores succeed, pages 1 to 3
                        // are in the adapter and page is 4.
                        assetAdapter.addData(ziChanBean.getList());

                        page++;

                    }
                }));


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the fragment returns; assetAdapter already exists because
        // onActivityCreated runs before onResume.
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields so they are not held after the view is destroyed.
        unbinder.unbind();
    }
}
