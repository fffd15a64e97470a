/*
 * Holds one order record mapped by fastjson, with each private field bound to its JSON key through
 * @JSONField and reached by a plain getter and setter pair. Flags use the Boolean wrapper while
 * money and times stay String, so absent keys leave nulls and callers do any parsing.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemOrderBean {

    @JSONField(name = "arrivedTime")
    private String arrivedTime;
    /**
     * Boolean wrapper: a missing key leaves null, and unboxing it, as in if (getComparePrice()),
     * throws NullPointerException.
     */
    @JSONField(name = "comparePrice")
    private Boolean comparePrice;
    @JSONField(name = "confirmTime")
    private String confirmTime;
    @JSONField(name = "fromApp")
    private String fromApp;
    @JSONField(name = "isFansOrder")
    private Boolean isFansOrder;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "itemImg")
    private String itemImg;
    @JSONField(name = "itemTitle")
    private String itemTitle;
    @JSONField(name = "orderId")
    private String orderId;
    @JSONField(name = "orderStatus")
    private String orderStatus;
    @JSONField(name = "outOrderPid")
    private String outOrderPid;
    /**
     * paidPrice and rebate are kept as text, so arithmetic needs an explicit parse such as new
     * BigDecimal("12.50"); a null value makes that throw NullPointerException and non-numeric text
     * throws NumberFormatException.
     */
    @JSONField(name = "paidPrice")
    private String paidPrice;
    /**
     * Time fields such as paidTime are plain strings with no format checked here; whatever text
     * the JSON holds is stored as is.
     */
    @JSONField(name = "paidTime")
    private String paidTime;
    @JSONField(name = "punish")
    private Boolean punish;
    @JSONField(name = "rebate")
    private String rebate;
    @JSONField(name = "refund")
    private Boolean refund;
    @JSONField(name = "settleTime")
    private String settleTime;

    public String getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public Boolean getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(Boolean comparePrice) {
        this.comparePrice = comparePrice;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getFromApp() {
        return fromApp;
    }

    public void setFromApp(String fromApp) {
        this.fromApp = fromApp;
    }

    /**
     * Returns the Boolean wrapper unchanged, so a null result means the key was absent or
     * explicitly null.
     */
    public Boolean getIsFansOrder() {
        return isFansOrder;
    }

    public void setIsFansOrder(Boolean isFansOrder) {
        this.isFansOrder = isFansOrder;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOutOrderPid() {
        return outOrderPid;
    }

    public void setOutOrderPid(String outOrderPid) {
        this.outOrderPid = outOrderPid;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    /**
     * Like getRefund, this returns null rather than false when unset;
     * Boolean.TRUE.equals(getPunish()) treats null as false.
     */
    public Boolean getPunish() {
        return punish;
    }

    public void setPunish(Boolean punish) {
        this.punish = punish;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }
}
