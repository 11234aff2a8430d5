/*
 * Switches between two child views, product info and details, by drag gestures. Touch events go
 * through slide(), which records the down position and, on a move past the touch slop, calls
 * changeStatus. changeStatus shows one child and hides the other, then notifies the listener. The
 * layout needs exactly two children before inflation finishes.
 */
package com.lorrito.huatuan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 上拉查看图文详情：第一个子View是商品信息，第二个是图文详情。
 * 商品信息滑到底后继续上拉打开详情(OPEN)，详情在顶部时下拉回到商品信息(CLOSE)。
 */
public class SlideDetailsLayout extends FrameLayout {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * Starts closed, with the info child showing.
     */
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private final int touchSlop;
    private float downY;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum drag distance that counts as a slide, taken from the system's touch slop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the closed state directly through show(), so the listener is not told about this
        // first state.
        show(Status.CLOSE);
    }

    public void smoothOpen(boolean smooth) {
        changeStatus(Status.OPEN);
    }

    public void smoothClose(boolean smooth) {
        changeStatus(Status.CLOSE);
    }

    private void changeStatus(Status newStatus) {
        // Asking for the current status does nothing, and the listener is not called.
        if (status != newStatus) {
            show(newStatus);
            if (listener != null) {
                listener.onStatucChanged(newStatus);
            }
        }
    }

    private void show(Status newStatus) {
        status = newStatus;
        getChildAt(0).setVisibility(status == Status.CLOSE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(status == Status.OPEN ? View.VISIBLE : View.GONE);
    }

    //拉动超过touchSlop且当前面板已到边时切换
    private boolean slide(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Every gesture measures its distance from the Y position of the down event.
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float dy = ev.getY() - downY;
        // Example: with touchSlop 8 and downY 500, a move to 490 gives dy -10. That opens the
        // details if the info child cannot scroll further down.
        if (status == Status.CLOSE && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
            smoothOpen(true);
            return true;
        }
        // Closing mirrors this: the drag must go down past the slop while the details child is
        // already scrolled to its top.
        if (status == Status.OPEN && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
            smoothClose(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only when a switch happens, so the rest of that gesture is taken from the
        // children.
        return slide(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        slide(ev);
        // Always consumes the event, so this layout keeps receiving the gesture's later events.
        return true;
    }
}
