// Stand-in for Umeng's WXCallbackActivity (com.umeng.socialize.weixin.view), a WeChat share/sign-in service that
// cannot be had here: the activity WeChat would call back into. No share or sign-in is ever started, so there is
// nothing to hand on; it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
