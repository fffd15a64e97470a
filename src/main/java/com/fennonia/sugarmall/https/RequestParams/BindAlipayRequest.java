package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body for binding an Alipay account, filled only by the constructor.
 */
public class BindAlipayRequest {
    private String alipayRealName;
    private String alipayId;

    public BindAlipayRequest(String alipayRealName, String alipayId) {
        this.alipayRealName = alipayRealName;
        this.alipayId = alipayId;
    }
}
