/*
 * Shows one shop's header and a paged list of its income records, filled from the shopIncome
 * endpoint. The shop and sale user ids come from the intent extras set by start. On each response,
 * loadDlShop rewrites the header, stores the returned last_id and appends the list to the adapter.
 * Pull-to-refresh clears the list and resets the cursor first, while load-more repeats the call
 * with the current cursor.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.app.Activity;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldadapter.me.AgentShopInfoAdapter;
import com.lorrito.huatuan.core.oldbean.me.AgentShopInfoBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺信息
 */
public class AgentShopInfoAcyivity extends BaseActivity {
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.rl_titles)
    RelativeLayout rlTitles;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    AgentShopInfoAdapter adapter = null;
    /**
     * Paging cursor: null before the first load, "" after a refresh, and otherwise the last_id of
     * the most recent response.
     */
    String lastId = null;
    String sale_user_id = null;
    String shop_user_id = null;

    /**
     * The extra keys must match those read in initView. An id passed as null is read back there as
     * null.
     */
    public static void start(Activity activity, String shop_user_id, String sale_user_id) {
        Intent intent = new Intent(activity, AgentShopInfoAcyivity.class);
        intent.putExtra("shop_user_id", shop_user_id);
        intent.putExtra("sale_user_id", sale_user_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_shop_info);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();

        // The first load runs after initData, so the adapter exists when handleSuccess appends to
        // it.
        loadDlShop();
    }

    private void initView() {
        shop_user_id = getIntent().getStringExtra("shop_user_id");
        sale_user_id = getIntent().getStringExtra("sale_user_id");

        StatusBarUtils.setStatusHeight(rlTitles);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        adapter = new AgentShopInfoAdapter();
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the list and setting lastId to "" before loading makes the next
                // response start a fresh list instead of being appended after the old rows.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                lastId = "";
                loadDlShop();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more reuses the cursor stored from the last response, so the new rows
                // follow on from the previous page.
                loadDlShop();
            }
        });
    }

    /**
     * 加载店铺信息及收益列表
     */
    private void loadDlShop() {
        addSubscription(AgentoutServer.Builder.getServer()
                .shopIncome(shop_user_id,lastId,sale_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AgentShopInfoBean>(refrensh) {
                    @Override
                    public void handleSuccess(AgentShopInfoBean bean) {
                        // The header is rewritten from every response, load-more pages included.
                        ImageLoadUitls.loadImage(ivPic,bean.getShop().getThumb());
                        tvName.setText(bean.getShop().getShop_name());
                        // Joins the three parts with spaces; for example, province A, city B and
                        // district C give "A B C". A null part is printed as the text null by
                        // string concatenation.
                        tvAddress.setText(bean.getShop().getProvince() + " " + bean.getShop().getCity() + " " + bean.getShop().getDistrict());
                        // The cursor is taken from this response before its rows are appended,
                        // ready for the next onLoadMore.
                        lastId = bean.getLast_id();
                        adapter.addData(bean.getList());
                    }
                }));
    }
}
