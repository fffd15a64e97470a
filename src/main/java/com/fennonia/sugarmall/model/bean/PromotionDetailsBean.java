package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Payload of PromotionDetailsResponse: one Taobao goods. The amounts are yuan as text ("15.90"):
 * the price before coupon, the coupon and the commission; small_images is the gallery.
 */
public class PromotionDetailsBean {
    public String title;
    public String pict_url;
    public List<String> small_images;
    public String zk_final_price;
    public String coupon_amount;
    public String commission;
}
