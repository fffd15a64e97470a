/*
 * One item record of 29 public String fields covering coupon, price, sales, shop and commission
 * data. Prices, rates, counts and times all stay text, so callers parse them before arithmetic or
 * comparison.
 */
package com.fennonia.sugarmall.model.bean;

public class Vipptitem {
    public String activity_type;
    public String brand_name;
    public String couponendtime;
    public String couponexplain;
    public String couponmoney;
    public String couponstarttime;
    public String couponurl;
    public String end_time;
    public String general_index;
    public String itemdesc;
    public String itemendprice;
    public String itemid;
    public String itempic;
    /**
     * Separate from itempic; nothing here keeps the two in step.
     */
    public String itempic_copy;
    public String itemprice;
    public String itemsale;
    public String itemsale2;
    public String itemshorttitle;
    public String itemtitle;
    public String sellernick;
    public String shopid;
    public String shopname;
    public String shoptype;
    public String son_category;
    public String start_time;
    public String tkmoney;
    public String tkrates;
    public String tktype;
    public String todaysale;
}
