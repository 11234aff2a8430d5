/*
 * Shows one shop's details and lets the owner edit them. onCreate reads the shop id from the
 * intent, starts loading the industry list into industryList, and requests the shop detail, which
 * fills every field. The province, city and district pickers run as a chain through pickRegion;
 * the industry picker and the thumbnail upload (selOk) store their choices in fields. submit reads
 * those fields together with the text inputs and sends one update request. A dialog shown on
 * success closes the screen when confirmed.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.amap.LocalUtils;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.ui.BaseImgActivity;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.AddressOutServer;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldbean.PccData;
import com.lorrito.huatuan.core.oldbean.near.IndustryBean;
import com.lorrito.huatuan.utils.AddressSelUtils;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺信息：显示并修改店铺资料（证件和服务费比例只显示）
 */
public class ShopCenterInfoActivity extends BaseImgActivity {
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_shop_ow)
    EditText etShopOw;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.btn_shop_address)
    Button btnShopAddress;
    @BindView(R.id.btn_sel_hangye)
    Button btnSelHangye;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.iv_upload1)
    ImageView ivUpload1;
    @BindView(R.id.iv_card1)
    ImageView ivCard1;
    @BindView(R.id.iv_card2)
    ImageView ivCard2;
    @BindView(R.id.btn_sel_fwfbl)
    Button btn_sel_fwfbl;

    /**
     * Read from the "shop_id" extra that start() puts in the intent; both the detail request and
     * the update send it.
     */
    private String shopId = null;
    /**
     * province, city and county hold only regions picked on this screen. Loaded region names go
     * straight into tvP, tvS and tvX, so these fields stay null until the user picks.
     */
    private PccData province = null;
    private PccData city = null;
    private PccData county = null;
    /**
     * Stays null unless the user picks an industry here; submit then sends an empty industry_id.
     */
    private IndustryBean industry = null;
    /**
     * Holds the URL returned by the last successful upload. It stays "" until then, and submit
     * sends it either way.
     */
    private String thumb = "";
    /**
     * ApplyShopActivity.loadIndustry receives this list object, and the industry picker reads the
     * same object.
     */
    private List<IndustryBean> industryList = new ArrayList<>();

    public static void start(Activity activity, String shopId) {
        Intent intent = new Intent(activity, ShopCenterInfoActivity.class);
        intent.putExtra("shop_id", shopId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center_info);
        ButterKnife.bind(this);
        // Must be read before loadShopInfo, which puts shopId into the detail request.
        shopId = getIntent().getStringExtra("shop_id");
        setTitle("店铺信息");
        ApplyShopActivity.loadIndustry(this, industryList);
        loadShopInfo();
    }

    @OnClick({R.id.tv_p, R.id.tv_s, R.id.tv_x, R.id.btn_shop_address, R.id.btn_sel_hangye, R.id.iv_upload, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_p:
                pickRegion(AddressOutServer.Builder.getServer().province(), 0);
                break;
            case R.id.tv_s:
                // The check uses the picked province field, not the loaded text. Choosing a city
                // therefore needs a province picked on this screen first, even when tvP already
                // shows one.
                if (province == null) {
                    ToastUtils.showShortSafe("请先选择省份");
                    return;
                }
                pickRegion(AddressOutServer.Builder.getServer().city(province.getId()), 1);
                break;
            case R.id.tv_x:
                if (city == null) {
                    ToastUtils.showShortSafe("请先选择城市");
                    return;
                }
                pickRegion(AddressOutServer.Builder.getServer().district(city.getId()), 2);
                break;
            case R.id.btn_sel_hangye:
                AddressSelUtils.singlePicker(this, industryList, industry, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int index, IndustryBean item) {
                        industry = item;
                        btnSelHangye.setText(item.toString());
                    }
                });
                break;
            case R.id.iv_upload:
                // The index passed here comes back to selOk; selOk ignores it because there is
                // only one upload slot.
                selImg(0);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void loadShopInfo() {
        Map<String, String> map = new HashMap<>(10);
        // LocalUtils.latLng is read as [0] latitude and [1] longitude and sent with the shop id.
        map.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        map.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        map.put("shop_id", shopId);
        addSubscription(ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean bean) {
                        // Only the nested shop object is used to fill the form.
                        SgopInfoBean.ShopBean shop = bean.getShop();
                        etShopName.setText(shop.getShop_name());
                        etPhone.setText(shop.getPhone());
                        etShopOw.setText(shop.getContact());
                        etDesc.setText(shop.getDescription());
                        tvP.setText(shop.getProvince_name());
                        tvS.setText(shop.getCity_name());
                        tvX.setText(shop.getDistrict_name());
                        btnShopAddress.setText(shop.getAddress());
                        btnSelHangye.setText(shop.getIndustry_name());
                        // The fee ratio button and the two ID card images are filled here, but
                        // none of them is in the @OnClick list, so they only display.
                        btn_sel_fwfbl.setText(shop.getShop_fee_name());
                        ImageLoadUitls.loadImage(ivUpload1, shop.getThumb());
                        ImageLoadUitls.loadImage(ivCard1, shop.getId_card_front());
                        ImageLoadUitls.loadImage(ivCard2, shop.getId_card_back());
                    }
                }));
    }

    /**
     * level：0省 1市 2区县，选了上一级就清空下一级
     */
    private void pickRegion(Observable<BaseListResult<PccData>> observable, final int level) {
        // Example: picking a province sets province and clears city and county and their texts.
        // Picking a city sets city and clears county. Picking a district sets only county. Because
        // of this, county != null means city and province are set as well.
        ApplyShopActivity.pickRegion(this, observable, new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int index, PccData item) {
                if (level == 0) {
                    province = item;
                    tvP.setText(item.getName());
                    city = null;
                    tvS.setText("");
                } else if (level == 1) {
                    city = item;
                    tvS.setText(item.getName());
                }
                // Runs for every level, so a province or city pick also clears the district.
                county = level == 2 ? item : null;
                tvX.setText(level == 2 ? item.getName() : "");
            }
        });
    }

    @Override
    protected void selOk(int index, File file) {
        // The file is uploaded under the field name "thumb". On success the returned URL is stored
        // for submit and shown in ivUpload1.
        addSubscription(ApplyShopActivity.upload("thumb", file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String url) {
                        thumb = url;
                        ImageLoadUitls.loadImage(ivUpload1, url);
                    }
                }));
    }

    private void submit() {
        // Checks name, contact, phone, then the three region texts, and stops at the first empty
        // one. The region texts come from the loaded data, so this check passes without
        // re-picking.
        if (TextViewUtils.isEmptyWithToash(etShopName, etShopOw, etPhone, tvP, tvS, tvX)) {
            return;
        }
        Map<String, String> params = new HashMap<>(16);
        params.put("shop_id", shopId);
        params.put("shop_name", TextViewUtils.getText(etShopName));
        params.put("contact", TextViewUtils.getText(etShopOw));
        params.put("phone", TextViewUtils.getText(etPhone));
        params.put("description", TextViewUtils.getText(etDesc));
        // 只有重新选过的省市区、行业才提交
        if (county != null) {
            params.put("province", province.getId());
            params.put("city", city.getId());
            params.put("district", county.getId());
        }
        params.put("industry_id", industry == null ? "" : industry.getId());
        params.put("thumb", thumb);
        addSubscription(ShopinServer.Builder.getServer().updateshop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The screen closes only after the user confirms the success dialog.
                        new ZQShowView(mContext).setText("保存成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }
}
