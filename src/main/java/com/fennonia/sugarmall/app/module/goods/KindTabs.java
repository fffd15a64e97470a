package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.widget.indicator.ViewPagerHelper;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTbTopCatResponse;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * The category tab bar of the older goods screens (Taobao, JD, Vipshop, free shipping): one title
 * a category in the theme colours with a line under the selected one, and, where each category has
 * a page of its own, the pager the bar follows; and the Taobao categories the Taobao screens take.
 */
public final class KindTabs {
    private KindTabs() {
    }

    /** Loads the Taobao categories (TaobaoCat getTopCatList) and hands them to show; a failure shows its message on the page. */
    public static void taobaoKinds(BaseActivity page, Consumer<List<ShopTabsChildBean>> show) {
        RxTools.setSubscribe(ApiManger.taokeApi().getTbTopCatList(SPUtils.get("token", "")), new DefaultObserver<GetTbTopCatResponse>() {
            @Override
            public void onNext(@NonNull GetTbTopCatResponse response) {
                if (!response.isSuccess() || response.data == null || response.data.getList() == null) {
                    page.showToast(response.msg);
                    return;
                }
                show.accept(response.data.getList());
            }
        });
    }

    /** The titles of the categories' names on the bar; a tap hands its index to onTap. */
    public static void titles(MagicIndicator tabBar, List<String> names, IntConsumer onTap) {
        CommonNavigator navigator = new CommonNavigator(tabBar.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                title.setText(names.get(index));
                title.setTextColor(context.getResources().getColor(R.color.col_333));
                title.setClipColor(context.getResources().getColor(R.color.theme_color));
                title.setOnClickListener(v -> onTap.accept(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(context.getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        tabBar.setNavigator(navigator);
    }

    /** One page a category in the pager, all kept, with the bar's titles following the pager. */
    public static void pages(MagicIndicator tabBar, ViewPager pager, List<String> names, List<View> pages) {
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        titles(tabBar, names, pager::setCurrentItem);
        ViewPagerHelper.bind(tabBar, pager);
    }
}
