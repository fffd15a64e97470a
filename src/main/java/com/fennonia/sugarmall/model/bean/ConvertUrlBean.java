/*
 * Describes the result of a content conversion: the converted text, success and fail counts, and a
 * list of per-product entries. Each private field carries a fastjson @JSONField whose name equals
 * the field's own name, so the JSON key is stated explicitly. All access goes through plain
 * getters and setters that store and return the values as given, with no validation or copying.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ConvertUrlBean implements Serializable {

    @JSONField(name = "convertContent")
    private String convertContent;
    /**
     * failNum and successNum are boxed Integers, so they stay null when unset instead of reading
     * 0. Unboxing either one into an int before a null check throws NullPointerException.
     */
    @JSONField(name = "failNum")
    private Integer failNum;
    @JSONField(name = "successNum")
    private Integer successNum;
    /**
     * The list reference is stored and returned as is, with no defensive copy, and it stays null
     * until it is set.
     */
    @JSONField(name = "convertProductList")
    private List<ConvertProductList> convertProductList;

    public String getConvertContent() {
        return convertContent;
    }

    public void setConvertContent(String convertContent) {
        this.convertContent = convertContent;
    }

    public Integer getFailNum() {
        return failNum;
    }

    public void setFailNum(Integer failNum) {
        this.failNum = failNum;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public List<ConvertProductList> getConvertProductList() {
        return convertProductList;
    }

    public void setConvertProductList(List<ConvertProductList> convertProductList) {
        this.convertProductList = convertProductList;
    }

    /**
     * Static nested, so it can be instantiated on its own without a ConvertUrlBean. Each instance
     * describes one product, despite the List suffix in the name.
     */
    public static class ConvertProductList {

        /**
         * canUseCoupon is a boxed Boolean with three states: true, false, or null when unset.
         * Auto-unboxing it in a condition throws on null.
         */
        @JSONField(name = "canUseCoupon")
        private Boolean canUseCoupon;
        @JSONField(name = "couponAmount")
        private String couponAmount;
        @JSONField(name = "img")
        private String img;
        @JSONField(name = "itemId")
        private String itemId;
        /**
         * jdPlusRebate, pddComparePrice, shopIcon and tkl are typed Object, so code that reads
         * them must check the runtime type with instanceof before casting.
         */
        @JSONField(name = "jdPlusRebate")
        private Object jdPlusRebate;
        @JSONField(name = "jumpUrl")
        private String jumpUrl;
        /**
         * payPrice, couponAmount and rebate are Strings, so any arithmetic on them needs explicit
         * parsing first.
         */
        @JSONField(name = "payPrice")
        private String payPrice;
        @JSONField(name = "pddComparePrice")
        private Object pddComparePrice;
        @JSONField(name = "rebate")
        private String rebate;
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
        private Object tkl;

        public Boolean getCanUseCoupon() {
            return canUseCoupon;
        }

        public void setCanUseCoupon(Boolean canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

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

        public Object getJdPlusRebate() {
            return jdPlusRebate;
        }

        public void setJdPlusRebate(Object jdPlusRebate) {
            this.jdPlusRebate = jdPlusRebate;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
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

        public Object getTkl() {
            return tkl;
        }

        public void setTkl(Object tkl) {
            this.tkl = tkl;
        }
    }
}
