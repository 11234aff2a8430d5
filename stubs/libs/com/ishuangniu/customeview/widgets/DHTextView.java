// Stand-in for the in-house widget kit's DHTextView (com.ishuangniu.customeview): an icon-and-label button; the app
// only binds and clicks it, so a TextView (with its compound drawables from the layout) does the work.
package com.ishuangniu.customeview.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DHTextView extends AppCompatTextView {

    public DHTextView(Context context) {
        super(context);
    }

    public DHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
