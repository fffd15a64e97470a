/*
 * Pages a list of views that are built in advance. The page at each position is the view at that
 * index: it is added to the pager container when instantiated and removed when destroyed. The view
 * itself serves as the page key, which isViewFromObject matches by identity.
 */
package com.fennonia.sugarmall.app.module.mine.share;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InviteAdapter extends PagerAdapter {
    /**
     * Held as given, not copied, so the owner's later changes to the list show here.
     */
    private final List<View> data;

    public InviteAdapter(List<View> list) {
        data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(data.get(position));
        return data.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(data.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
