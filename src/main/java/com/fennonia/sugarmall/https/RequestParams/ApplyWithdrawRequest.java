package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body with the amount to withdraw, in cents as a String.
 */
public class ApplyWithdrawRequest {
    private String amount;

    public ApplyWithdrawRequest(String amount) {
        this.amount = amount;
    }
}
