// Stand-in for the in-house title bar ZQTitleView (com.ishuangniu.customeview), written from the app's callers:
// a back button that finishes the host activity, a centred title and a right-hand text button. The title and the
// right text come from the layout attributes app:title and app:rightText (literal or @string) or from code.
package com.ishuangniu.customeview.titleview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ZQTitleView extends RelativeLayout {

    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;
    private OnRightTextBtnClickListener rightListener;

    public ZQTitleView(Context context) {
        this(context, null);
    }

    public ZQTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            TypedValue primary = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true)) {
                setBackgroundColor(primary.data);
            }
        }

        backView = newText(context, "返回", 15);
        backView.setPadding(pad, 0, pad, 0);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(backView, lp);

        titleView = newText(context, null, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.leftMargin = lp.rightMargin = dp(72);
        addView(titleView, lp);

        rightView = newText(context, null, 15);
        rightView.setPadding(pad, 0, pad, 0);
        rightView.setVisibility(GONE);
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, lp);

        if (attrs != null) {
            CharSequence[] texts = readTexts(context, attrs, "title", "rightText");
            setTitle(texts[0]);
            setRightText(texts[1]);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows the right-hand button with this text; empty text hides it. */
    public void setRightText(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnRightTextBtnClickListener(OnRightTextBtnClickListener listener) {
        rightListener = listener;
    }

    private TextView newText(Context context, CharSequence text, int sp) {
        TextView view = new AppCompatTextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Reads the app's attributes by name (they are declared in the app's resources), resolving @string refs. */
    private static CharSequence[] readTexts(Context context, AttributeSet attrs, String... names) {
        CharSequence[] result = new CharSequence[names.length];
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            result[i] = a.getText(0);
            a.recycle();
        }
        return result;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
