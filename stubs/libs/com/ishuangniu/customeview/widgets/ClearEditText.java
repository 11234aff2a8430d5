// Stand-in for the in-house widget kit's ClearEditText (com.ishuangniu.customeview): a plain EditText, as the app's
// callers only use what EditText offers (getText/setText, focus, click listener).
package com.ishuangniu.customeview.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
