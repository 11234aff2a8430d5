/*
 * Shows a two-item dialog. The first item opens the camera and the second opens the gallery, both
 * through RxPhotoTool on the given activity, which then receives the result.
 */
package com.lorrito.huatuan.customeview;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.vondear.rxtool.RxPhotoTool;

/**
 * 选择图片：拍照（结果5001）或从相册选择（结果5002）
 */
public class MyRxDialogChooseImage {
    private final Activity activity;

    public MyRxDialogChooseImage(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the camera and index 1 the gallery. The cancel button has no
                        // listener, so it only closes the dialog.
                        if (which == 0) {
                            RxPhotoTool.openCameraImage(activity);
                        } else {
                            RxPhotoTool.openLocalImage(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
