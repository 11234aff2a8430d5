/*
 * Sets up the Umeng SDK: turns off its thread pool for queued work, creates the share API,
 * registers the WeChat keys before the common SDK is initialized, then enables SDK logging.
 */
package com.lorrito.huatuan.utils.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

public class UmengTools {

    /**
     * Umeng 注册
     */
    public static void init (Context context) {
        QueuedWork.isUseThreadPool=false ;
        UMShareAPI.get(context);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        UMConfigure.init(context,1,null);
        UMConfigure.setLogEnabled(true);
    }
}
