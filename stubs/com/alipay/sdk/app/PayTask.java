/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app, vendor AAR, not rebuilt here): no
 * payment can be made, so every payment is refused ("4000", the SDK's "order payment failed").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order string; here always the SDK's refusal: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
