/*
 * Holds one shop's cart lines from the cart list answer: the shop's id, name and thumbnail, then
 * its goods lines. Every value, prices and counts included, is a string.
 */
package com.lorrito.huatuan.core.bean.orderout;

import java.util.List;

/**
 * The cart lines of one shop (Orderout/cartList).
 */
public class ShopCarBean {
    private String shop_id;
    private String shop_name;
    private String shop_thumb;
    private List<GoodsBean> goods;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_thumb() {
        return shop_thumb;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A cart line with the same fields as BuyInfoResultBean.GoodsBeanX.GoodsBean, but not
     * Serializable, so unlike that one it cannot be put into an Intent extra.
     */
    public static class GoodsBean {
        private String cart_id;
        private String goods_id;
        private String goods_spec_id;
        private String goods_name;
        private String spec_name;
        private String goods_price;
        /**
         * goods_num and goods_price are strings, so a line total such as "2" times "9.90" needs
         * both parsed first, giving 19.80.
         */
        private String goods_num;
        private String goods_thumb;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_spec_id() {
            return goods_spec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }
    }
}
