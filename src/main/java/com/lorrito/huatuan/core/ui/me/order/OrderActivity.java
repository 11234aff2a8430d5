/*
 * Shows the user's orders in six tabs, one OrderFragment per status value from -1 to 4, and pays a
 * chosen order. The tab opened first comes from the position extra set by start. Paying is a
 * chain: payOrder stores the order id and opens the pay-way picker, and the selection callback
 * calls payPre. loadPayInfo, which the base class invokes with the entered password, then sends
 * the stored id, the selected pay code and the password to the server. The result goes to toPay on
 * success or to payError on failure.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.ishuangniu.customeview.widgets.PagerSlidingTabStrip;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BasePayActivity;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;
import com.lorrito.huatuan.rx.RxBus;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderActivity extends BasePayActivity {
    @BindView(R.id.iv_backs)
    ImageView ivBacks;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;

    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the tab to open; it defaults to 0, the all-orders tab, when the extra is absent.
     */
    private int position = 0;
    /**
     * Set by payOrder and read by loadPayInfo, so a payment must start with payOrder or the
     * request carries null.
     */
    private String payOrderId = null;

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        initViews();
        initData();

    }

    private void initViews() {
        StatusBarUtils.setPaddingHeight(lyTop);
        psts.setTextColor(getResources().getColor(R.color.white));
        psts.setTextColorHot(getResources().getColor(R.color.white));
        psts.setTextSize(14);
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Fragment i is paired with title i below; -1 is the all-orders page.
        fragmentList.add(OrderFragment.newInstance(-1));
        fragmentList.add(OrderFragment.newInstance(0));
        fragmentList.add(OrderFragment.newInstance(1));
        fragmentList.add(OrderFragment.newInstance(2));
        fragmentList.add(OrderFragment.newInstance(3));
        fragmentList.add(OrderFragment.newInstance(4));

        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已取消");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // A limit of 8 exceeds the five neighbours any of the six pages can have, so every page
        // stays alive once created.
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);
        // The page is selected after the tab strip is attached, without animation, so the
        // requested tab opens directly.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * 去付款：选择支付方式，输入支付密码后付款
     */
    public void payOrder(String orderId) {
        payOrderId = orderId;
        popSelPayWay();
    }

    @Override
    protected void onPayWaySelEnd(String payWayName, int position) {
        super.onPayWaySelEnd(payWayName, position);
        payPre();
    }

    @Override
    protected void loadPayInfo(CharSequence psw) {
        addSubscription(OrderInServer.Builder.getServer().payOrder(payOrderId, getPayCode(), psw.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AliPayResult>() {
                    @Override
                    public void handleSuccess(AliPayResult aliPayResult) {
                        toPay(aliPayResult);
                    }

                    @Override
                    public void handleFail(String msg) {
                        payError(msg);
                    }
                }));
    }

    @Override
    protected void paySuccess(String orderNo, String payType, int popType) {
        ToastUtils.showShortSafe("支付成功");
        // Posts the paid order number on the app bus.
        RxBus.getDefault().post(3, orderNo);
    }
}
