/*
 * Opens a share panel limited to WeChat chat and WeChat Moments, offering either text, an image
 * with text, or a web link. Each helper builds a ShareAction on the given activity, attaches its
 * content, hands callbacks to the caller's listener, then opens the panel.
 */
package com.lorrito.huatuan.utils.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * UM 分享工具类
 */
public class UMShareUtils {

    /**
     * 分享文字
     */
    public static void sharedText(Activity activity, UMShareListener shareListener,String mText ) {
        // Only text is attached, so the panel shares plain text.
        new ShareAction(activity)
                .withText(mText)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * 分享图片
     * @param activity 上下文，默认分享到微信
     */
    public static void sharedImage(Activity activity, UMShareListener shareListener, String mText, UMImage mImage ) {
        new ShareAction(activity)
                .withText(mText)
                .withMedia(mImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

/**
     * 分享链接
     * @param activity 上下文
     * @param link 链接
     * @param title 标题
     * @param content 内容
     */
    public static void sharedLink(Activity activity, String link, String title,
                                  String content, UMImage mImage, UMShareListener shareListener) {
        // The link becomes a web card whose title, thumbnail and description fill the preview; no
        // text is attached, so only the card is shared.
        UMWeb mWeb = new UMWeb(link);
        mWeb.setTitle(title);//标题
        mWeb.setThumb(mImage);  //缩略图
        mWeb.setDescription(content);//描述
        new ShareAction(activity)
                .withMedia(mWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }
}
