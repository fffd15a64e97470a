/*
 * Debounces clicks with one static timestamp shared by both methods. A click is filtered when it
 * comes less than 800 ms after the previous call from anywhere in the app.
 */
package com.fennonia.sugarmall.app.utils;

import android.view.View;

/**
 * 点击重复过滤
 */
public class ClickUtil {
    /**
     * 最近一次点击时间
     */
    private static long lastClickTime;

    /**
     * 默认点击间隔时间
     */
    private static final int MIN_DELAY_TIME= 800;




    /**
     * 判断这次点击和上次点击的间隔是否达到{@link ClickUtil#MIN_DELAY_TIME}
     * @return true：过滤此次点击
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        // The timestamp updates even for filtered clicks, so taps every 500 ms stay filtered for
        // as long as they continue.
        lastClickTime = currentClickTime;
        return flag;
    }


    public static boolean isFastClickFilter(View view ,int type){
        // Any type other than 0 passes without checking or updating the timestamp.
        if(type==0){
            boolean flag = false;
            long currentClickTime = System.currentTimeMillis();
            if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
                flag = true;
            }
            lastClickTime = currentClickTime;
            return flag;
        }
        return false;
    }



}
