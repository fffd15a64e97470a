/*
 * Read-only holder for one ranking goods item: eight private String fields, each exposed only by a
 * getter, with no setters or constructor arguments, so values can only be filled by reflection
 * such as JSON parsing.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * Ranking goods item; prices, amounts and volume are Strings the callers parse.
 */
public class PhbBean {
    private String num_iid;
    private String title;
    private String pict_url;
    private String user_type;
    private String zk_final_price;
    private String coupon_amount;
    private String commission;
    private String volume;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getVolume() {
        return volume;
    }
}
