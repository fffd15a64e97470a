package com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;

import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;

/**
 * The home tabs' indicator: a short rounded bar (16 x 4 dp in MODE_EXACTLY) a little above the
 * bottom of the selected title.
 */
public class UWuPagerIndicator extends LinePagerIndicator {

    public UWuPagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 4);
        lineWidth = UIUtil.dip2px(context, 16);
        roundRadius = lineHeight / 2;
        yOffset = UIUtil.dip2px(context, 4);
    }
}
