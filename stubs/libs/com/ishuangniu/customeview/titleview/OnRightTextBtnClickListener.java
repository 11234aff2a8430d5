// Stand-in for the in-house title bar's right-button callback (com.ishuangniu.customeview), written from the app's callers.
package com.ishuangniu.customeview.titleview;

import android.view.View;

public interface OnRightTextBtnClickListener {
    void onClick(View view);
}
