// Stand-in for the in-house widget kit's list divider builder (com.ishuangniu.customeview): a RecyclerView
// ItemDecoration that puts a line of the given colour and pixel height below every item but the last.
package com.ishuangniu.customeview.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Divider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private Divider(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private int color = 0xFFEEEEEE;
        private int height = 1;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Divider build() {
            return new Divider(color, height);
        }
    }
}
