package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * RecyclerView whose rows slide left to show their menu: a row is a horizontal layout whose last
 * child (the menu, e.g. a delete button) lies past the right edge. Dragging a row sideways scrolls
 * it by up to the menu's width; let go past half of it the menu stays open, else the row slides
 * back. One row is open at a time; closeMenu() closes it. Its empty view is MyRecyclerView's.
 */
public class SlideRecyclerView extends MyRecyclerView {
    private final int touchSlop;
    private final Rect frame = new Rect();
    /** the row being dragged, and the open one */
    private ViewGroup dragged;
    private ViewGroup open;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides the open row back. */
    public void closeMenu() {
        if (open != null) {
            open.scrollTo(0, 0);
            open = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                dragged = rowAt((int) x, (int) y);
                if (open != null && open != dragged) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                if (dragged != null && menuWidth(dragged) > 0 && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(y - downY)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || dragged == null) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(dragged);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int to = (int) (dragged.getScrollX() + lastX - e.getX());
                dragged.scrollTo(Math.max(0, Math.min(menu, to)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged.getScrollX() > menu / 2) {
                    dragged.scrollTo(menu, 0);
                    open = dragged;
                } else {
                    dragged.scrollTo(0, 0);
                    if (open == dragged) {
                        open = null;
                    }
                }
                sliding = false;
                dragged = null;
                return true;
            default:
                return true;
        }
    }

    private ViewGroup rowAt(int x, int y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child instanceof ViewGroup) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }

    /** Width of the row's menu (its last child, lying past the right edge), 0 for a row without one. */
    private static int menuWidth(ViewGroup row) {
        View last = row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1) : null;
        return last != null && last.getRight() > row.getWidth() ? last.getWidth() : 0;
    }
}
