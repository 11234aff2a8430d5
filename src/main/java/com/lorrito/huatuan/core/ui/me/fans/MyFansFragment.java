/*
 * Lists one level of the user's fans, chosen by the integer argument set in newInstance. The base
 * fragment inflates the layout named by setContent, and this class binds the list view to it. Once
 * the activity exists, the level is read from the arguments and the list and adapter are built.
 * The fans are then requested from the server and appended to the adapter on the main thread, and
 * the bindings are released in onDestroyView.
 */
package com.lorrito.huatuan.core.ui.me.fans;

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

import com.example.http.utils.LogUtils;
import com.ishuangniu.customeview.recyclerview.Divider;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.FansoutServer;
import com.lorrito.huatuan.core.oldadapter.me.FansAdapter;
import com.lorrito.huatuan.core.oldbean.me.FansBean;
import com.lorrito.huatuan.utils.QuickAdapterUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFansFragment extends BaseFragment{
    @BindView(R.id.list_content)
    RecyclerView listContent;
    Unbinder unbinder;
    private FansAdapter adapter=null;
    //1为一级会员，2为二级会员
    private int type=0;
    private List<FansBean> datas;
    /**
     * Passing the level through arguments rather than a constructor lets the system recreate the
     * fragment with the same level.
     */
    public static MyFansFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt("type",type);
        MyFansFragment fragment = new MyFansFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int setContent() {
        return R.layout.fragment_my_fans;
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
        LogUtils.e("111111111111111111111111");
        initData();
        initViews();
        initEvent();
        loadFansData();
    }

    private void initData() {
        if (getArguments() != null) {
            // Without a type argument the level stays 0.
            type = getArguments().getInt("type",0);
        }
    }

    private void initViews() {
        datas=new ArrayList<>();
        adapter=new FansAdapter();
        // The empty view stands in for the list whenever the adapter has no items.
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(getActivity()));
        listContent.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.bgDefaultColor))
                .height(3)
                .build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    private void initEvent() {

    }

    private void loadFansData(){
        // The request runs on an IO thread and its result arrives on the main thread, where the
        // adapter may be touched; the subscription is handed to addSubscription.
        addSubscription(FansoutServer.Builder.getServer()
                .fansList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<FansBean>() {
                    @Override
                    public void handleSuccess(List<FansBean> list) {
                        // addData appends rather than replaces, so each response adds to what is
                        // already shown.
                        adapter.addData(list);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
