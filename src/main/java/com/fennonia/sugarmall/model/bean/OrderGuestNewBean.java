/*
 * The list field holds the orders. Each OrderBean returns its values exactly as the server sent
 * them, all as Strings, so alipay_total_price, commission and commission_rate must be parsed
 * before any arithmetic.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Taobao order list payload. Every order field is a String; tk_status "3", "12" and "13" are the
 * states the order list tells apart.
 */
public class OrderGuestNewBean {
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public static class OrderBean {
        private String trade_id;
        private String num_iid;
        private String item_title;
        private String goods_img;
        private String seller_shop_title;
        private String create_time;
        /**
         * The status is text, so it is compared against "3", "12" or "13" as a String; a numeric
         * test would need a parse first.
         */
        private String tk_status;
        private String alipay_total_price;
        private String commission;
        /**
         * The rate arrives as a String and has no fixed format here, so show it as it is or parse
         * it before use.
         */
        private String commission_rate;

        public String getTrade_id() {
            return trade_id;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getItem_title() {
            return item_title;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getSeller_shop_title() {
            return seller_shop_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTk_status() {
            return tk_status;
        }

        public String getAlipay_total_price() {
            return alipay_total_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getCommission_rate() {
            return commission_rate;
        }
    }
}
