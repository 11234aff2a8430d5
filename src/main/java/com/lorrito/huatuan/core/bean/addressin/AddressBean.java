package com.lorrito.huatuan.core.bean.addressin;

import java.io.Serializable;

/**
 * A delivery address (Addressout/address). address_id is sent to delAddress and makeOrder; is_default "1" marks
 * the default address. Serializable because BuyInfoResultBean carries one through an Intent.
 */
public class AddressBean implements Serializable {
    private String address_id;
    private String consignee;
    private String phone;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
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

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
