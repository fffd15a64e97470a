/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): the screen size helper.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** {width, height} of the display in pixels. */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return new int[]{context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels};
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }
}
