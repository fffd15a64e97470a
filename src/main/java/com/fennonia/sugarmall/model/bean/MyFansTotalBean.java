/*
 * Holds fan-count totals and an estimated reward mapped by fastjson; counts are Integer, so
 * missing keys stay null.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyFansTotalBean {
    @JSONField(name = "estimateTotalReward")
    private String estimateTotalReward;
    @JSONField(name = "fansNum")
    private Integer fansNum;
    @JSONField(name = "monthFansNum")
    private Integer monthFansNum;
    @JSONField(name = "todayFansNum")
    private Integer todayFansNum;

    /**
     * The estimate is text, not a number, and is returned exactly as parsed.
     */
    public String getEstimateTotalReward() {
        return estimateTotalReward;
    }

    public void setEstimateTotalReward(String estimateTotalReward) {
        this.estimateTotalReward = estimateTotalReward;
    }

    /**
     * Assigning this to an int unboxes it, so a null count throws NullPointerException at that
     * point.
     */
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getMonthFansNum() {
        return monthFansNum;
    }

    public void setMonthFansNum(Integer monthFansNum) {
        this.monthFansNum = monthFansNum;
    }

    public Integer getTodayFansNum() {
        return todayFansNum;
    }

    public void setTodayFansNum(Integer todayFansNum) {
        this.todayFansNum = todayFansNum;
    }
}
