/*
 * Holds analytics hooks for app start-up, user flagging, paired page start and end calls, and copy
 * and share events. Every method body is empty, so callers can invoke any of them at any point and
 * nothing happens.
 */
package com.fennonia.sugarmall.app.utils.janalytics;

import android.app.Application;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class JAnalytics {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public void initAnalytics(Application context) {

    }


    public void flagUserAnalytics(Context context) {
    }

    public void pageStart(Context context, String pageName) {
    }

    public void pageEnd(Context context, String pageName) {
    }

    public void copyTaoKouLing(Context context) {
    }

    public void copyTaobaoSearchLq(Context context) {
    }

    public void copyPddSearchLq(Context context) {
    }

    public void copyInvite(Context context) {
    }

    public void sharePddGoods(Context context) {
    }

    public void shareTaoBaoGoods(Context context) {
    }


}
