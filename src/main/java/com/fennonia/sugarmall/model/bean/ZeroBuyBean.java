/*
 * Holds a list of Item goods records, each field text.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class ZeroBuyBean {
    public List<Item> list;

    /**
     * Item is an inner, non-static class, so code outside needs a ZeroBuyBean instance to create
     * one, as outer.new Item().
     */
    public class Item {
        public String commission_rate;
        public String coupon_amount;
        public String create_time;
        public String description;
        public String goods_id;
        public String goods_name;
        public String pict_url;
        public List<String> small_images;
        public String subsidy_amount;
        public String volume;
        public String zk_final_price;
    }
}
