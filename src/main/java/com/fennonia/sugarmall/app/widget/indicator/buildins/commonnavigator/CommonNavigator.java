/*
 * Builds the tab row from an adapter and keeps it in step with the pager. setAdapter and each
 * adapter change rebuild all titles and the indicator. The relayed pager callbacks then update
 * titles, indicator and scroll position. The indicator is stacked over the title row in one frame,
 * so both scroll together, and it learns title positions from a layout listener on the row.
 * selected survives rebuilds and is reset to 0 only when the new count no longer covers it.
 */
package com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigator a MagicIndicator shows: its adapter's titles in a horizontally scrolling row with
 * the adapter's indicator over them. It follows the pager through the MagicIndicator (see
 * ViewPagerHelper): the selected title is told so and scrolled into view, the others are told
 * they are deselected; with skim-over, the titles the pager passes are told they are entered and
 * left.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean skimOver;
    private int selected;
    /**
     * Runs after each layout of the title row, when title positions are known, and hands the
     * indicator the current title list.
     */
    private final View.OnLayoutChangeListener layoutListener = (v, l, t, r, b, ol, ot, or, ob) -> {
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
        }
    };
    /**
     * Registered by setAdapter; the adapter's notifyDataSetChanged leads here to a full rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to at least the navigator's width when the titles are
        // narrower.
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Only the current adapter keeps the observer, so only it triggers rebuilds; null clears the
     * row.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    private void build() {
        titleContainer.removeAllViews();
        titles.clear();
        if (indicator != null) {
            content.removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Removing before adding keeps a single registration across repeated builds.
            titleContainer.removeOnLayoutChangeListener(layoutListener);
            titleContainer.addOnLayoutChangeListener(layoutListener);
        }
        // Example: with tab 4 selected and the count shrinking to 3, selection falls back to 0.
        // With a count of 0, onPageSelected returns at once.
        if (selected >= count) {
            selected = 0;
        }
        onPageSelected(selected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Only skims between two existing titles are reported. The title at position is left and
        // position+1 entered with the same offset, always with leftToRight true. An offset of 0
        // means the pager rests on a page.
        if (skimOver && position >= 0 && position + 1 < titles.size() && positionOffset > 0) {
            ((IPagerTitleView) titles.get(position)).onLeave(position, titles.size(), positionOffset, true);
            ((IPagerTitleView) titles.get(position + 1)).onEnter(position + 1, titles.size(), positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i != position) {
                ((IPagerTitleView) titles.get(i)).onDeselected(i, titles.size());
            }
        }
        ((IPagerTitleView) titles.get(position)).onSelected(position, titles.size());
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        View title = titles.get(position);
        // Centres the selected title in the navigator, and HorizontalScrollView clamps the target
        // to its range. Example: a title at 400..500 in a 300 px navigator scrolls to 300.
        scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - getWidth() / 2, 0);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
