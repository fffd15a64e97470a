/*
 * Holds a record mapped by fastjson field by field, including a nested CopyIntent object, and both
 * types are Serializable so an instance can go through Java serialization. Wrapper Boolean fields
 * stay null when their key is absent, while pddComparePrice is a primitive and reads false.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ParseCopyContentBean implements Serializable {

    @JSONField(name = "bindRid")
    private Boolean bindRid;
    @JSONField(name = "canUseCoupon")
    private Boolean canUseCoupon;
    /**
     * Nested object that is null when the key is missing, so getCopyIntent().getUnKnown() then
     * throws NullPointerException.
     */
    @JSONField(name = "copyIntent")
    private CopyIntent copyIntent;
    /**
     * Amounts such as couponAmount, payPrice and rebate are text and need parsing, for example new
     * BigDecimal("5.00"), before arithmetic.
     */
    @JSONField(name = "couponAmount")
    private String couponAmount;
    @JSONField(name = "img")
    private String img;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "jdPlusRebate")
    private String jdPlusRebate;
    @JSONField(name = "jumpUrl")
    private String jumpUrl;
    @JSONField(name = "payPrice")
    private String payPrice;
    /**
     * Primitive boolean, unlike the Boolean fields around it: an absent key leaves false, so
     * absent and false cannot be told apart.
     */
    @JSONField(name = "pddComparePrice")
    private boolean pddComparePrice;
    @JSONField(name = "rebate")
    private String rebate;
    /**
     * Typed Object, so fastjson fills it with whatever JSON value arrives, such as a string or a
     * JSON object; callers must check its runtime type before casting.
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
    @JSONField(name = "withRebate")
    private Boolean withRebate;

    public Boolean getBindRid() {
        return bindRid;
    }

    public void setBindRid(Boolean bindRid) {
        this.bindRid = bindRid;
    }

    public Boolean getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Boolean canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public CopyIntent getCopyIntent() {
        return copyIntent;
    }

    public void setCopyIntent(CopyIntent copyIntent) {
        this.copyIntent = copyIntent;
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

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Returns false, never null, when the value was never set.
     */
    public boolean getPddComparePrice() {
        return pddComparePrice;
    }

    public void setPddComparePrice(boolean pddComparePrice) {
        this.pddComparePrice = pddComparePrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    /**
     * Returns the raw Object as deserialized; casting it to a specific type fails with
     * ClassCastException if the runtime type differs.
     */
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

    /**
     * withRebate is a Boolean wrapper; Boolean.TRUE.equals(getWithRebate()) treats null as false.
     */
    public Boolean getWithRebate() {
        return withRebate;
    }

    public void setWithRebate(Boolean withRebate) {
        this.withRebate = withRebate;
    }

    /**
     * Serializable so that an outer instance holding it can be serialized; its jdKeyUrl is an
     * Object and must also be Serializable at runtime for that to succeed.
     */
    public static class CopyIntent implements Serializable {
        @JSONField(name = "contentSourceEnum")
        private String contentSourceEnum;
        @JSONField(name = "getProductRebate")
        private Boolean getProductRebate;
        /**
         * Like shopIcon, this accepts any JSON value, and its runtime type depends on the input.
         */
        @JSONField(name = "jdKeyUrl")
        private Object jdKeyUrl;
        @JSONField(name = "transformUrl")
        private Boolean transformUrl;
        @JSONField(name = "unKnown")
        private Boolean unKnown;

        public String getContentSourceEnum() {
            return contentSourceEnum;
        }

        public void setContentSourceEnum(String contentSourceEnum) {
            this.contentSourceEnum = contentSourceEnum;
        }

        public Boolean getGetProductRebate() {
            return getProductRebate;
        }

        public void setGetProductRebate(Boolean getProductRebate) {
            this.getProductRebate = getProductRebate;
        }

        public Object getJdKeyUrl() {
            return jdKeyUrl;
        }

        public void setJdKeyUrl(Object jdKeyUrl) {
            this.jdKeyUrl = jdKeyUrl;
        }

        public Boolean getTransformUrl() {
            return transformUrl;
        }

        public void setTransformUrl(Boolean transformUrl) {
            this.transformUrl = transformUrl;
        }

        /**
         * Returns null, not false, when the unKnown key was absent.
         */
        public Boolean getUnKnown() {
            return unKnown;
        }

        public void setUnKnown(Boolean unKnown) {
            this.unKnown = unKnown;
        }
    }
}
