/*
 * Shows a shop's queued orders in five tabs, under a header of three summary figures. start puts
 * the shop id in the "shop_id" extra. onCreate binds the views, pads the title for the status bar,
 * reads the id, builds the tabs, makes the title's right button close the screen, and then
 * requests the summary. Each tab is a ShopQueueOrderFragment whose type, 1 to 5, selects which
 * queued orders it loads. The summary reply fills only the three header text views.
 */
package com.lorrito.huatuan.core.ui.shopcenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.ishuangniu.customeview.titleview.OnRightTextBtnClickListener;
import com.ishuangniu.customeview.titleview.ZQTitleView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;
import com.lorrito.huatuan.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 商户----排队订单
 */

public class ShopQueueOrderActivity extends BaseActivity {
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    ZQTitleView title;
    @BindView(R.id.tv_dpsy)
    TextView tvDpsy;
    @BindView(R.id.tv_pdzrs)
    TextView tvPdzrs;
    @BindView(R.id.tv_jlzs)
    TextView tvJlzs;
    private String shopId = null;

    private List<Fragment> fragmentList = null;

    private List<String> titleList = null;

    public static void start(Context context, String shopId) {
        Intent starter = new Intent(context, ShopQueueOrderActivity.class);
        starter.putExtra("shop_id", shopId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_queue_order);
        // Binding must come first, because initViews, initEvent and the summary callback all use
        // the bound views.
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
        loadOrderList();
    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(title);
        shopId = getIntent().getStringExtra("shop_id");
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        // Tab i gets type i + 1 and the i-th entry of titleList, so both lists must keep the same
        // order. For example, the third tab, "审批中", loads type 3.
        fragmentList.add(ShopQueueOrderFragment.newInstance(1));
        fragmentList.add(ShopQueueOrderFragment.newInstance(2));
        fragmentList.add(ShopQueueOrderFragment.newInstance(3));
        fragmentList.add(ShopQueueOrderFragment.newInstance(4));
        fragmentList.add(ShopQueueOrderFragment.newInstance(5));

        titleList.add("排队中");
        titleList.add("已排到");
        titleList.add("审批中");
        titleList.add("已提现");
        titleList.add("已退出");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's page titles, so titleList supplies their labels.
        tabBar.setupWithViewPager(viewPager);
    }

    private void initEvent() {
        // The right text button of the title view closes the screen.
        title.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadOrderList() {
        // Sends the fixed arguments "1", 1 and 2, in the cursor, type, third-value order that
        // ShopQueueOrderFragment uses. Only the shops part of the reply is read. No refresh layout
        // or failure handler is given, so failures get BaseObjSubscriber's default handling.
        addSubscription(OrderOutServer.Builder.getServer().pd_order("1", 1, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<QueuedOrderBean>() {
                    @Override
                    public void handleSuccess(QueuedOrderBean bean) {
                        tvDpsy.setText(bean.getShops().getMoney_wait());
                        tvPdzrs.setText(bean.getShops().getPd_num());
                        tvJlzs.setText(bean.getShops().getPd_money());
                    }
                }));
    }
}
