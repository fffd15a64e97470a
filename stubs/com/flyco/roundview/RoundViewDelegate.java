/*
 * Stand-in for FlycoRoundView (com.flyco.roundview, not served): the delegate that paints a round
 * view's background as a GradientDrawable with the set colour, corner radius and stroke.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int strokeWidth;
    private int strokeColor;

    /**
     * Starts from the layout's rv_backgroundColor, rv_cornerRadius, rv_strokeWidth and
     * rv_strokeColor attributes when the app declares them; with none set the view keeps its own
     * background.
     */
    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        String[] names = {"rv_backgroundColor", "rv_cornerRadius", "rv_strokeWidth", "rv_strokeColor"};
        boolean set = false;
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (id == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (a.hasValue(0)) {
                set = true;
                switch (i) {
                    case 0: backgroundColor = a.getColor(0, 0); break;
                    case 1: background.setCornerRadius(a.getDimension(0, 0)); break;
                    case 2: strokeWidth = a.getDimensionPixelSize(0, 0); break;
                    default: strokeColor = a.getColor(0, 0); break;
                }
            }
            a.recycle();
        }
        if (set) {
            setBgSelector();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Stroke width in pixels. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** Applies the current colour and stroke to the view's background. */
    private void setBgSelector() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
