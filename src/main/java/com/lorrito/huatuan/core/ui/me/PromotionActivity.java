/*
 * Promotion poster screen: loadPoster() asks Pubout for the poster with a null argument, stores
 * its share URL in posterUrl and loads that image into ivPoster. The share button sends the same
 * URL as a UMImage through UMShareUtils and does nothing until the URL is set.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.oldbean.me.PosterBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.umeng.UMShareUtils;
import com.lorrito.huatuan.utils.umeng.ZQUMShareListener;
import com.umeng.socialize.media.UMImage;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广海报：加载自己的海报，分享到微信
 */
public class PromotionActivity extends BaseActivity {
    private ImageView ivPoster;
    /**
     * Stays null until the poster request succeeds; the share click tests it, so it also serves as
     * the "poster loaded" flag.
     */
    private String posterUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        setTitle("推广海报");
        ivPoster = findViewById(R.id.iv_poster);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "", so a missing or blank share URL makes
                // the tap do nothing.
                if (!TextUtils.isEmpty(posterUrl)) {
                    UMShareUtils.sharedImage(PromotionActivity.this, new ZQUMShareListener(), "推广海报", new UMImage(mContext, posterUrl));
                }
            }
        });
        loadPoster();
    }

    private void loadPoster() {
        addSubscription(Pubout.Builder.getServer().getPosterImg(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PosterBean>(mContext) {
                    @Override
                    public void handleSuccess(PosterBean posterBean) {
                        // The URL is stored before the image loads, so sharing works even if the
                        // image itself fails to display.
                        posterUrl = posterBean.getShareurl();
                        ImageLoadUitls.loadImage(ivPoster, posterUrl);
                    }
                }));
    }
}
