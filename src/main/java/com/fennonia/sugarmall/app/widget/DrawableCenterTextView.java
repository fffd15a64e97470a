package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that centres its text together with its left or right drawable as one block (a sort
 * tab with an arrow icon). The layout gives it gravity left|center_vertical.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable side = left != null ? left : right;
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + side.getBounds().width();
            int offset = (int) ((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2);
            if (left == null) {
                // The right drawable sits at the right edge: it is moved back next to the text.
                Rect bounds = right.getBounds();
                right.setBounds(-2 * offset, bounds.top, -2 * offset + bounds.width(), bounds.bottom);
            }
            canvas.translate(offset, 0);
        }
        super.onDraw(canvas);
    }
}
