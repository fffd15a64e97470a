/*
 * Holds one fan record mapped by fastjson, with each private field bound to its JSON key by
 * @JSONField and reached through a getter and setter.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyFansBean {
    /**
     * authTaobao and firstOrder use the Boolean wrapper, so they are null, not false, when the key
     * is missing.
     */
    @JSONField(name = "authTaobao")
    private Boolean authTaobao;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "fansName")
    private String fansName;
    @JSONField(name = "firstOrder")
    private Boolean firstOrder;
    /**
     * The reward amount is stored as text; callers must parse it before any arithmetic.
     */
    @JSONField(name = "last7daysReward")
    private String last7daysReward;
    @JSONField(name = "lastUseTime")
    private String lastUseTime;
    @JSONField(name = "userId")
    private String userId;

    public Boolean getAuthTaobao() {
        return authTaobao;
    }

    public void setAuthTaobao(Boolean authTaobao) {
        this.authTaobao = authTaobao;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    /**
     * Returns null when firstOrder was never set, so unboxing it directly in a condition throws
     * NullPointerException.
     */
    public Boolean getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(Boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public String getLast7daysReward() {
        return last7daysReward;
    }

    public void setLast7daysReward(String last7daysReward) {
        this.last7daysReward = last7daysReward;
    }

    public String getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(String lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    /**
     * userId is a String, so ids compare with equals, not ==.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
