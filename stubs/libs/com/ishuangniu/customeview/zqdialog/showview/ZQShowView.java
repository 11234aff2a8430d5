// Stand-in for the in-house message dialog ZQShowView (com.ishuangniu.customeview), written from the app's callers:
// a message with one OK button ("确定"); OK first dismisses the dialog, then calls the OnOkListener.
// Built on the support AlertDialog; it cannot be cancelled, so the flow always goes on through OK.
package com.ishuangniu.customeview.zqdialog.showview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;

public class ZQShowView {

    private final Context context;
    private String text;
    private OnOkListener okListener;

    public ZQShowView(Context context) {
        this.context = context;
    }

    public ZQShowView setText(String text) {
        this.text = text;
        return this;
    }

    public ZQShowView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(false)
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
