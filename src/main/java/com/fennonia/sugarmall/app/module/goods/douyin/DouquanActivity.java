/*
 * Shows a tabbed screen of category pages. One request fetches the categories, and for each one a
 * QuanFragment with its index and cat_id is made and shown in a ViewPager under a row of clickable
 * titles. A 4-column "more" grid lists the same categories from the shared list. Checking the box
 * opens the grid, and picking a cell or touching outside it closes the grid and unchecks the box.
 * Because the titles, grid and pages all read list in one order, a position in any of them means
 * the same category.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.views.MyViewPagerAdapter;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.widget.indicator.ViewPagerHelper;
import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaodankuGetDouHuoCatResponse;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.uuch.adlibrary.utils.DisplayUtil;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DouquanActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Grid adapter over the same list used for pages and titles.
     */
    private LayMoreAdapter adapter;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lay_more)
    RecyclerView layMore;
    @BindView(R.id.cb_more)
    CheckBox cbMore;
    Unbinder unbinder;
    /**
     * Page selected once the tabs are built. Its initial 0 opens the first category.
     */
    private int current=0;
    private List<Fragment> fragmentList =new ArrayList<>();
    private List<ShopTabsChildBean> list =new ArrayList<>();
    private String tabTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.frg_douquan);
        // Binding follows setContentView because the binder looks views up in the window.
        unbinder = ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("抖券");
        tvTitle.setTypeface(null, Typeface.BOLD);
        // The grid starts empty. It fills when the category response adds to list and calls
        // notifyDataSetChanged.
        adapter=new LayMoreAdapter(R.layout.item_dou_more,list);
        layMore.setLayoutManager(new GridLayoutManager(this,4));
        layMore.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getList();

    }
    private void getList() {
        String token= SPUtils.get("token","");
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetDouHuoCat(token), new DefaultObserver<HaodankuGetDouHuoCatResponse>() {
            @Override
            public void onNext(@NonNull HaodankuGetDouHuoCatResponse response) {
                if (response.isSuccess()){
                    // Categories are appended to list, while fragmentList is rebuilt from scratch
                    // just below.
                    list.addAll(response.data.getList());
                    adapter.notifyDataSetChanged();
                    fragmentList.clear();
                    // One fragment per category. "tabid" is the index as text and "id" is the
                    // category's cat_id, so the third category gets tabid "2".
                    for (int i = 0; i < list.size(); i++) {
                        QuanFragment fragment = new QuanFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tabid", i + "");
                        bundle.putString("id", list.get(i).cat_id);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    // The offscreen limit equals the page count, so every page stays alive once
                    // created. With 8 categories the limit is 8.
                    viewpager.setOffscreenPageLimit(fragmentList.size());
                    MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                    viewpager.setAdapter(pagerAdapter);
                    CommonNavigator commonNavigator = new CommonNavigator(DouquanActivity.this);
                    commonNavigator.setSkimOver(true);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return list.size();
                        }
                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            final ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                            ViewGroup.LayoutParams params = clipPagerTitleView.getLayoutParams();


                            // Titles are taken from list by position, so title index matches page
                            // index.
                            clipPagerTitleView.setText(list.get(index).getName());
                            // 10dp of padding on every side of each title.
                            int padding = UIUtil.dip2px(context, 10);
                            clipPagerTitleView.setPadding(padding, padding, padding, padding);
                            clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_666));
                            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    viewpager.setCurrentItem(index);
                                }
                            });
                            // Selection is shown by gold text and a background shape, with the
                            // title resized to 80x32dp, centered, with a 10dp left margin.
                            clipPagerTitleView.setmOnPagerTitleChangeListener(new ClipPagerTitleView.OnPagerTitleChangeListener() {
                                @Override
                                public void onSelected(int index, int totalCount) {
                                    clipPagerTitleView.setTextColor(Color.parseColor("#F4D49D"));
                                    clipPagerTitleView.setBackgroundResource(R.drawable.shape_dou_nav);
                                    // The cast assumes the title sits in a LinearLayout. Other
                                    // parent layout params would throw ClassCastException here.
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clipPagerTitleView.getLayoutParams();

                                    params.width= DisplayUtil.dip2px(clipPagerTitleView.getContext(),80);
                                    params.height=DisplayUtil.dip2px(clipPagerTitleView.getContext(),32);
                                    params.gravity=Gravity.CENTER;
                                    params.leftMargin=DisplayUtil.dip2px(clipPagerTitleView.getContext(),10);

                                    clipPagerTitleView.setLayoutParams(params);



                                }

                                @Override
                                public void onDeselected(int index, int totalCount) {
                                    clipPagerTitleView.setTextColor(getResources().getColor(R.color.col_666));
                                    clipPagerTitleView.setBackgroundResource(0);

                                }

                                @Override
                                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                                }

                                @Override
                                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                                }
                            });
                            return clipPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // The line indicator is drawn transparent, so the selected title is
                            // marked only by its own styling.
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setColors(Color.TRANSPARENT);
                            return indicator;
                        }
                    });
                    tabBar.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(tabBar, viewpager);
                    // Runs only after the adapter and navigator exist, so selecting the page also
                    // updates the title styling.
                    viewpager.setCurrentItem(current);
                }else {
                    // On failure only the message is shown, and no pages or titles are built.
                    showToast(response.msg);
                }

            }
        });

    }

    @Override
    protected void initListener() {
        // By the time the click listener runs, the checkbox has already flipped, so isChecked
        // gives the new state.
        cbMore.setOnClickListener(v -> {
            if (cbMore.isChecked()){
                layMore.setVisibility(View.VISIBLE);
            }else {
                layMore.setVisibility(View.GONE);

            }
        });
        // A grid position selects the same page because both come from list in the same order. The
        // grid is hidden and the box unchecked first.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            layMore.setVisibility(View.GONE);
            cbMore.setChecked(false);
            viewpager.setCurrentItem(position);

        });
        tvLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch outside the grid while the "more" panel is open closes it and unchecks the box
        // before the event is dispatched.
        if (cbMore.isChecked() && !isTouchInGrid(ev)){
            cbMore.setChecked(false);
            layMore.setVisibility(View.GONE);

        }

        // The event is still dispatched, so the touch that closes the panel also reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the grid's on-screen bounds, counting the left and top
     * edges inside and the right and bottom edges outside. For a grid at y 300 with height 400, y
     * 699 is inside and y 700 is not.
     */
    private boolean isTouchInGrid(MotionEvent ev) {
        int[] loc = new int[2];
        layMore.getLocationOnScreen(loc);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= loc[0] && x < loc[0] + layMore.getWidth()
                && y >= loc[1] && y < loc[1] + layMore.getHeight();
    }

    /**
     * Static, so the adapter holds no reference to the activity. Each cell shows only the category
     * name.
     */
    public static class LayMoreAdapter extends BaseQuickAdapter<ShopTabsChildBean, BaseViewHolder> {

        public LayMoreAdapter(int layoutResId, @Nullable List<ShopTabsChildBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopTabsChildBean item) {
            helper.setText(R.id.text_name,item.getName());
        }
    }
}
