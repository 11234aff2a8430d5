/*
 * Screen for choosing a shop's discount rate from a server list. onCreate fires two independent
 * requests: one fills the picker list with rates and one shows the shop's current rate name.
 * Tapping the rate field opens a single-choice picker over that list, and tapping submit sends the
 * picked rate's id and closes the screen on success. Only the picker sets selBaodan, so showing
 * the current rate from the detail request does not count as a choice, and submit reopens the
 * picker until one is made.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.amap.LocalUtils;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldbean.near.IndustryBean;
import com.lorrito.huatuan.core.oldbean.shopcenter.BaoDanBean;
import com.lorrito.huatuan.utils.AddressSelUtils;
import com.lorrito.huatuan.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetDiscountActivity extends BaseActivity {
    @BindView(R.id.tv_zkbi)
    TextView tvZkbi;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    private String shopId = null;

    /**
     * Picker items built from the fee list; the list is created in initViews before the requests
     * start, and shopfeeList appends to it.
     */
    private List<IndustryBean> baoDanBeanList;
    //选择的报单比例
    private IndustryBean selBaodan;
    /**
     * Set from the shop detail response.
     */
    private String shopFeeId = null;

    public static void start(Context context,String id){
        Intent intent = new Intent(context,SetDiscountActivity.class);
        intent.putExtra("shop_id",id);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_discount);
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shop_id");
        initViews();
        initEvent();
        // The two requests run concurrently and write separate state, so the order in which they
        // finish does not matter.
        shopfeeList();
        shopCenterInfo();
    }

    private void initViews() {
        setTitle("设置折扣比例");
        baoDanBeanList = new ArrayList<>();
    }

    private void initEvent() {
        tvZkbi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popSelBaoDanbl();
            }
        });
        tvScan.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();

            }
        });
    }

    private void popSelBaoDanbl(){
        // Guards against a null list, though initViews has already created it.
        if(baoDanBeanList==null){
            baoDanBeanList = new ArrayList<>();
        }
        // The current selection, null before any pick, is passed along with the list; until
        // shopfeeList has returned, the list may still be empty.
        AddressSelUtils.singlePicker(this, baoDanBeanList, selBaodan, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                selBaodan = item;
                // The label shown is the item's toString result.
                tvZkbi.setText(item.toString());
            }
        });
    }

    /*
    * 折扣比例列表
    * */
    private void shopfeeList() {

        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn still delivers results on the main thread.
        addSubscription(ShopoutServer.Builder.getServer().feeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseListSubscriber<BaoDanBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BaoDanBean> data) {
                        // Each fee entry becomes an IndustryBean whose name is the shop remark and
                        // whose id is the fee id; entries are appended, so a second call would add
                        // duplicates.
                        for (int i = 0; i < data.size(); i++) {
                            IndustryBean bean = new IndustryBean();
                            bean.setName(data.get(i).getShop_remark());
                            bean.setId(data.get(i).getId());
                            baoDanBeanList.add(bean);
                        }
                    }
                }));

    }

    /*
    * 中心详情
    * */
    private void shopCenterInfo() {

        Map<String, String> map = new HashMap<>(10);
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", shopId);

        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean sgopInfoBean) {

                        // This only shows the current rate name; selBaodan stays null, so submit
                        // still requires a pick.
                        tvZkbi.setText(sgopInfoBean.getShop().getShop_fee_name());
                        shopFeeId = sgopInfoBean.getShop().getShop_fee_id();

                    }
                }));
    }

    private void submit(){
        // With no pick, submit opens the picker instead of sending, and the user must tap submit
        // again after choosing.
        if(selBaodan==null){
            popSelBaoDanbl();
            return;
        }

        // Same endpoint as the consumption screen, with both text arguments empty, the picked id
        // third and "2" last.
        addSubscription(ShopinServer.Builder.getServer()
                .applyShopPercent(
                        "",
                        "",
                        selBaodan.getId(),
                        "2"
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object object) {
                        finish();
                    }
                }));

    }
}
