/*
 * Describes a product as a commission string plus a CommodityInfo. Its list field nests further
 * SnBean entries, so one type serves both a single item and a page of items.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Desc  苏宁商品实体
 */

public class SnBean implements Serializable {
    public List<SnBean> list;
    public CommodityInfo commodityInfo;
    public String commission;
    public static class CommodityInfo implements Serializable {
        public String commodityType;
        public String priceType;
        public String commodityName;
        public String commodityPrice;
        public String snPrice;
        public String supplierName;
        public String commodityCode;
        public String saleStatus;
        public String sellingPoint;
        public String monthSales;
        public String baoyou;
        public String rate;
        public String priceTypeCode;
        public String supplierCode;
        /**
         * Each PictureUrl pairs a locationId with a picUrl. Both nested types are Serializable, so
         * the whole object graph can be serialized.
         */
        public List<PictureUrl> pictureUrl;
    }
    public static class PictureUrl implements Serializable {
        public String locationId;
        public String picUrl;
    }
}
