/*
 * Draws seven circles evenly across the view's width, each joined to the one before by a line.
 * setSignedDays clamps its input and redraws. Circles whose index is below the count, and the
 * segment leading into each of them, take the highlight colour.
 */
package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Time axis of the daily sign-in: seven day nodes on a line, the days signed in a row filled.
 */
public class TimeAxisProgressBarView extends View {
    private static final int DAYS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int signedDays;

    public TimeAxisProgressBarView(Context context) {
        super(context);
    }

    public TimeAxisProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Days signed in a row (0 to 7). */
    public void setSignedDays(int days) {
        signedDays = Math.max(0, Math.min(DAYS, days));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes come from the bounds, and the first and last circles touch the edges. Example:
        // 300 x 40 px gives radius 10 and step (300-20)/6 ≈ 46.7, so the centres run 10, 56.7 …
        // 290.
        float radius = getHeight() / 4f;
        float step = (getWidth() - 2 * radius) / (DAYS - 1);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        for (int day = 0; day < DAYS; day++) {
            float x = radius + day * step;
            paint.setColor(day < signedDays ? Color.parseColor("#FF6336") : Color.parseColor("#DDDDDD"));
            if (day > 0) {
                canvas.drawLine(x - step, y, x, y, paint);
            }
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
