package com.lorrito.huatuan.core.bean.indexout;

import com.lorrito.huatuan.core.oldbean.shop.Goods1Bean;

import java.util.List;

/**
 * The mall home page (Indexout/mall): banners ad1/ad2, categories, news, today's goods and the four ad4 blocks.
 */
public class ShopIndexResultBean {
    private List<AdBean> ad1;
    private List<AdBean> ad2;
    private List<CatelistBean> catelist;
    private List<NewsBean> news;
    private GoodsTodayBean goods_today;
    private Ad41Bean ad4_1;
    private Ad42Bean ad4_2;
    private Ad43Bean ad4_3;
    private Ad44Bean ad4_4;

    public List<AdBean> getAd1() {
        return ad1;
    }

    public List<AdBean> getAd2() {
        return ad2;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public GoodsTodayBean getGoods_today() {
        return goods_today;
    }

    public Ad41Bean getAd4_1() {
        return ad4_1;
    }

    public Ad42Bean getAd4_2() {
        return ad4_2;
    }

    public Ad43Bean getAd4_3() {
        return ad4_3;
    }

    public Ad44Bean getAd4_4() {
        return ad4_4;
    }

    /**
     * An ad: photo is the image; module (goods, shop, category, article, link) says what link opens;
     * link "0" opens nothing.
     */
    public static class AdBean {
        private String photo;
        private String module;
        private String link;
        private String title;

        public String getPhoto() {
            return photo;
        }

        public String getModule() {
            return module;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GoodsTodayBean {
        private List<Goods1Bean> goods_list;

        public List<Goods1Bean> getGoods_list() {
            return goods_list;
        }
    }

    /**
     * An ad4 block: a title, a text and the ads shown in it.
     */
    public static class Ad41Bean {
        private String title;
        private String content;
        private List<AdBean> goods_list;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<AdBean> getGoods_list() {
            return goods_list;
        }
    }

    public static class Ad42Bean extends Ad41Bean {
    }

    public static class Ad43Bean extends Ad41Bean {
    }

    public static class Ad44Bean extends Ad41Bean {
    }
}
