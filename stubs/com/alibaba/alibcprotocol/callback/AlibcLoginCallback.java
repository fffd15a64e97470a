/*
 * Stand-in for Alibaba Baichuan's login protocol (vendor SDK, not served): the callback of a
 * Taobao sign-in.
 */
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String nick);

    void onFailure(int code, String msg);
}
