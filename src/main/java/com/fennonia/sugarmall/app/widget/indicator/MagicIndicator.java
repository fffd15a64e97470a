package com.fennonia.sugarmall.app.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a tab indicator (the MagicIndicator view of the open-source library of that name,
 * which is not served). The screens of the start chain only hold it in their layouts.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
