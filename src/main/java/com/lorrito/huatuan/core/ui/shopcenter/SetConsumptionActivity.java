/*
 * Screen for editing a shop's spending cap. It takes a shop id from the launching intent and loads
 * the shop's detail, sending the current location from LocalUtils, to prefill two text fields. A
 * button tap checks that both fields are filled, sends them with applyShopPercent and closes the
 * screen on success. The detail load starts in onCreate right after binding, so the views must be
 * bound before its callback writes to them.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.amap.LocalUtils;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
* 设置消费范围
* */
public class SetConsumptionActivity extends BaseActivity {
    @BindView(R.id.et_kssl)
    TextView etKssl;
    @BindView(R.id.et_kss2)
    TextView etKss2;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    /**
     * Read from the "shop_id" extra in onCreate; it stays null if the launcher supplied none, and
     * is sent as is in the detail request.
     */
    private String shopId = null;

    /**
     * Launch helper; the id travels under the same "shop_id" key that onCreate reads back.
     */
    public static void start(Activity context,String id){
        Intent intent = new Intent(context,SetConsumptionActivity.class);
        intent.putExtra("shop_id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_collection);
        // Binding has to come before initEvent and shopCenterInfo, because both touch the bound
        // views.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shop_id");
        initViews();
        initEvent();
        shopCenterInfo();
    }

    private void initViews() {
        setTitle("设置消费封顶");
    }

    private void initEvent() {
        tvScan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both checks must pass, in this order, before submit runs; the first empty field
                // ends the tap.
                if(TextViewUtils.isEmptyWithToash(etKssl)){
                    return;
                }
                if(TextViewUtils.isEmptyWithToash(etKss2)){
                    return;
                }

                submit();

            }
        });
    }

    /*
    * 中心详情
    * */
    private void shopCenterInfo() {

        Map<String, String> map = new HashMap<>(10);
        // Coordinates come from the shared LocalUtils.latLng array, with index 0 as latitude and
        // index 1 as longitude, turned into strings with String.valueOf.
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", shopId);

        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean sgopInfoBean) {

                        // The maximum goes into etKssl and the minimum into etKss2; submit reads
                        // them back in the opposite order.
                        etKssl.setText(sgopInfoBean.getShop().getShop_pay_max());
                        etKss2.setText(sgopInfoBean.getShop().getShop_pay_min());

                    }
                }));
    }

    private void submit() {
        // Arguments are etKss2's text, then etKssl's, then an empty string and "1"; the discount
        // screen calls the same endpoint with empty texts, an id and "2".
        addSubscription(ShopinServer.Builder.getServer()
                .applyShopPercent(
                        TextViewUtils.getText(etKss2),
                        TextViewUtils.getText(etKssl),
                        "",
                        "1"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object object) {
                        // The screen closes only on success; otherwise it stays open with the
                        // entered values.
                        finish();
                    }
                }));
    }
}
