/*
 * Shows one list of account-log entries, chosen by a deal type passed in through the fragment's
 * arguments. Views are bound after the base class returns the fragment view, and once the activity
 * exists the fragment sets up the list and adapter and then requests the entries. The request runs
 * on an IO thread, and its result is appended to the adapter on the main thread.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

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

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldadapter.me.MyAssetAdapter;
import com.lorrito.huatuan.core.oldbean.me.ZiChanBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopTxMxFragment extends BaseFragment {

    /**
     * Filled in by the binding in onCreateView and set back to null by unbind() in onDestroyView.
     */
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;
    /**
     * Created in initData; the request callback and onResume both use it, so it has to exist
     * before either runs.
     */
    MyAssetAdapter assetAdapter = null;
    /**
     * Holds the last_id from the most recent response, starting empty before any response arrives.
     */
    private String lastId = "";
    private int deal_type;

    public ShopTxMxFragment() {
    }

    /**
     * Stores the deal type in the arguments bundle, which initView reads back; creating the
     * fragment any other way leaves getArguments() null there.
     */
    public static ShopTxMxFragment newInstance(int deal_type) {
        Bundle args = new Bundle();
        args.putInt("deal_type", deal_type);
        ShopTxMxFragment shopTxMxFragment = new ShopTxMxFragment();
        shopTxMxFragment.setArguments(args);
        return shopTxMxFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs against the view the base class returns, and the Unbinder is kept for
        // onDestroyView.
        View views = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the layout manager is set first, and the adapter is created before
        // the request whose success callback appends to it.
        initView();
        initData();
        loadAssetList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the current rows each time the fragment resumes; onActivityCreated has already
        // run by then, so the adapter is not null.
        assetAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // Reads the deal type saved by newInstance; this fails if the arguments bundle is missing.
        deal_type = getArguments().getInt("deal_type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);

    }

    /**
     * Sends one request using the fixed first argument and the deal type; there is no paging here,
     * so only this one response fills the list.
     */
    private void loadAssetList() {
        addSubscription(UserOutServer.Builder.getServer().accountLogTx(2, deal_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>() {

                    @Override
                    public void handleSuccess(ZiChanBean ziChanBean) {
                        // Appends the rows instead of replacing them, then saves last_id from the
                        // same response.
                        assetAdapter.addData(ziChanBean.getList());
                        lastId = ziChanBean.getLast_id();
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list field once the view is destroyed; the next onCreateView binds it
        // again.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }
}
