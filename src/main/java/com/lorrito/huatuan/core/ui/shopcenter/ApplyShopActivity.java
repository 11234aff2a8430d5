/*
 * Collects a merchant application from several inputs: text fields, a province-city-district chain
 * picked from server lists, and an industry and a fee option chosen from lists loaded at start. It
 * also takes four document images, each uploaded as soon as it is picked. Upload URLs are kept by
 * image index in imgUrls. Submit checks every required field and image, then sends all values plus
 * the current location as one form map, and closes the page after the success dialog is confirmed.
 * The static pickRegion, loadIndustry and upload helpers take their activity or list as arguments,
 * so other classes in the package can call them.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.amap.LocalUtils;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.httpbean.BaseListResult;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.base.ui.BaseImgActivity;
import com.lorrito.huatuan.core.http.server.AddressOutServer;
import com.lorrito.huatuan.core.http.server.IndexOutServer;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldbean.PccData;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.oldbean.near.IndustryBean;
import com.lorrito.huatuan.core.oldbean.shopcenter.BaoDanBean;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.utils.AddressSelUtils;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请开店：店铺资料、省市区、行业、服务费比例、证件图片
 */
public class ApplyShopActivity extends BaseImgActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.tv_sel_yyzz)
    TextView tvSelYyzz;
    @BindView(R.id.tv_sel_sfz_zm)
    TextView tvSelSfzZm;
    @BindView(R.id.tv_sfz_fm)
    TextView tvSfzFm;
    @BindView(R.id.tv_bank_img)
    TextView tvBankImg;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.iv_sfz_zm)
    ImageView ivSfzZm;
    @BindView(R.id.iv_sfz_fm)
    ImageView ivSfzFm;
    @BindView(R.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R.id.tv_sel_address_xx)
    TextView tvSelAddressXx;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_sel_industry)
    TextView tvSelIndustry;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_lxr)
    EditText etLxr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_sel_fu_bl)
    TextView tvSelFuBl;
    @BindView(R.id.et_sfzhm)
    EditText etSfzhm;
    @BindView(R.id.et_shop_zgxfje)
    EditText etShopZgxfje;
    @BindView(R.id.et_shop_zdxfje)
    EditText etShopZdxfje;
    @BindView(R.id.et_yhkh)
    EditText etYhkh;
    @BindView(R.id.et_khhmc)
    EditText etKhhmc;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;

    /**
     * 图片下标：0营业执照 1身份证正面 2身份证反面 3银行卡
     */
    private static final String[] IMG_KEYS = {"business_license", "id_card_front", "id_card_back", "bank_img"};
    /**
     * The toast text for each image index, in the same order as IMG_KEYS.
     */
    private static final String[] IMG_TIPS = {"请上传营业执照", "请上传身份证正面", "请上传身份证反面", "请上传银行卡照片"};
    /**
     * The uploaded URL for each image index, in IMG_KEYS order. A null entry means that image has
     * not been uploaded and blocks submit.
     */
    private String[] imgUrls = new String[4];

    /**
     * City and county are cleared whenever a higher level is picked again, so a stale lower level
     * is never kept.
     */
    private PccData province = null;
    private PccData city = null;
    private PccData county = null;
    /**
     * These stay null until picked. submit checks their TextViews instead, whose text is only set
     * when an item is picked.
     */
    private IndustryBean industry = null;
    private IndustryBean fee = null;
    /**
     * Both lists are filled asynchronously by the loads started in onCreate, and the pickers read
     * whatever they hold when opened.
     */
    private List<IndustryBean> industryList = new ArrayList<>();
    private List<IndustryBean> feeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop);
        // Binding must come before any code that touches the annotated views.
        ButterKnife.bind(this);
        setTitle("申请商家");
        loadIndustry(this, industryList);
        loadFee();
    }

    @OnClick({R.id.tv_sel_yyzz, R.id.tv_sel_sfz_zm, R.id.tv_sfz_fm, R.id.tv_bank_img, R.id.iv_yyzz, R.id.iv_sfz_zm, R.id.iv_sfz_fm, R.id.iv_bank_img, R.id.tv_sel_address_xx, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_sel_industry, R.id.tv_submit, R.id.tv_url, R.id.tv_sel_fu_bl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The label and the thumbnail of each image share one image index into IMG_KEYS.
            case R.id.tv_sel_yyzz:
            case R.id.iv_yyzz:
                selImg(0);
                break;
            case R.id.tv_sel_sfz_zm:
            case R.id.iv_sfz_zm:
                selImg(1);
                break;
            case R.id.tv_sfz_fm:
            case R.id.iv_sfz_fm:
                selImg(2);
                break;
            case R.id.tv_bank_img:
            case R.id.iv_bank_img:
                selImg(3);
                break;
            // The province list needs no parent. City and district need the parent's id, so they
            // stay blocked with a toast until that level is chosen.
            case R.id.tv_province:
                pickRegion(AddressOutServer.Builder.getServer().province(), 0);
                break;
            case R.id.tv_city:
                if (province == null) {
                    ToastUtils.showShortSafe("请先选择省份");
                    return;
                }
                pickRegion(AddressOutServer.Builder.getServer().city(province.getId()), 1);
                break;
            case R.id.tv_county:
                if (city == null) {
                    ToastUtils.showShortSafe("请先选择城市");
                    return;
                }
                pickRegion(AddressOutServer.Builder.getServer().district(city.getId()), 2);
                break;
            case R.id.tv_sel_industry:
                // The picked item's toString becomes the shown label.
                AddressSelUtils.singlePicker(this, industryList, industry, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int index, IndustryBean item) {
                        industry = item;
                        tvSelIndustry.setText(item.toString());
                    }
                });
                break;
            case R.id.tv_sel_fu_bl:
                // Fee options are IndustryBean objects built in loadFee, so the same single picker
                // serves both lists.
                AddressSelUtils.singlePicker(this, feeList, fee, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int index, IndustryBean item) {
                        fee = item;
                        tvSelFuBl.setText(item.toString());
                    }
                });
                break;
            case R.id.tv_url:
                WebToolsActivity.startWebActivity(mContext, "商家入驻协议", "http://www.shop-portal.example/index.php/Api/Articleout/articleDetail.html?id=14");
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * level：0省 1市 2区县，选了上一级就清空下一级
     */
    private void pickRegion(Observable<BaseListResult<PccData>> observable, final int level) {
        pickRegion(this, observable, new OnItemPickListener<PccData>() {
            @Override
            public void onItemPicked(int index, PccData item) {
                // For example, picking a province again clears city and county, picking a city
                // clears only county, and picking a county sets it.
                if (level == 0) {
                    province = item;
                    tvProvince.setText(item.getName());
                    city = null;
                    tvCity.setText("");
                } else if (level == 1) {
                    city = item;
                    tvCity.setText(item.getName());
                }
                // This runs for every level: only level 2 keeps a county, so levels 0 and 1 both
                // reset it.
                county = level == 2 ? item : null;
                tvCounty.setText(level == 2 ? item.getName() : "");
            }
        });
    }

    /**
     * 加载省市区列表后弹出选择（店铺信息页也用）
     */
    static void pickRegion(final BaseActivity activity, Observable<BaseListResult<PccData>> observable, final OnItemPickListener<PccData> listener) {
        activity.addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<PccData>(activity) {
                    @Override
                    public void handleSuccess(List<PccData> list) {
                        AddressSelUtils.singlePicker(activity, list, null, listener);
                    }
                }));
    }

    /**
     * 行业列表（店铺信息页也用）
     */
    static void loadIndustry(BaseActivity activity, final List<IndustryBean> industryList) {
        // Results are appended to the caller's list rather than replacing it, so each call adds
        // another copy of the entries.
        activity.addSubscription(IndexOutServer.Builder.getServer().industryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> list) {
                        industryList.addAll(list);
                    }
                }));
    }

    private void loadFee() {
        addSubscription(ShopoutServer.Builder.getServer().feeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<BaoDanBean>() {
                    @Override
                    public void handleSuccess(List<BaoDanBean> list) {
                        // Each fee record becomes an IndustryBean with shop_remark as its name and
                        // the same id, which submit later sends as shop_fee_id.
                        for (BaoDanBean baoDanBean : list) {
                            IndustryBean bean = new IndustryBean();
                            bean.setName(baoDanBean.getShop_remark());
                            bean.setId(baoDanBean.getId());
                            feeList.add(bean);
                        }
                    }
                }));
    }

    @Override
    protected void selOk(final int index, File file) {
        // index selects the form field name, and on success it also selects the URL slot and the
        // thumbnail.
        addSubscription(upload(IMG_KEYS[index], file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String url) {
                        imgUrls[index] = url;
                        // The array literal lists the thumbnails in IMG_KEYS order, so index 0-3
                        // picks the matching view.
                        ImageLoadUitls.loadImage(new ImageView[]{ivYyzz, ivSfzZm, ivSfzFm, ivBankImg}[index], url);
                    }
                }));
    }

    /**
     * 上传一张图片，name是图片的字段名（店铺信息页也用）
     */
    static Observable<BaseObjResult<String>> upload(String name, File file) {
        // The first ten digits of the millisecond clock; for example, 1234567890123 ms gives
        // "1234567890".
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file part uses the image's field name as its form name, and handlename repeats that
        // name as a plain field.
        MultipartBody.Part body = MultipartBody.Part.createFormData(name, file.getName(), requestBody);
        MultipartBody.Part part = MultipartBody.Part.createFormData("handlename", name);
        // The remaining fields identify the user, app and device, and apptime and appsign go with
        // them.
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", time);
        // The sign hashes a fixed prefix, a constant and the first eight digits of apptime. For
        // example, apptime 1234567890 uses 12345678, so the sign stays the same for 100 seconds.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("apitypeappname" + "YOUR_SIGN_SALT" + time.substring(0, 8)));
        return Pubout.Builder.getServer().uploadImage(part, body, userId, apitype, appname, appos, appphone, appversion, identify, apptime, appsign);
    }

    private void submit() {
        // Any empty listed view stops submission; the description field is the only text input
        // left out of this check.
        if (TextViewUtils.isEmptyWithToash(etShopName, etLxr, etPhone, tvProvince, tvCity, tvCounty, tvSelAddressXx,
                tvSelIndustry, tvSelFuBl, etShopZgxfje, etShopZdxfje, etSfzhm, etYhkh, etKhhmc)) {
            return;
        }
        // Images are checked in index order, so the toast names the first missing one.
        for (int i = 0; i < imgUrls.length; i++) {
            if (imgUrls[i] == null) {
                ToastUtils.showShortSafe(IMG_TIPS[i]);
                return;
            }
        }
        // Capacity 24 holds the 21 entries put below without resizing.
        Map<String, String> params = new HashMap<>(24);
        params.put("shop_name", TextViewUtils.getText(etShopName));
        params.put("contact", TextViewUtils.getText(etLxr));
        params.put("phone", TextViewUtils.getText(etPhone));
        params.put("description", TextViewUtils.getText(etDescription));
        // province, city and county are non-null here, because their TextViews passed the empty
        // check and only pickRegion fills them.
        params.put("province", province.getId());
        params.put("city", city.getId());
        params.put("district", county.getId());
        params.put("address", TextViewUtils.getText(tvSelAddressXx));
        // Location comes from the shared array, with index 0 as latitude and 1 as longitude.
        params.put("latitude", String.valueOf(LocalUtils.latLng[0]));
        params.put("longitude", String.valueOf(LocalUtils.latLng[1]));
        params.put("industry_id", industry.getId());
        params.put("shop_fee_id", fee.getId());
        params.put("shop_pay_max", TextViewUtils.getText(etShopZgxfje));
        params.put("shop_pay_min", TextViewUtils.getText(etShopZdxfje));
        params.put("id_card", TextViewUtils.getText(etSfzhm));
        params.put("bank_no", TextViewUtils.getText(etYhkh));
        params.put("bank_name", TextViewUtils.getText(etKhhmc));
        for (int i = 0; i < imgUrls.length; i++) {
            params.put(IMG_KEYS[i], imgUrls[i]);
        }
        addSubscription(ShopinServer.Builder.getServer().applyShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        // The page closes only when the user confirms the success dialog.
                        new ZQShowView(mContext).setText("提交成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }
}
