package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body for binding an Alipay account, filled only by the constructor.
 */
public class BindAlipayRequest {
    private String alipayRealName;
    private String alipayId;
    private String mobile;
    private String sms;

    /**
     * mobile and sms are the user's number and the code sent to it, which the server checks.
     */
    public BindAlipayRequest(String alipayRealName, String alipayId, String mobile, String sms) {
        this.alipayRealName = alipayRealName;
        this.alipayId = alipayId;
        this.mobile = mobile;
        this.sms = sms;
    }
}
