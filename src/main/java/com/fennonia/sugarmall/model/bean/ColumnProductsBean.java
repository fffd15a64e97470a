/*
 * Adds no fields of its own. The getters return the inherited values unchanged, and couponAmount
 * and rebate come back as Strings, not numbers.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * Column product item: the fields of ProductItemBean, read through getters.
 */
public class ColumnProductsBean extends ProductItemBean {

    public String getItemId() {
        return itemId;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getRebate() {
        return rebate;
    }

    public String getSource() {
        return source;
    }
}
