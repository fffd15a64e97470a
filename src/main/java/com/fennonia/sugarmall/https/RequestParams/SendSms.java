package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body asking for an SMS code to be sent to one mobile number.
 */
public class SendSms {
    private String mobile;

    public SendSms(String mobile) {
        this.mobile = mobile;
    }
}
