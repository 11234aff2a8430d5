/*
 * Collects an after-sale request for one goods item of an order: a text reason plus any number of
 * uploaded images. The images appear in a horizontal list whose footer holds an upload button.
 * Each picked file is uploaded at once and the returned string is stored in the adapter, so the
 * adapter's data is the list of uploaded images. Submitting sends the reason and those stored
 * strings as a JSON array, together with the goods and order ids taken from the launching intent.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseImgActivity;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.oldadapter.me.UploadImgAdapter;
import com.lorrito.huatuan.core.oldbean.ImageBean;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.rx.RxBus;
import com.lorrito.huatuan.utils.TextViewUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AfterSaleActivity extends BaseImgActivity implements View.OnClickListener {
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.list_img)
    RecyclerView listImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_suggest)
    EditText etSuggest;

    private UploadImgAdapter uploadImgAdapter;
    private View footerView;
    private FooterViewHolder footerViewHolder;
    /**
     * Both ids come from the intent extras filled by start and stay null if those extras are
     * missing.
     */
    private String goodsId = null, orderId = null;

    /**
     * The extra keys used here must match the ones read in onCreate.
     */
    public static void start(Context context, String goodsId, String orderId) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goods_id");
        orderId = getIntent().getStringExtra("order_id");
        // Order matters here. initData adds footerView to the adapter, so initFooterView must run
        // first. initEvent attaches listeners to both the footer holder and the adapter, so it
        // must run last.
        initViews();
        initFooterView();
        initData();
        initEvent();
    }

    private void initEvent() {
        footerViewHolder.ivUpload.setOnClickListener(this);
        uploadImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an existing image passes that image's position, so the upload result for
                // the new pick is placed at that slot in selOk.
                selImg(position);
            }
        });
    }

    private void initFooterView() {
        // Inflated without a parent; the adapter places it as a footer after the images.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter();
        uploadImgAdapter.addFooterView(footerView);
        listImg.setAdapter(uploadImgAdapter);
    }

    private void initViews() {
        setTitle("售后");
        listImg.setLayoutManager(new LinearLayoutManager(AfterSaleActivity.this, OrientationHelper.HORIZONTAL, false));
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                // Passing the current image count as the index makes the picked image land after
                // the last one.
                selImg(uploadImgAdapter.getData().size());
                break;
            case R.id.tv_submit:
                // Submission is blocked when the reason field is empty.
                if (TextViewUtils.isEmptyWithToash(etSuggest)) {
                    return;
                }
                returnOrder();
                break;
        }
    }

    /**
     * 退货
     */
    private void returnOrder() {
        // Each stored image string becomes one array element; with no images the server receives
        // the empty array [].
        JSONArray jsonArray = new JSONArray();
        for (ImageBean bean : uploadImgAdapter.getData()) {
            jsonArray.put(bean.getImg());
        }
        addSubscription(OrderInServer.Builder.getServer()
                .returnOrder(goodsId, orderId, "1", "1", TextViewUtils.getText(etSuggest), jsonArray.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        // Posts an event on the app bus before the confirmation dialog appears;
                        // the screen closes only once the user confirms the dialog.
                        RxBus.getDefault().post(3, 10);
                        new ZQShowView(mContext).setText("提交成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }

    @Override
    protected void selOk(final int index, File file) {
        // Keeps the first 10 digits of the millisecond clock, i.e. whole seconds: 1234567890123
        // becomes 1234567890.
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image goes in the form field "after", with the file's own name and a JPEG content
        // type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("after", file.getName(), requestBody);
        MultipartBody.Part part = MultipartBody.Part.createFormData("handlename", "after");
        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part apitype = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appname = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appos = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appphone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appversion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part apptime = MultipartBody.Part.createFormData("apptime", time);
        // The signature input joins fixed text with the first 8 digits of the same seconds value
        // (1234567890 gives 12345678), so it changes only every 100 seconds; apptime and appsign
        // must come from the same time string.
        String msg = "apitypeappname" + "YOUR_SIGN_SALT" + time.substring(0, 8);
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5(msg));
        addSubscription(Pubout.Builder.getServer().uploadImage(part, body,user_id,apitype,appname,appos,appphone,appversion,identify,apptime,appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        RxToast.success("上传成功！");
                        ImageBean bean = new ImageBean(data);
                        // An index below the current count replaces that image; any other index,
                        // such as the count passed by the footer button, appends.
                        if (index < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(index, bean);
                        } else {
                            uploadImgAdapter.addData(bean);
                        }
                    }
                }));
    }

    /**
     * Holds the footer view so its upload button can be bound separately from the activity layout.
     */
    class FooterViewHolder {

        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
