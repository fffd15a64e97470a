package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view of the shop and fast-buy rows; it rounds as RoundImageView does.
 */
public class RoundImageView2 extends RoundImageView {

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
