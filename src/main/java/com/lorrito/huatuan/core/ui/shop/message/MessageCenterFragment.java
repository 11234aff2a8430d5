/*
 * Shows one paged list of articles, with the list type passed in as a fragment argument.
 * newInstance stores the type, and onActivityCreated reads it and builds the adapter.
 * loadMessageList then asks ArticleoutServer for the current page on an io thread and appends the
 * result on the main thread. Pull-to-refresh empties the list and starts again from page 1,
 * load-more asks for the next page, and tapping an item opens its detail in WebToolsActivity. The
 * page counter is shared by these paths and moves forward only after a successful response.
 */
package com.lorrito.huatuan.core.ui.shop.message;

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
import com.lorrito.huatuan.core.http.server.ArticleoutServer;
import com.lorrito.huatuan.core.oldadapter.shop.MessageCenterAdapter;
import com.lorrito.huatuan.core.oldbean.shop.MessageCenterBean;
import com.lorrito.huatuan.core.ui.WebToolsActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterFragment extends BaseFragment
{
    /**
     * Set in onCreateView and released in onDestroyView. The bound views are null outside that
     * window.
     */
    Unbinder unbinder;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    /**
     * Next page to request, counted from 1.
     */
    private int page = 1;//分页
    private MessageCenterAdapter adapter =null;
    /**
     * Stays null when no arguments were set, and in that case is passed to articleList as null.
     */
    private String type=null;

    /**
     * The type goes into the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static MessageCenterFragment newInstance(String type)
    {
        Bundle args = new Bundle();
        args.putString("type",type);
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view comes from BaseFragment. Binding has to happen here, before onActivityCreated
        // uses listContent and refrensh.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The order matters. initView reads type and creates the adapter, which both initData and
        // loadMessageList use.
        // A view built again (a pager page coming back) has a new empty adapter: start again at page 1.
        page = 1;
        initView();
        initData();
        loadMessageList();
    }

    private void initView()
    {
        if(getArguments()!=null)
        {
            type=getArguments().getString("type");
        }
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter =new MessageCenterAdapter();
        listContent.setAdapter(adapter);
    }

    private void initData()
    {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The click parameter named adapter shadows the field, so the field is reached
                // through MessageCenterFragment.this. The id of the tapped item is appended to the
                // detail URL.
                WebToolsActivity.startWebActivity(mContext,"资讯详情","http://www.mall.example/Api/Articleout/articleDetail.html?id="+MessageCenterFragment.this.adapter.getData().get(position).getId());
            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMessageList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request leaves the list empty while page 1 loads, so the
                // results are not appended to the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page=1;
                loadMessageList();
            }
        });
    }

    private void loadMessageList()
    {
        // observeOn switches back to the main thread because handleSuccess changes the adapter.
        // refrensh is handed to BaseObjSubscriber.
        addSubscription(ArticleoutServer.Builder.getServer().articleList(type,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<MessageCenterBean>(refrensh) {
            @Override
            public void handleSuccess(MessageCenterBean bean) {
                // Example: page starts at 1, a successful load sets it to 2, and the next
                // load-more asks for page 2. When a request fails, page is left unchanged, so the
                // next load-more asks for the same page again.
                page++;
                adapter.addData(bean.getArticle());
            }
        }));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // From here on, listContent and refrensh are null until a new view is bound.
        unbinder.unbind();
    }

    @Override
    public int setContent()
    {
        // Layout resource id supplied to BaseFragment.
        return R.layout.fragment_message_center;
    }
}
