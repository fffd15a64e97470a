/*
 * Static helpers that read display metrics from a context, and the raw text of a text view.
 */
package com.fennonia.sugarmall.utils;

import android.content.Context;
import android.widget.TextView;

public class UIUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenMeasuredHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The field's text as typed, untrimmed.
     */
    public static String getTextEditValue(TextView view) {
        return view.getText().toString();
    }
}
