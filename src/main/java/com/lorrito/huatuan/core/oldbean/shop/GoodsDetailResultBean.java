package com.lorrito.huatuan.core.oldbean.shop;

import java.util.List;

/**
 * A goods' details (Goodsout/detail): the goods, its shop, its images (URLs), its spec groups and whether the
 * user has made it a favourite.
 */
public class GoodsDetailResultBean {
    private GoodsBean goods;
    private ShopBean shop;
    private List<String> images;
    private List<SpecListBean> spec_list;
    private boolean is_favorite;

    public GoodsBean getGoods() {
        return goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<String> getImages() {
        return images;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    /**
     * A spec group (e.g. colour) and its items.
     */
    public static class SpecListBean {
        private String name;
        private List<ItemBean> item;

        public String getName() {
            return name;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * A spec item; the ids of the chosen items make get_spec_goods_price's key.
         */
        public static class ItemBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
