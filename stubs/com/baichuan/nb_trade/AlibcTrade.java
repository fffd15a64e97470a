/*
 * Stand-in for Alibaba Baichuan trade (com.baichuan.nb_trade, vendor SDK, not served). Taobao's
 * trade pages can't be opened here: every call fails through the callback.
 */
package com.baichuan.nb_trade;

import android.content.Context;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    /** Error code reported when the Taobao trade service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;

    public static void openByUrl(Context context, String url, AlibcShowParams showParams,
                                 AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                                 AlibcTradeCallback callback) {
        callback.onFailure(ERROR_UNAVAILABLE, "Taobao trade is not available");
    }
}
