/*
 * Toggle button whose three constructors only pass their arguments to AppCompatToggleButton; the
 * one change is a toggle that does nothing.
 */
package com.fennonia.sugarmall.app.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;

public class MyToggleButton extends AppCompatToggleButton {
    public MyToggleButton(@NonNull Context context) {
        super(context);
    }

    public MyToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so the click handling that calls toggle changes nothing; the checked state can
     * only be changed through setChecked.
     */
    @Override
    public void toggle() {

    }
}
