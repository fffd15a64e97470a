package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view of the app's layouts; the drawing is the served CircleImageView library's.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
