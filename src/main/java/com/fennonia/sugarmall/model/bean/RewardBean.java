/*
 * Holds reward figures read by fastjson: totals at the top level, plus a list of ChannelDataList
 * entries that each repeat the three reward keys alongside a name. Every accessor only reads or
 * writes its field.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Desc    奖励实体
 */

public class RewardBean implements Serializable {

    /**
     * Reward amounts and the balance stay as the server's text, so no rounding or number parsing
     * happens here.
     */
    @JSONField(name = "balance")
    private String balance;
    @JSONField(name = "dealEstimateReward")
    private String dealEstimateReward;
    /**
     * Integer rather than int, so a missing paidCount stays null, and unboxing a null value into
     * an int throws an exception.
     */
    @JSONField(name = "paidCount")
    private Integer paidCount;
    @JSONField(name = "settleEstimateReward")
    private String settleEstimateReward;
    /**
     * getChannelDataList returns this list itself, so changes made through it affect the bean.
     */
    @JSONField(name = "channelDataList")
    private List<ChannelDataList> channelDataList;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDealEstimateReward() {
        return dealEstimateReward;
    }

    public void setDealEstimateReward(String dealEstimateReward) {
        this.dealEstimateReward = dealEstimateReward;
    }

    public Integer getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(Integer paidCount) {
        this.paidCount = paidCount;
    }

    public String getSettleEstimateReward() {
        return settleEstimateReward;
    }

    public void setSettleEstimateReward(String settleEstimateReward) {
        this.settleEstimateReward = settleEstimateReward;
    }

    public List<ChannelDataList> getChannelDataList() {
        return channelDataList;
    }

    public void setChannelDataList(List<ChannelDataList> channelDataList) {
        this.channelDataList = channelDataList;
    }

    /**
     * Each entry uses the same JSON keys as the outer totals plus name, with the same String and
     * Integer types, so both levels are read the same way.
     */
    public static class ChannelDataList {

        @JSONField(name = "dealEstimateReward")
        private String dealEstimateReward;
        @JSONField(name = "name")
        private String name;
        /**
         * Nullable for the same reason as the outer paidCount.
         */
        @JSONField(name = "paidCount")
        private Integer paidCount;
        @JSONField(name = "settleEstimateReward")
        private String settleEstimateReward;

        public String getDealEstimateReward() {
            return dealEstimateReward;
        }

        public void setDealEstimateReward(String dealEstimateReward) {
            this.dealEstimateReward = dealEstimateReward;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPaidCount() {
            return paidCount;
        }

        public void setPaidCount(Integer paidCount) {
            this.paidCount = paidCount;
        }

        public String getSettleEstimateReward() {
            return settleEstimateReward;
        }

        public void setSettleEstimateReward(String settleEstimateReward) {
            this.settleEstimateReward = settleEstimateReward;
        }
    }

}
