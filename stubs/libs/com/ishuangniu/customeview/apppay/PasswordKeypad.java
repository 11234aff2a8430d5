// Stand-in for the in-house pay-password keypad PasswordKeypad (com.ishuangniu.customeview), written from the app's
// callers: a support DialogFragment with six password boxes, a digit pad (0-9, "删除"), "忘记密码" and "取消".
// After the sixth digit the pad locks and OnCallBack.onInputCompleted(password, this) runs; the app answers with
// setPasswordState(true), which calls onPasswordCorrectly(), or setPasswordState(false[, message]), which shows the
// message and clears the boxes for a retry. "取消" or back cancels the keypad and calls onCancel().
// Usage: PasswordKeypad k = new PasswordKeypad(); k.setCallback(cb); k.show(fragmentManager, tag).
package com.ishuangniu.customeview.apppay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasswordKeypad extends DialogFragment {

    private static final int LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private OnCallBack callback;
    private TextView[] boxes;
    private TextView message;
    private boolean checking;

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, "支付密码错误，请重新输入");
    }

    public void setPasswordState(boolean correct, String msg) {
        checking = false;
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
            return;
        }
        password.setLength(0);
        if (boxes != null) {
            showPassword();
            message.setText(msg);
            message.setTextColor(Color.RED);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        content.setPadding(pad, pad, pad, pad);

        TextView title = text(context, "请输入支付密码", 17);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        LinearLayout row = new LinearLayout(context);
        boxes = new TextView[LENGTH];
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text(context, "", 20);
            boxes[i].setBackgroundColor(0xFFEEEEEE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(44), 1f);
            lp.leftMargin = lp.rightMargin = dp(2);
            row.addView(boxes[i], lp);
        }
        content.addView(row);

        message = text(context, "", 13);
        content.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));

        TextView forget = text(context, "忘记密码", 13);
        forget.setTextColor(Color.BLUE);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        content.addView(forget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "取消", "0", "删除"};
        LinearLayout keyRow = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                keyRow = new LinearLayout(context);
                content.addView(keyRow);
            }
            final String key = keys[i];
            TextView button = text(context, key, 18);
            button.setBackgroundColor(0xFFF5F5F5);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1f);
            lp.setMargins(dp(1), dp(1), dp(1), dp(1));
            keyRow.addView(button, lp);
        }

        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onKey(String key) {
        if ("取消".equals(key)) {
            getDialog().cancel();
            return;
        }
        if (checking) {
            return;
        }
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        message.setText("");
        showPassword();
        if (password.length() == LENGTH) {
            checking = true;
            message.setTextColor(Color.GRAY);
            message.setText("验证中…");
            if (callback != null) {
                callback.onInputCompleted(password.toString(), this);
            }
        }
    }

    private void showPassword() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private TextView text(Context context, String value, int sp) {
        TextView view = new AppCompatTextView(context);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
