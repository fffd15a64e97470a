package com.fennonia.sugarmall.app.widget.indicator.buildins;

import android.content.Context;

/**
 * Size helper of the tab navigator.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** dp to whole pixels of this screen, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
