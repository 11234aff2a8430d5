// Stand-in for the in-house widget kit's XEditText (com.ishuangniu.customeview): a plain EditText, as the app's
// callers only use what EditText offers (getText/setText, focus, click listener).
package com.ishuangniu.customeview.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
