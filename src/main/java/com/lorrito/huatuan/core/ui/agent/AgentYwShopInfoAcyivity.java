/*
 * Shows one salesperson's shops as a paged RecyclerView, under a header with that user's avatar,
 * nickname, shop count and yesterday's earnings. The salesperson id comes in through the intent
 * extra that start writes, and onCreate binds the views, sets up the list and listeners, then
 * loads the first page. Each page request sends the id plus lastId, and each response replaces
 * lastId. So load-more continues where the last page ended, while refresh empties the list and
 * resets lastId before loading again. Tapping a shop opens its detail screen, and the top-right
 * text opens the add-shop screen for the same salesperson.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldadapter.me.AgentYwShopInfoAdapter;
import com.lorrito.huatuan.core.oldbean.me.AgentYwShopInfoBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentYwShopInfoAcyivity extends BaseActivity {


    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    @BindView(R.id.rl_titles)
    RelativeLayout rlTitles;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    private AgentYwShopInfoAdapter adapter = null;
    /**
     * Paging cursor sent with each request. It is replaced by the response's last_id after every
     * successful page and set back to its start value on refresh.
     */
    private String lastId = "";
    /**
     * Read from the intent in initView and is null if the activity was started without the extra.
     * It is passed unchanged to the list request and to both screens opened from here.
     */
    private String saleUserId = null;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, AgentYwShopInfoAcyivity.class);
        starter.putExtra("sale_user_id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_shop_yw_info);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Called last, after initData, because handleSuccess appends to adapter, which initData
        // creates.
        loadDlShop();
    }

    private void initView() {
        saleUserId = getIntent().getStringExtra("sale_user_id");
        StatusBarUtils.setStatusHeight(rlTitles);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }


    private void initData() {
        adapter = new AgentYwShopInfoAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        refrensh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadDlShop();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the shown rows and the cursor before reloading, so the first page is not
                // appended after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId = "";
                loadDlShop();
            }
        });
        tvRights.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddShopActivity.start(mContext, saleUserId);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds the ShopListBean rows
                // appended by each loaded page.
                AgentYwShopInfoBean.ShopListBean bean = AgentYwShopInfoAcyivity.this.adapter.getData().get(position);
                AgentShopInfoAcyivity.start(AgentYwShopInfoAcyivity.this, bean.getUser_id(), saleUserId);
            }
        });
    }


    private void loadDlShop() {
        addSubscription(AgentoutServer.Builder.getServer().saleShopList(saleUserId, lastId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AgentYwShopInfoBean>(refrensh) {
                    @Override
                    public void handleSuccess(AgentYwShopInfoBean bean) {
                        // Storing the new cursor here makes the next onLoadMore request the page
                        // that follows this one.
                        lastId = bean.getLast_id();
                        adapter.addData(bean.getShop_list());

                        // The header views are set again from every page's response, not only from
                        // the first.
                        ImageLoadUitls.loadImage(ivPic, bean.getUser().getHeadimgurl());
                        tvName.setText(bean.getUser().getNickname());
                        tvShopNum.setText("商家：" + bean.getUser().getShop_count());
                        tvSy.setText("昨日收益：" + bean.getUser().getYesday_money());
                    }
                }));
    }


}
