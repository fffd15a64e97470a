/*
 * The ten-argument constructor sets every field and only getters follow, so a changed profile
 * means building a new instance.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * Basic user profile. gender is "m" for male; birthday is "yyyy-MM-dd" text.
 */
public class UserBasicInfoBean {
    private String alipayId;
    private String avatar;
    private String birthday;
    private String gender;
    private String inviteCode;
    /**
     * level is the only int field; every other value, the ids and the mobile number included, is
     * text.
     */
    private int level;
    private String mobile;
    private String nickname;
    private String unionid;
    private String userId;

    /**
     * Arguments go straight into fields in the declared order with no checks, so swapping two
     * String arguments compiles silently and mislabels the values; null or empty text is kept as
     * given.
     */
    public UserBasicInfoBean(String alipayId, String avatar, String birthday, String gender, String inviteCode, int level, String mobile, String nickname, String unionid, String userId) {
        this.alipayId = alipayId;
        this.avatar = avatar;
        this.birthday = birthday;
        this.gender = gender;
        this.inviteCode = inviteCode;
        this.level = level;
        this.mobile = mobile;
        this.nickname = nickname;
        this.unionid = unionid;
        this.userId = userId;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserId() {
        return userId;
    }
}
