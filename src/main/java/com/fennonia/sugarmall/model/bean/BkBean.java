/*
 * Serializable list of BKItem records, each of which keeps prices, counts, rates, texts, image
 * URLs and times as Strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class BkBean implements Serializable {


    /**
     * The field is public and is also reachable through getList and setList. setList stores the
     * caller's reference itself, so later changes to that list show here.
     */
    public List<BKItem> list;

    public List<BKItem> getList() {
        return list;
    }

    public void setList(List<BKItem> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created without a BkBean instance. It must stay Serializable
     * because serializing BkBean writes its list of these items, and a non-Serializable element
     * would make that fail.
     */
    public static class BKItem implements Serializable {
        public String goods_id;
        public String goods_name;
        public String zk_final_price;
        public String pict_url;
        public String commission_rate;
        public String coupon_amount;
        public String volume;
        public String description;
        /**
         * setSmall_images stores the given list itself, not a copy.
         */
        public List<String> small_images;
        /**
         * title, sola_image, couponmoney and itemendprice have no setter below, so they can be
         * written only by direct field access.
         */
        public String title;
        public String create_time;
        public String sola_image;
        public String couponmoney;
        public String itemendprice;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
