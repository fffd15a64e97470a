/*
 * Stand-in for Tencent TPNS push (com.tencent.android.tpush, not served). The push service can't
 * be rebuilt here: binding accounts always fails through the callback.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.List;

public class XGPushManager {
    /** Error code reported when the push service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;

    public static void upsertAccounts(Context context, List<AccountInfo> accountInfos, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(accountInfos, ERROR_UNAVAILABLE, "TPNS push service is not available");
        }
    }

    /** One account to bind to the device's push token. */
    public static class AccountInfo {
        public int accountType;
        public String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
