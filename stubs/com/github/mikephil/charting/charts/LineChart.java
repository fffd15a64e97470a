/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the app only binds a
 * LineChart field and never gives it data, so it is a plain, empty View.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
