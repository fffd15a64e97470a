/*
 * Stand-in for Alibaba Baichuan's trade protocol (vendor SDK, not served): the callback of a
 * Taobao trade page.
 */
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
