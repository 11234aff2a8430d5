package com.lorrito.huatuan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * <pre>
 * 微信回调入口
 * </pre>
 */
public class WXEntryActivity extends WXCallbackActivity {
}
