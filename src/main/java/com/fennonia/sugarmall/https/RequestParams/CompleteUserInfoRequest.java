/*
 * Bundles profile fields (avatar, nickname, gender, birthday) with device fields (deviceOs,
 * deviceType, deviceValue) into one request object.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class CompleteUserInfoRequest {

    private String avatar;
    private String nickname;
    private String gender;
    private String birthday;
    private String deviceOs;
    private String deviceType;
    private String deviceValue;

    /**
     * Every parameter is a String in the same order as the fields, so swapping two arguments still
     * compiles and goes unnoticed.
     */
    public CompleteUserInfoRequest(String avatar, String nickname, String gender, String birthday, String deviceOs, String deviceType, String deviceValue) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.deviceOs = deviceOs;
        this.deviceType = deviceType;
        this.deviceValue = deviceValue;
    }
}
