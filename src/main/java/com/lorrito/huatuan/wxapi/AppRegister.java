/*
 * Registers the app's WeChat ID with the WeChat open API whenever this receiver gets a broadcast,
 * ignoring the intent's contents.
 */
package com.lorrito.huatuan.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <pre>
 * @描述 微信注册
 * </pre>
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // No app ID is given here; registerApp supplies it.
        final IWXAPI api = WXAPIFactory.createWXAPI(context,null);

        // 将该app注册到微信
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }
}
