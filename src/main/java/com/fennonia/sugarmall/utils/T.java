package com.fennonia.sugarmall.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts.
 */
public class T {

    /** The toast shown last by showShortNew, cancelled by the next one. */
    private static Toast lastToast;

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Short toast near the bottom edge.
     */
    public static void showShortBottom(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, UIUtils.dp2px(context, 64));
        toast.show();
    }

    /**
     * Short toast that replaces the previous one at once, for messages repeated on quick taps.
     */
    public static void showShortNew(Context context, CharSequence message) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
