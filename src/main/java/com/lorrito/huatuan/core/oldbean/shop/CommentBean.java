/*
 * Holds one review of a goods: the reviewer's nickname and avatar, the text and the creation date.
 * It matches ShopPJBean field for field, which holds shop reviews instead.
 */
package com.lorrito.huatuan.core.oldbean.shop;

/**
 * A review of a goods (Goodsout/goodsComment).
 */
public class CommentBean {
    private String id;
    private String nickname;
    private String headimgurl;
    private String content;
    private String cre_date;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getContent() {
        return content;
    }

    public String getCre_date() {
        return cre_date;
    }
}
