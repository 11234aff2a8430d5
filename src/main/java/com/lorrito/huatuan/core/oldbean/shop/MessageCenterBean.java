/*
 * Holds a list of articles, each with an id, title, thumbnail and creation date as text. Unlike
 * the other page beans here, it carries no last_id cursor.
 */
package com.lorrito.huatuan.core.oldbean.shop;

import java.util.List;

/**
 * A page of articles (Articleout/articleList).
 */
public class MessageCenterBean {
    private List<ArticleBean> article;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public static class ArticleBean {
        private String id;
        private String title;
        private String thumb;
        private String cre_date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCre_date() {
            return cre_date;
        }
    }
}
