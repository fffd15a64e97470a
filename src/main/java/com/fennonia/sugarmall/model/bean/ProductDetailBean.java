/*
 * Holds one product's details as read by fastjson, with a nested type for the related products
 * listed alongside it. Each field carries a @JSONField annotation that names its JSON key. Every
 * getter and setter just reads or writes its field, so nothing is computed or checked here. Both
 * classes implement Serializable, so a whole detail object, including its list of similar
 * products, can go through Java serialization.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:    商品详情实体
 */
public class ProductDetailBean implements Serializable {

    /**
     * Each annotation repeats the Java field name, so the JSON key comes from the annotation text.
     * Renaming a field leaves its key as written in the annotation.
     */
    @JSONField(name = "buySave")
    private String buySave;
    /**
     * Boolean wrappers are used rather than boolean, so a response without this key leaves the
     * value null instead of false. Callers that unbox it must handle null.
     */
    @JSONField(name = "canUseCoupon")
    private Boolean canUseCoupon;
    @JSONField(name = "collect")
    private Boolean collect;
    /**
     * Money amounts, times and counts are kept as the text the server sends. No number or date
     * parsing happens in this class.
     */
    @JSONField(name = "couponAmount")
    private String couponAmount;
    @JSONField(name = "couponEndTime")
    private String couponEndTime;
    @JSONField(name = "couponStartTime")
    private String couponStartTime;
    @JSONField(name = "img")
    private String img;
    /**
     * The item identifier is kept as a string, so every character of the value is preserved as
     * received.
     */
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "jdPlusRebate")
    private String jdPlusRebate;
    @JSONField(name = "jumpUrl")
    private String jumpUrl;
    @JSONField(name = "maxRebate")
    private String maxRebate;
    @JSONField(name = "monthSales")
    private String monthSales;
    @JSONField(name = "payPrice")
    private String payPrice;
    /**
     * Declared as Object, so it holds whatever JSON value arrives under this key, such as a
     * string, a number or a parsed JSON object. Callers must check the runtime type before using
     * it.
     */
    @JSONField(name = "pddComparePrice")
    private Object pddComparePrice;
    @JSONField(name = "rebate")
    private String rebate;
    @JSONField(name = "shareFee")
    private String shareFee;
    /**
     * Also declared as Object, so callers must likewise check its type before use.
     */
    @JSONField(name = "shopIcon")
    private Object shopIcon;
    @JSONField(name = "shopTitle")
    private String shopTitle;
    @JSONField(name = "shortUrl")
    private String shortUrl;
    @JSONField(name = "source")
    private String source;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "tkl")
    private String tkl;
    /**
     * Image strings from the images key. getImages returns this same list, so changes made through
     * it alter the bean.
     */
    @JSONField(name = "images")
    private List<String> images;
    /**
     * Each entry is a SimilarProductList. That type must stay Serializable for the outer object to
     * serialize when this list is non-empty.
     */
    @JSONField(name = "similarProductList")
    private List<SimilarProductList> similarProductList;

    /**
     * Getters return the stored value unchanged. A null means the key was absent or null in the
     * parsed JSON, or a setter stored null.
     */
    public String getBuySave() {
        return buySave;
    }

    public void setBuySave(String buySave) {
        this.buySave = buySave;
    }

    public Boolean getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Boolean canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Boolean getCollect() {
        return collect;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getJdPlusRebate() {
        return jdPlusRebate;
    }

    public void setJdPlusRebate(String jdPlusRebate) {
        this.jdPlusRebate = jdPlusRebate;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getMaxRebate() {
        return maxRebate;
    }

    public void setMaxRebate(String maxRebate) {
        this.maxRebate = maxRebate;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public Object getPddComparePrice() {
        return pddComparePrice;
    }

    public void setPddComparePrice(Object pddComparePrice) {
        this.pddComparePrice = pddComparePrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getShareFee() {
        return shareFee;
    }

    public void setShareFee(String shareFee) {
        this.shareFee = shareFee;
    }

    public Object getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(Object shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SimilarProductList> getSimilarProductList() {
        return similarProductList;
    }

    public void setSimilarProductList(List<SimilarProductList> similarProductList) {
        this.similarProductList = similarProductList;
    }

    /**
     * One related product, carrying seven of the outer keys with the same names and the same
     * String types.
     */
    public static class SimilarProductList implements Serializable{

        /**
         * Amounts and prices are strings here too, matching the outer bean, so both levels can be
         * displayed the same way without conversion.
         */
        @JSONField(name = "couponAmount")
        private String couponAmount;
        @JSONField(name = "img")
        private String img;
        @JSONField(name = "itemId")
        private String itemId;
        @JSONField(name = "payPrice")
        private String payPrice;
        @JSONField(name = "rebate")
        private String rebate;
        @JSONField(name = "source")
        private String source;
        @JSONField(name = "title")
        private String title;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
