/*
 * Carries oldSms, the new mobile and its sms as one request object, all set by the constructor.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class ChangeMobileRequest {

    private String oldSms;
    private String mobile;
    private String sms;

    public ChangeMobileRequest(String oldSms, String mobile, String sms) {
        this.oldSms = oldSms;
        this.mobile = mobile;
        this.sms = sms;
    }
}
