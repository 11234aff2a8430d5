/*
 * Declares one paged article-list call that sends a type string and an int page and decodes
 * MessageCenterBean. The implementation comes from HttpUtils using "Articleout/".
 */
package com.lorrito.huatuan.core.http.server;

import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.core.http.HttpUtils;
import com.lorrito.huatuan.core.oldbean.shop.MessageCenterBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ArticleoutServer {


    /**
     * 文章列表
     */
    @FormUrlEncoded
    @POST("articleList")
    Observable<BaseObjResult<MessageCenterBean>> articleList(@Field("type") String type, @Field("page") int page);

    /**
     * Retrofit sends the int page as decimal text, so page 2 goes out as page=2.
     */
    class Builder {
        public static ArticleoutServer getServer() {
            return HttpUtils.getInstance().getServer(ArticleoutServer.class, "Articleout/");
        }
    }
}
