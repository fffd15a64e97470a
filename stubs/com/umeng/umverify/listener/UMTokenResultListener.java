/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): receives the token result as
 * UMTokenRet JSON.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
