/*
 * Supplies the splash pager with one page per BannerBean. Each page is an inflated ads_item layout
 * whose image is loaded from the bean's getImg value. The page view itself serves as the key
 * object the pager tracks.
 */
package com.fennonia.sugarmall.app.module.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.BannerBean;

import java.util.List;

final class AdsAdapter extends PagerAdapter {

    private final Context mcontext;
    private final List<BannerBean> murls;

    public AdsAdapter(Context mcontext, List<BannerBean> murls) {
        this.mcontext = mcontext;
        this.murls = murls;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no pages.
        if (murls == null) {
            return 0;
        }
        return murls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity works because instantiateItem returns the very layout it adds.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated without a parent and then added by hand, so destroyItem removes
        // exactly this view. DiskCacheStrategy.ALL keeps both the fetched and the transformed
        // image in Glide's disk cache.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.ads_item, null);
        ImageView image = layout.findViewById(R.id.image);
        GlideApp.with(mcontext)
                .load(murls.get(position).getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
        container.addView(layout);
        return layout;
    }

}
