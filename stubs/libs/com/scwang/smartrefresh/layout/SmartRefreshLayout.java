// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout; not served here): wraps one list; a drag
// down at its top starts a refresh, a drag up at its end a load-more (autoRefresh/autoLoadMore do the same
// by code). A line of text at the top or bottom shows while one runs, until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private TextView headerText;
    private TextView footerText;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private float dragY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerText = addIndicator("正在刷新…", Gravity.TOP);
        footerText = addIndicator("正在加载…", Gravity.BOTTOM);
    }

    private TextView addIndicator(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(0xEEF2F2F2);
        view.setTextColor(0xFF555555);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh as a pull down would; false when no listener is set or one already runs. */
    public boolean autoRefresh() {
        if (listener == null || refreshing) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        show(headerText, true);
        // The listener runs here, synchronously, before autoRefresh returns. SmartRefreshLayout
        // instead first animates its header open and calls onRefresh only once the refreshing
        // state is reached.
        listener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull up would; false without a listener, while busy, or after no-more-data. */
    public boolean autoLoadMore() {
        if (listener == null || refreshing || loading || noMoreData) {
            return false;
        }
        loading = true;
        show(footerText, true);
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The refresh text disappears at once. SmartRefreshLayout's finishRefresh instead animates
        // its header closed.
        show(headerText, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footerText, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    private void show(View indicator, boolean visible) {
        if (indicator != null) {
            indicator.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && listener != null) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY = ev.getY() - downY;
                if (content != null) {
                    content.setTranslationY(dragY / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragY > threshold) {
                        autoRefresh();
                    } else if (dragY < -threshold) {
                        autoLoadMore();
                    }
                }
                dragY = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
