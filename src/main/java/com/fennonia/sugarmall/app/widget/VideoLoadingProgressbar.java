/*
 * Animates a white bar that widens from the centre to both sides while fading out. A repeating 800
 * ms linear animator feeds fraction from 0 to 1, and each update redraws. The animator runs only
 * while isShown() holds and is cancelled on detach, so it stops invalidating a view that is off
 * screen or gone.
 */
package com.fennonia.sugarmall.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The thin line at the bottom of a video page while it loads: it grows from the middle to both
 * sides, over and over, while visible.
 */
public class VideoLoadingProgressbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public VideoLoadingProgressbar(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestors, and isShown() checks the whole chain, so
        // hiding a parent also stops the animation.
        if (isShown()) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f * fraction;
        // Alpha falls as the bar grows: at fraction 0.5 the bar covers the middle half of the
        // width at alpha 127.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
