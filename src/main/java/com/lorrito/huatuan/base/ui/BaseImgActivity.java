/*
 * Runs an image pick across several asynchronous steps. selImg asks for storage and camera
 * permissions, then shows the choose-image dialog. Results come back to onActivityResult, which
 * sends a gallery or camera image to uCrop and turns the crop result into a File for selOk.
 * selIndex carries the caller's index across those steps.
 */
package com.lorrito.huatuan.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.customeview.MyRxDialogChooseImage;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

/**
 * 需要选择图片的Activity：selImg(index)选择（拍照或相册）并裁剪后，在selOk(index, file)中返回图片文件
 */
public abstract class BaseImgActivity extends BaseActivity {
    /**
     * Only one pick is tracked at a time; calling selImg again before the first pick finishes
     * overwrites the index.
     */
    private int selIndex;

    public void selImg(int index) {
        selIndex = index;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop ends the flow with no call to selOk.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                if (data != null) {
                    crop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                // The camera case reads the uri kept in RxPhotoTool.imageUriFromCamera instead of
                // data.
                crop(RxPhotoTool.imageUriFromCamera);
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    // The crop output uri is resolved to an absolute path before being wrapped in
                    // a File.
                    selOk(selIndex, new File(RxPhotoTool.getImageAbsolutePath(this, UCrop.getOutput(data))));
                }
                break;
            default:
                break;
        }
    }

    private void crop(Uri sourceUri) {
        // A name stamped with the current millis in the cache directory gives each crop its own
        // file.
        Uri desUri = Uri.fromFile(new File(getCacheDir(), "sel_" + System.currentTimeMillis() + ".jpg"));
        // The cropped image is limited to 1000 by 1000 pixels, and start(this) returns its result
        // under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, desUri).withMaxResultSize(1000, 1000).start(this);
    }

    protected abstract void selOk(int index, File file);
}
