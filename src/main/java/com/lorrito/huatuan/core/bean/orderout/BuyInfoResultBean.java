package com.lorrito.huatuan.core.bean.orderout;

import com.lorrito.huatuan.core.bean.addressin.AddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * What an order would hold (Orderout/getBuyInfo): the default address, the goods grouped per shop and the total
 * to pay. Serializable: it is handed to PlaceOrderActivity through an Intent.
 */
public class BuyInfoResultBean implements Serializable {
    private AddressBean address;
    private List<GoodsBeanX> goods;
    private String total_price;

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBeanX> getGoods() {
        return goods;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * The goods of one shop.
     */
    public static class GoodsBeanX implements Serializable {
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
         * A goods line; cart_id, goods_id, goods_spec_id and goods_num make the line of makeOrder's json.
         */
        public static class GoodsBean implements Serializable {
            private String cart_id;
            private String goods_id;
            private String goods_spec_id;
            private String goods_name;
            private String spec_name;
            private String goods_price;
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
}
