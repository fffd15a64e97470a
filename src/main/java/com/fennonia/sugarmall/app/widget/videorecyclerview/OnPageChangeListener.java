package com.fennonia.sugarmall.app.widget.videorecyclerview;

import android.view.View;

/**
 * on viewPager page changed listener.
 */

public interface OnPageChangeListener {
    /**
     * Called with the adapter position and item view of the page that just became selected.
     */
    void onPageSelected(int position, View view);
}
