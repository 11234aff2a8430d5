/*
 * Holds a shop's detail answer: a ShopBean with the shop's profile, three TodayBean figures
 * (today_money, today_order and today_refuse) and url, the receipt QR code text. All values are
 * read through getters. The only setter, setEwm_pay_status, lets callers change the receipt-code
 * state in place.
 */
package com.lorrito.huatuan.core.bean.nearout;

/**
 * A shop's details (Shopout/shopDetail): the shop, today's three figures and url, the text of the shop's
 * receipt QR code.
 */
public class SgopInfoBean {
    private ShopBean shop;
    /**
     * All three figures share the TodayBean shape of money, proportion and type.
     */
    private TodayBean today_money;
    private TodayBean today_order;
    private TodayBean today_refuse;
    private String url;

    public ShopBean getShop() {
        return shop;
    }

    public TodayBean getToday_money() {
        return today_money;
    }

    public TodayBean getToday_order() {
        return today_order;
    }

    public TodayBean getToday_refuse() {
        return today_refuse;
    }

    public String getUrl() {
        return url;
    }

    /**
     * ewm_pay_status "0" means the receipt code is not opened yet.
     */
    public static class ShopBean {
        private String shop_name;
        private String thumb;
        /**
         * Money and payment bounds are kept as strings, so callers must parse them before
         * comparing or adding.
         */
        private String shop_money;
        private String address;
        /**
         * The only mutable field; see setEwm_pay_status.
         */
        private String ewm_pay_status;
        private String shop_pay_max;
        private String shop_pay_min;
        /**
         * The fee comes both as a display name and as an id.
         */
        private String shop_fee_name;
        private String shop_fee_id;
        private String phone;
        private String contact;
        private String description;
        private String province_name;
        private String city_name;
        private String district_name;
        private String industry_name;
        private String id_card_front;
        private String id_card_back;

        public String getShop_name() {
            return shop_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getShop_money() {
            return shop_money;
        }

        public String getAddress() {
            return address;
        }

        public String getEwm_pay_status() {
            return ewm_pay_status;
        }

        public void setEwm_pay_status(String ewm_pay_status) {
            this.ewm_pay_status = ewm_pay_status;
        }

        public String getShop_pay_max() {
            return shop_pay_max;
        }

        public String getShop_pay_min() {
            return shop_pay_min;
        }

        public String getShop_fee_name() {
            return shop_fee_name;
        }

        public String getShop_fee_id() {
            return shop_fee_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getContact() {
            return contact;
        }

        public String getDescription() {
            return description;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getId_card_front() {
            return id_card_front;
        }

        public String getId_card_back() {
            return id_card_back;
        }
    }

    /**
     * A figure of today and its proportion; type 1 marks the proportion as selected.
     */
    public static class TodayBean {
        private String money;
        private String proportion;
        /**
         * type is an int while money and proportion are strings; only the value 1 is given a
         * meaning, in the class comment.
         */
        private int type;

        public String getMoney() {
            return money;
        }

        public String getProportion() {
            return proportion;
        }

        public int getType() {
            return type;
        }
    }
}
