package com.fennonia.sugarmall.utils;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {

    /**
     * Reports a handled error to Bugly with the message; a no-op until Bugly is initialised.
     */
    public static void uploadError(String message) {
        CrashReport.postCatchedException(new Throwable(message));
    }
}
