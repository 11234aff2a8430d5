/*
 * Tells the user how a share ended with a short toast for success, failure or cancel; the start
 * callback does nothing.
 */
package com.lorrito.huatuan.utils.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorrito.huatuan.utils.ToastUtils;

/**
 * UM 分享 回调接口
 */
public class ZQUMShareListener implements UMShareListener {
    private String orderId = null;

    @Override
    public void onStart(SHARE_MEDIA platform) {        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showShortSafe("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable is neither shown nor logged, so every failure gives the same message.
        ToastUtils.showShortSafe("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShortSafe("取消分享");
    }
}
