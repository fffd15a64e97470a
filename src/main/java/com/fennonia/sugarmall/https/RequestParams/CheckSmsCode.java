package com.fennonia.sugarmall.https.RequestParams;

public class CheckSmsCode {

    private String mobile;
    private String sms;
    private String deviceOs;

    /**
     * Argument order is mobile, sms code, then the device OS ("android").
     */
    public CheckSmsCode(String mobile, String sms, String deviceOs) {
        this.mobile = mobile;
        this.sms = sms;
        this.deviceOs = deviceOs;
    }
}
