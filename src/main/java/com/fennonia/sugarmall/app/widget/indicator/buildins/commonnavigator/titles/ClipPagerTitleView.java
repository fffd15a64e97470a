/*
 * A single-line, centred tab title with 10 dp side padding. It recolours itself when its page is
 * selected or deselected, and passes all four pager callbacks on to an optional listener. The
 * colour it returns to is the last one given to setTextColor, so setting a colour after
 * construction still takes effect for unselected tabs.
 */
package com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title in its text colour, in the clip colour while its page is selected; a listener set with
 * setmOnPagerTitleChangeListener is told of every change after that.
 */
public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int textColor;
    /**
     * This is an Integer so that null can mean that no clip colour is set; onSelected then leaves
     * the current colour unchanged.
     */
    private Integer clipColor;
    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        // This captures the theme's colour, so a deselect that happens before any setTextColor
        // call restores it.
        textColor = getCurrentTextColor();
    }

    @Override
    public void setTextColor(int color) {
        // Recording the colour here makes it the one that onDeselected restores.
        textColor = color;
        super.setTextColor(color);
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
    }

    public void setmOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mOnPagerTitleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (clipColor != null) {
            // This calls super so that textColor keeps the unselected colour; going through
            // this.setTextColor would overwrite it, and later deselects would keep the clip
            // colour.
            super.setTextColor(clipColor);
        }
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(textColor);
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leave and enter only forward the fraction to the listener; the title's own colour
        // changes only on select and deselect.
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
