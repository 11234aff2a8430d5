// Stand-in for the in-house LoadingDialog (com.ishuangniu.customeview), written from the app's callers: a small
// dialog with a spinner and a message while work runs; show() and dismiss() may be called repeatedly.
package com.ishuangniu.customeview.zqdialog.loading;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        TextView text = new AppCompatTextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }
}
