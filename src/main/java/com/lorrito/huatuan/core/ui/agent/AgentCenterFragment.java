/*
 * One page of the agent's account record list, loaded in pages for the period set by the status
 * given to newInstance. The first page is requested in onActivityCreated. Pull-to-load-more asks
 * for the next page using lastId from the previous reply, and pull-to-refresh empties the adapter
 * and resets lastId to start over. Each successful reply is appended to the MyConsumptionAdapter.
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
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldadapter.me.MyConsumptionAdapter;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterFragment extends BaseFragment {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    MyConsumptionAdapter adapter =null;
    Unbinder unbinder;

    private int status;
    /**
     * Paging cursor sent with each request. It is empty for the first page and is then replaced by
     * the reply's last_id, so a reply with last_id 120 makes the next load send 120.
     */
    private String lastId="";

    public static AgentCenterFragment newInstance(int status){
        Bundle bundle=new Bundle();
        // Status is stored in the arguments rather than a field so that it survives the system
        // recreating the fragment; onActivityCreated reads it back.
        bundle.putInt("status",status);
        AgentCenterFragment fragment=new AgentCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Status has to be read before the first load, because loadAccountLog sends it.
        status=getArguments().getInt("status");
        initView();
        initData();
        initEvent();
        loadAccountLog();
    }

    private void initView(){
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        // With this manager the list never scrolls vertically by itself; it replaces the manager
        // set just above.
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listContent.setLayoutManager(manager);
    }
    private void initData(){
        adapter= new MyConsumptionAdapter();
        listContent.setAdapter(adapter);
    }
    private void initEvent(){
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAccountLog();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting lastId before the load makes the reply the new
                // first page instead of being appended after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId="";
                loadAccountLog();
            }
        });
    }
    private void loadAccountLog() {
        addSubscription(AgentoutServer.Builder.getServer().agentAccountLog(lastId,status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>(refrensh) {
                    @Override
                    public void handleSuccess(MyConsumptionBean myConsumptionBean) {
                        // The reply is appended rather than replacing the list, which is what lets
                        // load-more extend it. lastId advances only on success, so a failed load
                        // asks for the same page the next time.
                        adapter.addData(myConsumptionBean.getList());
                        lastId=myConsumptionBean.getLast_id();
                    }

                    @Override
                    public void handleFail(String msg) {
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a new view gets new bindings.
        unbinder.unbind();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_agent_center;
    }
}
