/*
 * Converts sizes between dp and pixels using the display density, and reads the screen's pixel
 * width and height from the default display; all methods are static and keep no state.
 */
package com.fennonia.sugarmall.app.module.uverify.uitls;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px. If the density lookup throws, the dp value comes back unscaled.
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        // Same rounding in reverse: 28 px at density 2.75 is 10.18 + 0.5, which truncates to 10
        // dp.
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }


    /**
     * 获得手机宽的像素
     *
     * @return 返回手机宽的像素
     */

    public static int getPhoneWidthPixels(Context context) {
        int width = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        // With no WindowManager the metrics are never filled, so the result is 0; the height
        // method behaves the same way.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        width = outMetrics.widthPixels;

        return width;
    }


    /**
     * 获得手机高的像素
     *
     * @return 返回手机高的像素
     */

    public static int getPhoneHeightPixels(Context context) {
        int height = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        height = outMetrics.heightPixels;

        return height;
    }
}
