/*
 * Requests a bonus by building a signed parameter map from the stored token and the current time.
 * It then hands the resulting observable, together with the caller's observer, to
 * RxTools.setSubscribe.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.PddClient;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LuckPackModel {

    public void loadLuckPack(DefaultObserver<LuckPackResponse> defaultObserver) {
        String api_token = SPUtils.get("token", "");
        // Converts to whole seconds by integer division, so 12345678 ms becomes "12345". The same
        // string goes into both the signed map and the request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("data_type", PddClient.data_type);
        paramMap.put("version", PddClient.version);
        paramMap.put("timestamp", timestamp);

        paramMap.put("token", api_token);
        paramMap.put("type", "hkx.UserBalanceRecord.receiveBonus");

        // The sign is computed over exactly these five entries. The call below sends the same five
        // values, so a change to one must be made in both places.
        String sign = PddClient.getSign1(paramMap);

        RxTools.setSubscribe(ApiManger.taokeApi().loadLuckyPack
                (
                        PddClient.data_type,
                        PddClient.version,
                        timestamp,
                        api_token,
                        "hkx.UserBalanceRecord.receiveBonus",
                        sign),
                defaultObserver);

    }
}
