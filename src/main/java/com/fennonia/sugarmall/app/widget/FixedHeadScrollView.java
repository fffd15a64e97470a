package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of a page with a fixed head: tells its listener how far it has scrolled, so the page
 * can show or hide the head.
 */
public class FixedHeadScrollView extends NestedScrollView {
    private FixedHeadScrollViewListener listener;

    public interface FixedHeadScrollViewListener {
        void sendDistanceY(int distance);
    }

    public FixedHeadScrollView(Context context) {
        super(context);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeadScrollViewListener(FixedHeadScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.sendDistanceY(t);
        }
    }
}
