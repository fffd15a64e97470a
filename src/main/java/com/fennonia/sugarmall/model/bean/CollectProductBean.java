package com.fennonia.sugarmall.model.bean;

/**
 * A collected or viewed product. id is the record id (used to delete a history entry), itemId the
 * product's. couponAmount is an Integer so the callers can test it against 0; prices and userFee
 * (the rebate) are Strings.
 */
public class CollectProductBean {
    private String id;
    private String itemId;
    private String source;
    private String title;
    private String shopTitle;
    private String img;
    private String payPrice;
    private Integer couponAmount;
    private String userFee;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getImg() {
        return img;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public Integer getCouponAmount() {
        return couponAmount;
    }

    public String getUserFee() {
        return userFee;
    }

    public String getCreateDate() {
        return createDate;
    }
}
