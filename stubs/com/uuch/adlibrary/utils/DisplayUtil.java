/*
 * Stand-in for adlibrary (com.uuch.adlibrary, not served): dp to pixel conversion.
 */
package com.uuch.adlibrary.utils;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to pixels at the context's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
