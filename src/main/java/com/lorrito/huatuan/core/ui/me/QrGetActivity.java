/*
 * Scans a QR code, either live from the camera or from a photo picked in the album, and routes the
 * decoded text. Camera use waits on a runtime permission request, onResume restarts the preview,
 * and onStop releases it. The album path runs openLocalImage, then onActivityResult with
 * GET_IMAGE_FROM_PHONE, then initUCrop, then onActivityResult with REQUEST_CROP, then
 * decodeQrCode. decodeQrCode reads the cropped file on an io thread and delivers the text on the
 * main thread. Camera scans and album decodes both end in scanSuccess, which opens a bill screen,
 * an in-app web page or a text dialog, and each of these ends by finishing the activity.
 */
package com.lorrito.huatuan.core.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.http.utils.LogUtils;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.loading.LoadingDialog;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.vondear.rxtool.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.near.BaoDanActivity;
import com.lorrito.huatuan.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrGetActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate. Every later use of the scanner view depends on that
     * bind having run first.
     */
    @BindView(R.id.zx_view)
    ZXingView zxView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_get);

        // Binding must come before initViews and initEvent, because both touch zxView and the
        // inherited tvRight.
        ButterKnife.bind(this);

        initViews();

        initEvent();
    }

    private void initViews() {
        setTitle("扫描二维码");
        tvRight.setText("相册");

        // Must exist before decodeQrCode runs, because its subscriber shows and dismisses this
        // dialog.
        loadingDialog = new LoadingDialog(mContext, "解析中");


        // The preview starts here only after the CAMERA permission is granted. On denial only a
        // toast is shown and the delegate gets no scans from this call.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        zxView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                        zxView.showScanRect();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShortSafe("请打开相机权限");
                    }
                })
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        zxView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is let go while the screen is away (album, crop, background); onResume opens it again.
        zxView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request codes chain the album flow: a picked image goes to the cropper, and the crop
        // result is decoded. A cancelled result or a null intent ends the flow without a message,
        // and other request codes are ignored.
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri resultUri = UCrop.getOutput(data);
                        //裁剪后的文件路劲
                        File file = imageFile(resultUri);
                        decodeQrCode(file.getPath());
                    }
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        initUCrop(uri);
                    }
                }
                break;
        }
    }

    /**
     * Created in initViews and shared by the onStart, onNext, onCompleted and onError callbacks of
     * the decode subscriber.
     */
    private LoadingDialog loadingDialog = null;

    private void initEvent() {
        // The right-hand title action opens the gallery. The picked image comes back to
        // onActivityResult under GET_IMAGE_FROM_PHONE.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage((Activity) mContext);
            }
        });
        // Camera scans vibrate and then use the same scanSuccess routing as album decodes. A
        // camera open error is ignored here.
        zxView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                vibrate();
                scanSuccess(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }
        });

        // Arms recognition, which startCamera on its own does not do, after a minimal delay.
        zxView.startSpotDelay(1);
    }

    /**
     * The OnSubscribe body runs on the io scheduler so that decoding does not block the UI. The
     * callbacks run on the main thread, where the dialog and the next screen can be touched.
     */
    private void decodeQrCode(final String imgPath) {
        addSubscription(Observable.create(new Observable.OnSubscribe<String>() {

                                              @Override
                                              public void call(Subscriber<? super String> subscriber) {
                                                  LogUtils.e(imgPath);
                                                  // A null result means no code was found in the
                                                  // image, and onNext handles that case as a failure
                                                  // toast.
                                                  String result = QRCodeDecoder.syncDecodeQRCode(imgPath);
                                                  subscriber.onNext(result);
                                                  subscriber.onCompleted();
                                              }
                                          }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        loadingDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        LogUtils.e("" + e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        // Null shows a failure toast. Any other text is routed like a camera scan,
                        // and in both cases the dialog is dismissed afterwards.
                        if (s == null) {
                            ToastUtils.showShortSafe("解析失败");
                        } else {
                            scanSuccess(s);
                        }
                        loadingDialog.dismiss();
                    }


                }
        ));

    }

    /**
     * Routes by prefix: any string that starts with "http" counts as a link and goes either to the
     * bill screen or to the web screen. Any other text is shown in a dialog whose OK button
     * finishes the activity.
     */
    private void scanSuccess(String s) {
        if (s.startsWith("http") || s.startsWith("https")) {
            // Bill links are read by position, not by key. With a query ending
            // "?name=huatuan&k1=A&k2=B", the second &-part gives shopId "A" and the third gives
            // shopUserId "B".
            if (s.contains("M/Shop/bill.html?name=huatuan")) {
                String[] params = s.split("&");
                String[] shopIdParam = params[1].split("=");
                String[] shopUserIdParam = params[2].split("=");

                String shopId = shopIdParam[1];
                String shopUserId = shopUserIdParam[1];
                // "1" is passed as a fixed argument. finish removes the scanner once the bill
                // screen has been started.
                BaoDanActivity.start(mContext, shopUserId, "1",shopId);
                finish();
            } else {
                //http
                WebToolsActivity.startWebActivity(QrGetActivity.this, "扫码结果", s);
                finish();
            }

        } else {
            //文本
            new ZQShowView(mContext).setText("扫描结果\n\n" + s).setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    finish();
                }
            }).show();
        }
    }

    /**
     * 根据URI获取文件
     *
     * @param uri
     * @return
     */
    private File imageFile(Uri uri) {

        // RxPhotoTool resolves the Uri to an absolute path. The File is only wrapped here and its
        // existence is not checked.
        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }

    /**
     * The crop output goes to the cache directory, under a name taken from the current time in the
     * yyyyMMdd_HHmmss pattern plus ".jpeg". Two crops started within the same second therefore
     * write to the same file.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = sdf.format(new Date(time));

        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCropGridColumnCount(3);
        options.setCropGridRowCount(3);

        // The 1:1 ratio and the 1000×1000 cap keep the image to decode square, at most 1000 pixels
        // per side. The result returns to onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 200 ms. A device without a vibrator service skips this step.
            vibrator.vibrate(200);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the scanner view each time finish runs, whichever path called it: a scan
        // result, a dialog OK or a back press.
        zxView.onDestroy();
    }
}
