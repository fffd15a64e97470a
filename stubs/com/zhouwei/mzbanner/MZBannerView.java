/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): a ViewPager banner. Each item of
 * setPages' list gets its own holder from the creator, which builds and binds its page. start()
 * turns the page every DELAY_MS, from the last page back to the first.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's MZBannerView by default shows a strip of the neighbouring pages beside the current
 * one and scales them, and loops endlessly; this stub shows one full-size page at a time with
 * neither effect.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final int DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final List<T> datas = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size(), true);
            }
            postDelayed(this, DELAY_MS);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        this.datas.clear();
        this.datas.addAll(datas);
        holderCreator = mzHolderCreator;
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void start() {
        started = true;
        removeCallbacks(turnPage);
        if (datas.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, DELAY_MS);
        }
    }

    public void pause() {
        started = false;
        removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), position, datas.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
