/*
 * A vertical LinearLayoutManager paired with a PagerSnapHelper turns the list into pages. After
 * each scroll comes to rest, selectSnapped finds the snapped child and reports its adapter
 * position once to an adapter that implements OnPageChangeListener. A layout listener covers the
 * first page, because nothing scrolls when the list first appears. onTouchEvent treats a touch
 * that stays within the touch slop as a click.
 */
package com.fennonia.sugarmall.app.widget.videorecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-screen vertical video pager: one page per item, snapping page by page; when a page settles
 * (and for the first page once laid out) its VideoPlayAdapter is told through onPageSelected. A
 * tap (a touch that doesn't move) goes to the click listener.
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final int touchSlop;
    /**
     * A value of -1 means no page has been reported yet. A layout change calls selectSnapped only
     * while the value is below zero.
     */
    private int selected = -1;
    private float downX;
    private float downY;

    public VideoPlayRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The check runs only on the idle state, so a fling or drag reports only where it
                // lands, not the pages it passes.
                if (newState == SCROLL_STATE_IDLE) {
                    selectSnapped();
                }
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (selected < 0) {
                selectSnapped();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The reset happens before super, so the first page of the new adapter is reported even if
        // it has the same position as before.
        selected = -1;
        super.setAdapter(adapter);
    }

    private void selectSnapped() {
        View page = snapHelper.findSnapView(getLayoutManager());
        if (page == null || !(getAdapter() instanceof OnPageChangeListener)) {
            return;
        }
        int position = getChildAdapterPosition(page);
        // Settling back on the page already selected, for example after a short drag that snaps
        // back, gives no second callback.
        if (position != NO_POSITION && position != selected) {
            selected = position;
            ((OnPageChangeListener) getAdapter()).onPageSelected(position, page);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP
                && Math.abs(e.getX() - downX) < touchSlop && Math.abs(e.getY() - downY) < touchSlop) {
            // For example, with a slop of 16 px, a touch that moves 10 px across and 5 px down
            // counts as a click. The event still goes to super, so scrolling is unaffected.
            performClick();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
