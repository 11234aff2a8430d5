/*
 * Shows one page of account records in a list, filled by a single accountLogTx request whose
 * deal_type comes from the fragment arguments set by newInstance. BaseFragment creates the view,
 * and this class binds it. onActivityCreated then reads the arguments, attaches the adapter and
 * starts the request, whose response is appended on the main thread. The binding is released in
 * onDestroyView.
 */
package com.lorrito.huatuan.core.ui.agent;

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

/**
 * 提现明细
 */
public class AgentTxMxFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;

    MyAssetAdapter assetAdapter = null;
    private int deal_type;
    private String lastId = "";

    Unbinder unbinder;
    /**
     * deal_type is kept in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static AgentTxMxFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("deal_type", type);
        AgentTxMxFragment fragment = new AgentTxMxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the view the ids are looked up
        // in.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView reads deal_type before loadAssetList sends it, and initData
        // creates assetAdapter before the response appends to it.
        initView();
        initData();
        loadAssetList();
    }

    private void initView() {
        deal_type = getArguments().getInt("deal_type");
        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        assetAdapter = new MyAssetAdapter();
        listContent.setAdapter(assetAdapter);
    }

    /**
     * 资产信息
     */
    private void loadAssetList() {
        addSubscription(UserOutServer.Builder.getServer()
                .accountLogTx(3,deal_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<ZiChanBean>() {
                    @Override
                    public void handleSuccess(ZiChanBean bean) {
                        assetAdapter.addData(bean.getList());
                        lastId = bean.getLast_id();
                    }
                }));
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_asset;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before onResume, so assetAdapter is already set when this
        // refreshes the list.
        assetAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listContent once the view is destroyed; unbinding a second time would throw.
        unbinder.unbind();
    }
}
