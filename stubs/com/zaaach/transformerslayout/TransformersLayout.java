/*
 * Stand-in for TransformersLayout (com.zaaach.transformerslayout, not served): the app only keeps
 * it as a field type, so it is a plain FrameLayout.
 */
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TransformersLayout extends FrameLayout {

    public TransformersLayout(Context context) {
        super(context);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
