package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

/**
 * Desc  商品条目
 */

public class ProductItemBean implements Serializable {
    /**
     * Every field is a String, so prices and rebate must be parsed before arithmetic.
     */
    public String source;
    public String img;//主图
    public String couponAmount;//优惠券面值
    public String itemId;//商品Id
    public String payPrice;//卷后价
    public String rebate;//返利
    public String shopName;
    public String title;//标题

}
