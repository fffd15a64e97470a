/*
 * Text view that adds nothing to AppCompatTextView: each of its three constructors only passes its
 * arguments to the matching superclass constructor, so it behaves as a plain text view.
 */
package com.fennonia.sugarmall.app.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RadiusView extends AppCompatTextView  {
    public RadiusView(@NonNull Context context) {
        super(context);
    }

    public RadiusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
