/*
 * Carries one product's share data in six private fields read through getters; with no setters or
 * constructor arguments, values arrive only through reflection such as JSON parsing.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * A product to share: title, prices, rebate, the purchase link and its images.
 */
public class ShareProductBean {

    private String productTitle;
    private String price;
    private String afterCouponPrice;
    private String rebate;
    private String link;
    private List<String> imagesList;

    public String getProductTitle() {
        return productTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getAfterCouponPrice() {
        return afterCouponPrice;
    }

    public String getRebate() {
        return rebate;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<String> getImagesList() {
        return imagesList;
    }
}
