package com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the titles (a View), drawn under the selected title and moved with the pager.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The title views, laid out, in page order. */
    void onPositionDataProvide(List<View> titleViews);
}
