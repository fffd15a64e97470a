/*
 * Wraps a Taobao goods list: the outer bean holds only the list, and each nested item keeps ten
 * String fields behind getters. commission_rate alone has a setter, so it is the one value callers
 * can replace after the item is built; the others stay as delivered.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Taobao goods list. Every item field is a String; user_type "1" marks a Tmall shop.
 */
public class TaobaoGuestBean {
    private List<TaobaoGuesChildtBean> list;

    public List<TaobaoGuesChildtBean> getList() {
        return list;
    }

    /**
     * Static nested class, so items can be created without an outer TaobaoGuestBean instance.
     */
    public static class TaobaoGuesChildtBean {
        private String num_iid;
        private String title;
        private String pict_url;
        private String shop_title;
        private String user_type;
        private String zk_final_price;
        private String coupon_amount;
        private String commission;
        private String commission_rate;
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

        public String getShop_title() {
            return shop_title;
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

        public String getCommission_rate() {
            return commission_rate;
        }

        /**
         * The only mutator in this class; it overwrites the rate text with no check, and null is
         * accepted.
         */
        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getVolume() {
            return volume;
        }
    }
}
