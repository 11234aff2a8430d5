/*
 * Holds an order's details in three nested levels: the order's id and number, then one
 * GoodsListBeanX per shop with that shop's name and phone, then that shop's GoodsListBean goods
 * lines. Each goods line has its own status and tracking number, so the lines of one order can be
 * in different states, such as partly shipped. Every class here has only getters, so its values
 * come only from the response it is read from.
 */
package com.lorrito.huatuan.core.oldbean.me.order;

import java.util.List;

/**
 * An order's details (Orderout/orderDetail): its goods grouped per shop.
 */
public class OrderInfoBean {
    private String order_id;
    private String order_no;
    /**
     * These are per-shop groups, not goods; the goods sit one level down, in each group's own
     * goods_list.
     */
    private List<GoodsListBeanX> goods_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public List<GoodsListBeanX> getGoods_list() {
        return goods_list;
    }

    /**
     * The goods of one shop; phone is the shop's phone.
     */
    public static class GoodsListBeanX {
        private String shop_name;
        private String phone;
        /**
         * Same key name as the outer list, but this one holds the goods lines of this shop only.
         */
        private List<GoodsListBean> goods_list;

        public String getShop_name() {
            return shop_name;
        }

        public String getPhone() {
            return phone;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * A goods line; order_status is the line's own status; shop_id "0" is platform-run.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String shop_id;
            private String goods_name;
            private String goods_thumb;
            private String goods_num;
            private String goods_price;
            private String goods_spec_price_name;
            private String order_status;
            /**
             * Kept per line because lines of one order can ship separately.
             */
            private String tracking_number;

            public String getGoods_id() {
                return goods_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_spec_price_name() {
                return goods_spec_price_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getTracking_number() {
                return tracking_number;
            }
        }
    }
}
