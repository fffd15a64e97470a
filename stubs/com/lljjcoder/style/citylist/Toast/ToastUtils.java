/*
 * Stand-in for citypickerview (com.lljjcoder, not served): its toast helper, which the app uses
 * for general messages.
 */
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
