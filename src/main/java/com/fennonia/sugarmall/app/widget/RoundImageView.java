/*
 * Clips the image drawing to a rounded rectangle. The corner radius is fixed in pixels at
 * construction. Each onDraw rebuilds the path from the current size, clips the canvas, lets the
 * base class draw and then restores the canvas.
 */
package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennonia.sugarmall.utils.UIUtils;

/**
 * ImageView clipped to rounded corners (5 dp) for product pictures.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        radius = UIUtils.dp2px(context, 5);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = UIUtils.dp2px(context, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save/restore limits the clip to this view's own drawing; without restore the clip would
        // stay on the canvas for whatever draws after it.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
