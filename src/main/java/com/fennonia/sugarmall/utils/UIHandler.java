package com.fennonia.sugarmall.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts the task to the main thread; it runs later even when called from the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
