/*
 * Stand-in for the JD union API (jd.union.open, vendor jar, not served): one product of a goods
 * query, its price before the coupon and the coupon in yuan.
 */
package jd.union.open.goods.query.response;

import java.io.Serializable;

public class GoodsResp implements Serializable {
    private Long skuId;
    private String skuName;
    private String imageUrl;
    private double price;
    private double couponDiscount;

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }
}
