/*
 * Keeps a copy of the title views it is given and tracks the pager's position and offset. On each
 * draw it blends the line's left and right edges between the current title and the next. The mode
 * decides which edges of a title are used; colours, when set, are picked by position.
 */
package com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom of the navigator under the selected title, sliding with the pager. Mode
 * MODE_MATCH_EDGE spans the whole title, MODE_WRAP_CONTENT its text, MODE_EXACTLY a fixed width
 * centred under it. With several colours, page i takes colour i (round robin).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * roundRadius and yOffset start at 0, so by default the line has square corners and sits on
     * the bottom edge; lineWidth matters only in MODE_EXACTLY.
     */
    protected int mode = MODE_MATCH_EDGE;
    protected float lineHeight;
    protected float lineWidth;
    protected float roundRadius;
    protected float yOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<View> titles = new ArrayList<>();
    /**
     * Empty means no colour is set, so the paint keeps its own colour.
     */
    private Integer[] colors = new Integer[0];
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * The new mode shows on the next draw; this method does not invalidate.
     */
    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles.clear();
        titles.addAll(titleViews);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until titles arrive through onPositionDataProvide.
        if (titles.isEmpty() || position < 0 || position >= titles.size()) {
            return;
        }
        if (colors.length > 0) {
            paint.setColor(colors[position % colors.length]);
        }
        View current = titles.get(position);
        // On the last title next is the title itself, so the line stays put whatever the offset.
        View next = titles.get(Math.min(position + 1, titles.size() - 1));
        // Example: with current at 0..100, next at 100..180 and offset 0.25, the line spans
        // 25..120.
        float left = left(current) + (left(next) - left(current)) * offset;
        float right = right(current) + (right(next) - right(current)) * offset;
        line.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float left(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                // A 100 px title at 200 with a 30 px line gives 235..265.
                return title.getLeft() + (title.getWidth() - lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                return title.getLeft() + title.getPaddingLeft();
            default:
                return title.getLeft();
        }
    }

    private float right(View title) {
        switch (mode) {
            case MODE_EXACTLY:
                return title.getLeft() + (title.getWidth() + lineWidth) / 2;
            case MODE_WRAP_CONTENT:
                return title.getRight() - title.getPaddingRight();
            default:
                return title.getRight();
        }
    }
}
