package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

/**
 * HaoDanKu goods item. Every field is a String, so prices, counts and rates must be parsed
 * before arithmetic; shoptype "B" or "1" marks a Tmall shop.
 */
public class HaoDanBean implements Serializable {
    public String itemid;
    public String itemtitle;
    public String itemshorttitle;
    public String itempic;
    public String itemprice;//在售价
    public String itemendprice;//券后价
    public String couponmoney;//优惠券面值
    public String tkmoney;//佣金
    public String tkrates;//佣金比例
    public String itemsale;//销量
    public String shoptype;
    public String shopname;
    public String videoid;
    public String dy_video_url;
    public String dy_video_like_count;
}
