/*
 * Holds the agent's profile, balance, today_sy and region, with province, city and district as
 * separate names alongside area_id and agent_area. All fields are getter-only Strings that stay
 * null when a key is absent.
 */
package com.lorrito.huatuan.core.oldbean.agent;

/**
 * The agent's profile and balance (Agentout/agentInfo). agent_money is numeric text.
 */
public class AgentIndexBean {
    private String realname;
    private String headimgurl;
    private String phone;
    /**
     * The balance is kept as text. Convert it with BigDecimal before arithmetic, so decimals are
     * not rounded as they would be with a double.
     */
    private String agent_money;
    private String today_sy;
    private String area_id;
    private String province;
    private String city;
    private String district;
    private String agent_area;
    private String shop_fee_name;

    public String getRealname() {
        return realname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public String getAgent_money() {
        return agent_money;
    }

    public String getToday_sy() {
        return today_sy;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAgent_area() {
        return agent_area;
    }

    public String getShop_fee_name() {
        return shop_fee_name;
    }
}
