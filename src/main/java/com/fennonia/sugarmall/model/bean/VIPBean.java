package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * Vipshop goods item; the goods list answer wraps its items in list. Prices, commission and
 * discount are Strings the callers parse, discount as a 0..1 fraction.
 */
public class VIPBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsThumbUrl;
    private String vipPrice;
    private String marketPrice;
    private String commission;
    private String discount;
    private List<VIPBean> list;

    /**
     * Store details; the callers read "storeName" and tolerate a missing value.
     */
    public JSONObject storeInfo;
    public List<String> goodsCarouselPictures;
    public List<String> goodsDetailPictures;
    public String commission_vip;
    public String share_url;
    public String zg_url;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbUrl() {
        return goodsThumbUrl;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getCommission() {
        return commission;
    }

    public String getDiscount() {
        return discount;
    }

    public List<VIPBean> getList() {
        return list;
    }
}
