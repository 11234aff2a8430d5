/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, the first leader's name
 * and phone, and a level name read from the shared UserInfo. onCreate loads the profile, and
 * setViewData fills the views and copies several values into UserInfo. Tapping the photo or its
 * button checks storage and camera permission and opens an image chooser. The picked or captured
 * image is cropped square by UCrop and uploaded as multipart form data, and the returned URL is
 * kept in headimgurl. Save sends the nickname with that URL and reloads, so a new avatar is stored
 * only if its upload finished before saving.
 */
package com.lorrito.huatuan.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.http.utils.LogUtils;
import com.ishuangniu.customeview.widgets.XEditText;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.customeview.MyRxDialogChooseImage;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.btn_change_photo)
    Button btnChangePhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.rl_dj)
    RelativeLayout rlDj;
    @BindView(R.id.et_nick_name)
    XEditText etNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Avatar URL sent with the next save. It is set from the loaded profile and replaced by each
     * successful upload, so saving without a new upload resends the current one; it stays null
     * until one of those succeeds.
     */
    private String headimgurl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView because the views are looked up in the window that
        // layout fills.
        ButterKnife.bind(this);
        initViews();
        loadUserInfo();
    }

    private void initViews() {
        setTitle("个人信息");

    }

    @OnClick({R.id.civ_photo, R.id.btn_change_photo, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_photo:
            // The photo and the change-photo button share this case, so both open the same picker.
            case R.id.civ_photo: {
                selImg();
                break;
            }
            case R.id.btn_save: {
                updateUserInfo();
                break;
            }
        }
    }

    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer()
                .index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>() {
                    @Override
                    public void handleSuccess(UserInfoBean userOutBean) {
                        setViewData(userOutBean);
                    }
                }));
    }

    private void updateUserInfo() {
        // Only an empty nickname stops the save, before any request is made; the same text is read
        // again for the request below.
        if (TextUtils.isEmpty(TextViewUtils.getText(etNickName))) {
            ToastUtils.showLongSafe("请输入昵称");
            return;
        }
        // The two empty strings are passed as given for editUser's middle arguments, along with
        // whatever headimgurl holds at this moment.
        addSubscription(UserinServer.Builder.getServer()
                .editUser(TextViewUtils.getText(etNickName), "", "", headimgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object objectBaseBean) {
                        ToastUtils.showShortSafe("修改成功");
                        // Reloading after success refreshes the views and the UserInfo copies from
                        // what the server now returns.
                        loadUserInfo();
                    }
                }));
    }

    /**
     * 上传头像返回图片地址
     */
    private void uploadPhoto(File file) {
        // Keeps the first ten digits of the millisecond clock, i.e. whole seconds: 1700000000123
        // becomes "1700000000".
        String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        //创建 RequestBody，用于封装 请求RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //MultipartBody.Part  和后端约定好Key，这里的partName是photo,后台根据这个partName获取图片数据
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
        MultipartBody.Part handleName = MultipartBody.Part.createFormData("handlename", "photo");
        MultipartBody.Part userId = MultipartBody.Part.createFormData("user_id", UserInfo.getInstance().getUserId());
        MultipartBody.Part api = MultipartBody.Part.createFormData("apitype", "app");
        MultipartBody.Part appName = MultipartBody.Part.createFormData("appname", "demo");
        MultipartBody.Part appOs = MultipartBody.Part.createFormData("appos", "android");
        MultipartBody.Part appPhone = MultipartBody.Part.createFormData("appphone", RxDeviceTool.getBuildBrandModel());
        MultipartBody.Part appVersion = MultipartBody.Part.createFormData("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));
        MultipartBody.Part identify = MultipartBody.Part.createFormData("identify", RxDeviceTool.getIMEI(RxTool.getContext()));
        MultipartBody.Part appTime = MultipartBody.Part.createFormData("apptime", time);
        // The signature is the MD5 of the fixed string followed by the first eight digits of time.
        // For "1700000000" that is the string plus "17000000", and apptime is sent alongside it.
        MultipartBody.Part appsign = MultipartBody.Part.createFormData("appsign", RxTool.Md5("YOUR_APP_SIGN_SALT" + time.substring(0, 8)));

        // All eleven parts go to uploadImage in the order its parameters take them. The image
        // itself travels under the part name photo.
        addSubscription(Pubout.Builder.getServer()
                .uploadImage(handleName, body, userId, api, appName, appOs, appPhone, appVersion, identify, appTime, appsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String url) {
                        RxToast.success("头像上传成功！");
                        // Only the stored URL and the shown avatar change here; the saved profile
                        // keeps the old avatar until Save sends headimgurl.
                        headimgurl = url;
                        ImageLoadUitls.loadHeaderImage(civPhoto, url);

                    }
                }));
    }

    private void setViewData(UserInfoBean bean) {
        // Resets headimgurl to the server value, so an uploaded but unsaved avatar is replaced
        // whenever the profile reloads.
        headimgurl = bean.getHeadimgurl();
        ImageLoadUitls.loadHeaderImage(civPhoto, bean.getHeadimgurl());
        etNickName.setText(bean.getNickname());
        // As the code assigns them, the phone goes into the user-name view, and the first leader's
        // name and phone go into the real-name and ID-card views.
        tvUserName.setText(bean.getPhone());
        tvRealName.setText(bean.getFirst_leader_name());
        tvIdCard.setText(bean.getFirst_leader_phone());
        // The level label comes from the cached UserInfo, not from this response.
        tvUserType.setText(UserInfo.getInstance().getLevelName());
        UserInfo.getInstance().setHeadImgUrl(bean.getHeadimgurl());
        UserInfo.getInstance().setNickName(bean.getNickname());
        //实名认证
        UserInfo.getInstance().setSmrz(!bean.getRealname().isEmpty());
        // The pay-password flag is true only when is_paypwd equals 1; any other value clears it.
        UserInfo.getInstance().setPayPwd(bean.getIs_paypwd() == 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each of the three request codes is one step of the avatar flow. Gallery pick and camera
        // capture both lead to cropping, and the crop result leads to upload; other codes are
        // ignored.
        switch (requestCode) {
            // 从相册选取
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                // Gallery results need data for the picked URI. The camera case below does not
                // read data and uses the static URI that RxPhotoTool holds.
                if (resultCode == RESULT_OK && data != null) {
                    //跳转到图片裁剪框
                    initUCrop(data.getData());
                }
                break;
            // 拍照
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                if (resultCode == RESULT_OK) {
                    //跳转到图片裁剪框
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        // UCrop.getOutput gives the destination URI set in initUCrop, which
                        // imageFile turns into a file for upload.
                        Uri resultUri = UCrop.getOutput(data);
                        File file = imageFile(resultUri, civPhoto);

                        //上传服务器
                        uploadPhoto(file);
                    }
                }

                break;
            default:
                break;
        }
    }

    private void selImg() {
        // Both permission groups are requested together. The chooser opens through onGranted, and
        // onDenied shows a toast asking for them.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        new MyRxDialogChooseImage((Activity) mContext).show();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        RxToast.showToast(R.string.stroge_camera_permiss_ask);
                    }
                })
                .start();
    }

    /**
     * 根据uri获取对应图片文件
     *
     * @param uri       uri
     * @param imageView imageView
     * @return File
     */
    private File imageFile(Uri uri, ImageView imageView) {
        LogUtils.e(uri);
        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }

    /**
     * 跳转到剪切界面
     */
    private void initUCrop(Uri sourceUri) {
        // Names the crop output by the current time to the second, so crops made in different
        // seconds get different files in the cache directory.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(
                new Date(System.currentTimeMillis()));

        Uri desUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpg"));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);//设置图片可以缩放、旋转
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        // Allows zooming up to five times the fitted image size while cropping.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);
        // Crops to a 1:1 ratio and caps the result at 1000 by 1000 pixels. The result comes back
        // through onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, desUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }
}
