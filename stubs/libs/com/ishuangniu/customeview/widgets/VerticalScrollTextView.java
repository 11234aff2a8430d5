// Stand-in for the in-house ticker VerticalScrollTextView (com.ishuangniu.customeview), written from the app's
// callers: shows the items of a data list one line at a time (String.valueOf(item)), moving up to the next item
// every few seconds once startPlay() is called, and reports a click with the current item and its index.
package com.ishuangniu.customeview.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView<T> extends TextSwitcher {

    private static final long INTERVAL_MS = 3000;

    private final List<T> data = new ArrayList<>();
    private int index;
    private boolean playing;
    private OnItemClickListener<T> listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                index = (index + 1) % data.size();
                setText(String.valueOf(data.get(index)));
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView view = new AppCompatTextView(context);
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return view;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && index < data.size()) {
                    listener.onClick(data.get(index), index);
                }
            }
        });
    }

    public void setDataSource(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        index = 0;
        setCurrentText(data.isEmpty() ? "" : String.valueOf(data.get(0)));
        if (playing) {
            startPlay();
        }
    }

    public void startPlay() {
        playing = true;
        removeCallbacks(next);
        if (data.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }
}
