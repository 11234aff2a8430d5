/*
 * Shows a shop owner's dashboard for the shop id taken from the launching intent. onCreate binds
 * views, builds two tabbed fragment pages and wires one extra click handler. It then requests the
 * shop detail, sending the device's stored coordinates. The response arrives on the main thread,
 * and setViewData fills the header and three daily figures while keeping the bean and its url in
 * fields. onViewClicked reads those fields, so the receipt-code button only acts once the request
 * has completed. onActivityResult edits the kept status so a later tap takes the other branch
 * without a refetch.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.ishuangniu.customeview.titleview.ZQTitleView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.amap.LocalUtils;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.me.collect.CreatQrCodeActivity;
import com.lorrito.huatuan.core.ui.me.collect.OpenQrCodeActivity;
import com.lorrito.huatuan.core.ui.shopcenter.order.OrderShopActivity;
import com.lorrito.huatuan.core.ui.shopcenter.order.ShopQueueOrderActivity;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.MyViewPager;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCenterActivity extends BaseActivity {
    @BindView(R.id.title)
    ZQTitleView title;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_dpsy)
    TextView tvDpsy;
    @BindView(R.id.ly_tx)
    LinearLayout lyTx;
    @BindView(R.id.rl_money_info)
    LinearLayout rlMoneyInfo;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_month_order_num)
    TextView tvMonthOrderNum;
    @BindView(R.id.tv_month_liulan)
    TextView tvMonthLiulan;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_shop_center)
    TextView tvShopCenter;
    @BindView(R.id.tv_ewm)
    TextView tvEwm;
    @BindView(R.id.tv_month_money1)
    TextView tvMonthMoney1;
    @BindView(R.id.tv_month_money2)
    TextView tvMonthMoney2;
    @BindView(R.id.tv_month_money3)
    TextView tvMonthMoney3;
    @BindView(R.id.tv_szzkbl)
    TextView tvSzzkbl;

    /**
     * Read once in onCreate from the "shop_id" extra. If the launching intent lacks it, this stays
     * null and is passed as null into the request map and to every child screen that takes it.
     */
    private String shopId = null;
    /**
     * Copied from the response in setViewData and handed to CreatQrCodeActivity. It is null until
     * the first successful response.
     */
    private String url = null;

    /**
     * Last shop detail received, or null before any response. That is why onActivityResult and the
     * tv_ewm branch check it before use.
     */
    private SgopInfoBean bean = null;

    /**
     * onCreate reads only the "shop_id" extra, so any other launch must put the id under that same
     * key.
     */
    public static void start(Activity activity, String shopId) {
        Intent intent = new Intent(activity, ShopCenterActivity.class);
        intent.putExtra("shop_id", shopId);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and a data intent changes only the kept status to "1". The
        // screen is not refetched. Because the status is no longer "0", the next tv_ewm tap goes
        // to CreatQrCodeActivity.
        if (requestCode == 1 && data != null && bean != null) {
            bean.getShop().setEwm_pay_status("1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
        // Must run after setContentView and before initViews, initEvent and any response, since
        // all of them use the bound fields. This call also attaches the listeners for the ids in
        // the @OnClick list.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shop_id");
        initViews();
        initEvent();
        // Issued last so the views it fills are already bound and set up when the response lands.
        shopCenterInfo();
    }

    private void initViews() {
        StatusBarUtils.setStatusHeight(title);
        // 资产明细和提现明细
        List<Fragment> fragmentList = new ArrayList<>();
        // The title list passed to the adapter below is in the same order as these pages, first
        // page first, so the two must be kept aligned when a page is added or moved.
        fragmentList.add(ShopAssetFragment.newInstance(1));
        fragmentList.add(ShopTxMxFragment.newInstance(19));
        MyViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList("资产明细", "提现明细")));
        ((TabLayout) findViewById(R.id.tab_bar)).setupWithViewPager(viewPager);
    }

    private void initEvent() {
        // tv_edzh is not in the @OnClick list, so it is handled here, apart from onViewClicked,
        // and passes shopId to ConversionActivity.
        findViewById(R.id.tv_edzh).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ConversionActivity.start(mContext, shopId);
            }
        });
    }


    /**
     * Each id listed here has a case in the switch below. An id added here without a case would
     * make its tap do nothing.
     */
    @OnClick({R.id.tv_shop_center, R.id.tv_pass, R.id.tv_ewm, R.id.tv_txmx, R.id.tv_pdmx, R.id.tv_order, R.id.tv_shop_kaihu, R.id.tv_szzkbl, R.id.tv_szxffd, R.id.rl_money_info, R.id.ly_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                // The web pages read the user id from the UserInfo singleton at tap time. Of the
                // three pages, only the withdrawal page also receives shopId.
                WebToolsActivity.startWebActivity(mContext, "忘记密码", "https://www.shop-portal.example/M/Shopcenter/retrieve_password?user_id=" + UserInfo.getInstance().getUserId() + "&is_mobile=1");
                break;
            case R.id.ly_tx:
                WebToolsActivity.startWebActivity(mContext, "商家提现", "https://www.shop-portal.example/M/Shopcenter/moneyout.html?user_id=" + UserInfo.getInstance().getUserId() + "&shop_id=" + shopId + "&is_mobile=1");
                break;
            case R.id.tv_shop_kaihu:
                WebToolsActivity.startWebActivity(mContext, "商家开户", "https://www.shop-portal.example/M/Shopcenter/individual?user_id=" + UserInfo.getInstance().getUserId() + "&is_mobile=1");
                break;
            case R.id.rl_money_info:
                // This screen and the TxDetailActivity screen are opened without shopId, unlike
                // the other shop screens here.
                toActivity(MoneyDetailActivity.class);
                break;
            case R.id.tv_ewm:
                // Status "0" starts the opening flow. Any other value shows the code built from
                // the url of the last response. Before the shop's detail has arrived, the tap does nothing.
                if (bean == null) {
                    break;
                }
                if (bean.getShop().getEwm_pay_status().equals("0")) {
                    OpenQrCodeActivity.start(this, "1", "开通商家收款码");
                } else {
                    CreatQrCodeActivity.start(mContext, url);
                }
                break;
            case R.id.tv_order:
                OrderShopActivity.start(mContext, shopId);
                break;
            case R.id.tv_shop_center:
                ShopCenterInfoActivity.start(this, shopId);
                break;
            case R.id.tv_pdmx:
                ShopQueueOrderActivity.start(this, shopId);
                break;
            case R.id.tv_txmx:
                toActivity(TxDetailActivity.class);
                break;
            case R.id.tv_szzkbl:
                SetDiscountActivity.start(mContext, shopId);
                break;
            case R.id.tv_szxffd:
                SetConsumptionActivity.start(this, shopId);
                break;
        }
    }


    private void shopCenterInfo() {
        Map<String, String> map = new HashMap<>(10);
        // Coordinates come from LocalUtils.latLng slots 0 and 1 as they are when onCreate runs. In
        // this class the request is made only once, so later location changes are not sent.
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", shopId);
        // Network work runs on the io scheduler and delivery on the main thread, so handleSuccess
        // may touch views. Only success is handled here. On any other outcome, bean and url stay
        // null.
        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {

            @Override
            public void handleSuccess(SgopInfoBean bean) {
                setViewData(bean);
            }
        }));
    }

    /**
     * Stores the bean before filling views so onViewClicked can use it. Each of today's three
     * entries feeds a value view and a proportion view: money goes to tvMonthMoney and
     * tvMonthMoney1, order to tvMonthOrderNum and tvMonthMoney2, refuse to tvMonthLiulan and
     * tvMonthMoney3.
     */
    private void setViewData(SgopInfoBean bean) {
        this.bean = bean;
        tvDpmc.setText(bean.getShop().getShop_name());
        ImageLoadUitls.loadImage(civPhoto, bean.getShop().getThumb());
        tvDpsy.setText(bean.getShop().getShop_money());
        tvDes.setText(bean.getShop().getAddress());
        tvMonthLiulan.setText(bean.getToday_refuse().getMoney());
        tvMonthMoney.setText(bean.getToday_money().getMoney());
        tvMonthOrderNum.setText(bean.getToday_order().getMoney());
        tvMonthMoney1.setText(bean.getToday_money().getProportion());
        tvMonthMoney2.setText(bean.getToday_order().getProportion());
        tvMonthMoney3.setText(bean.getToday_refuse().getProportion());

        // Selection is set true only when type is exactly 1. Any other type, for example 0 or 2,
        // clears it.
        tvMonthMoney1.setSelected(bean.getToday_money().getType() == 1);
        tvMonthMoney2.setSelected(bean.getToday_order().getType() == 1);
        tvMonthMoney3.setSelected(bean.getToday_refuse().getType() == 1);

        // Kept last; the tv_ewm branch passes this value on when the status is not "0".
        url = bean.getUrl();
    }
}
