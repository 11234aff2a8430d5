// Stand-in for the in-house confirm dialog ZQAlertView (com.ishuangniu.customeview), written from the app's callers:
// a message with OK ("确定") and Cancel ("取消"); OK dismisses the dialog, then calls the OnOkListener; Cancel
// (or back) only closes it. Built on the support AlertDialog.
package com.ishuangniu.customeview.zqdialog.alterview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;

public class ZQAlertView {

    private final Context context;
    private String text;
    private OnOkListener okListener;

    public ZQAlertView(Context context) {
        this.context = context;
    }

    public ZQAlertView setText(String text) {
        this.text = text;
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okListener != null) {
                            okListener.onOk();
                        }
                    }
                })
                .show();
    }
}
