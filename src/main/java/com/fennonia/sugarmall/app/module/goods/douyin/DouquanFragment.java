/*
 * Builds a tabbed page of goods categories with a drop-down grid that can jump to any category. On
 * view creation it binds the views, wires the grid and its checkbox, and requests the category
 * list with the stored token. On success the shared category list feeds both the grid adapter and
 * the tab navigator, and one QuanFragment per category is put into the pager in the same order.
 * Because of that order, a grid position and a tab index both select the matching page. A touch
 * listener registered with the host activity closes the grid on a drag, and onDestroyView
 * unregisters it and unbinds the views.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.TouchDispatcherActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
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
import com.fennonia.sugarmall.model.bean.ShopTabsBean;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.uuch.adlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DouquanFragment extends BaseLazyFragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lay_more)
    RecyclerView layMore;
    @BindView(R.id.cb_more)
    CheckBox cbMore;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * view fields.
     */
    Unbinder unbinder;

    /**
     * Only assigned here, so after each successful load the pager is set back to the first
     * category.
     */
    private int current = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Shared by the grid adapter and the navigator adapter, so index i in this list is also page i
     * in fragmentList.
     */
    private List<ShopTabsChildBean> list = new ArrayList<>();
    private String tabTitle;
    private LayMoreAdapter adapter;
    /**
     * Kept in a field so the same instance can be unregistered from the activity in onDestroyView.
     */
    private TouchDispatcherActivity.MyTouchListener listener;

    public DouquanFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frg_douquan, container, false);
        // Closes the open grid when a move gesture reaches the activity; down and up events are
        // ignored, so a plain tap does not close it.
        listener = new TouchDispatcherActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if (cbMore.isChecked() && event.getAction() == MotionEvent.ACTION_MOVE) {
                    cbMore.setChecked(false);
                    layMore.setVisibility(View.GONE);
                }
            }
        };
        ((MainActivity)getActivity()).registerMyTouchListener(listener);
        // The bound fields are null until this call, so every view setup below must come after it.
        unbinder = ButterKnife.bind(this, view);
        // INVISIBLE rather than GONE keeps the left slot's space, so the title keeps its position.
        tvLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("抖券");
        tvTitle.setTypeface(null, Typeface.BOLD);
        // The adapter wraps the same list instance, so the clear and addAll in getList show up
        // after notifyDataSetChanged without a new adapter.
        adapter = new LayMoreAdapter(R.layout.item_dou_more, list);
        layMore.setLayoutManager(new GridLayoutManager(getContext(),4));
        layMore.setAdapter(adapter);
        // Runs after the adapter is created because it sets the adapter's item click listener.
        initListener();
        initData();
        return view;
    }

    public void initListener() {
        cbMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so its new state decides
                // whether the grid is shown.
                if (cbMore.isChecked()){
                    layMore.setVisibility(View.VISIBLE);
                }else {
                    layMore.setVisibility(View.GONE);
                }
            }
        });

        // Hides the grid, unchecks the box so the next click opens it again, and selects the page
        // at the same position as the clicked cell.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                layMore.setVisibility(View.GONE);
                cbMore.setChecked(false);
                viewpager.setCurrentItem(position);
            }
        });
    }

    public void initData() {
        getList();
    }

    /**
     * Asks for the category list and, on success, rebuilds the grid, the pages and the tabs from
     * it; on failure it shows the server message and keeps whatever was built before.
     */
    private void getList() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetDouHuoCat(token), new DefaultObserver<HaodankuGetDouHuoCatResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HaodankuGetDouHuoCatResponse response) {
                // An answer that comes after the view was destroyed (views unbound) is let go.
                if (viewpager == null) return;
                // Everything below rebuilds state from scratch, so a repeated load replaces the
                // old tabs instead of adding to them.
                if(response.isSuccess()){
                    list.clear();
                    list.addAll(response.data.getList());
                    adapter.notifyDataSetChanged();
                    fragmentList.clear();
                    // One page per category: "tabid" carries the index as text and "id" carries
                    // cat_id, which QuanFragment reads as its category.
                    for(int i = 0; i < list.size(); i++) {
                        QuanFragment frg_douquan = new QuanFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("tabid", i + "");
                        bundle.putString("id", list.get(i).cat_id);
                        frg_douquan.setArguments(bundle);
                        fragmentList.add(frg_douquan);
                    }
                    // A limit equal to the page count keeps every created page alive; with 12
                    // categories, all 12 fragments are retained as the user swipes.
                    viewpager.setOffscreenPageLimit(fragmentList.size());
                    // The child fragment manager is used because the pages are nested inside this
                    // fragment.
                    MyViewPagerAdapter mPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList);
                    viewpager.setAdapter(mPagerAdapter);

                    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                    commonNavigator.setSkimOver(true);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                        @Override
                        public int getCount() {
                            // Matches fragmentList.size(), since both come from the same loop over
                            // list.
                            return list.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                            titleView.getLayoutParams();
                            titleView.setText(list.get(index).getName());
                            // The same 10 dp value is used for all four paddings.
                            int random = UIUtil.dip2px(context, 10);
                            titleView.setPadding(random, random, random, random);
                            titleView.setTextColor(getResources().getColor(R.color.col_666));
                            // A tab click selects the page with the same index as the tab.
                            titleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewpager.setCurrentItem(index);
                                }
                            });
                            // Selection draws the tab as an 80 by 32 dp pill with gold text,
                            // centered and 10 dp from its left neighbour.
                            titleView.setmOnPagerTitleChangeListener(new ClipPagerTitleView.OnPagerTitleChangeListener() {
                                @Override
                                public void onSelected(int index, int totalCount) {
                                    titleView.setTextColor(Color.parseColor("#F4D49D"));
                                    titleView.setBackgroundResource(R.drawable.shape_dou_nav);
                                    // The cast requires the navigator to place titles inside a
                                    // LinearLayout; any other parent would throw
                                    // ClassCastException.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                                    layoutParams.width = DisplayUtil.dip2px(titleView.getContext(), 80);
                                    layoutParams.height = DisplayUtil.dip2px(titleView.getContext(), 32);
                                    layoutParams.gravity= Gravity.CENTER;
                                    layoutParams.leftMargin=DisplayUtil.dip2px(titleView.getContext(), 10);
                                    titleView.setLayoutParams(layoutParams);
                                }
                                @Override
                                public void onDeselected(int index, int totalCount) {
                                    // Deselection restores the gray text and removes the pill
                                    // background.
                                    titleView.setTextColor(getResources().getColor(R.color.col_666));
                                    titleView.setBackgroundResource(0);
                                }
                                @Override
                                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                                }
                                @Override
                                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                                }
                            });
                            return titleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // The line indicator is made fully transparent, so the selected tab is
                            // shown only through its own background.
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setColors(Color.TRANSPARENT);
                            return indicator;
                        }
                    });
                    // ViewPagerHelper.bind keeps the tab strip in step with pager swipes, while
                    // the tab click listeners move the pager.
                    tabBar.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(tabBar, viewpager);
                    viewpager.setCurrentItem(current);
                }else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Left empty because loading starts directly from onCreateView through initData.
     */
    @Override
    protected void lazyload() {

    }

    /**
     * Fills each grid cell with the category name; the position of a cell matches the page index.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).unregisterMyTouchListener(listener);
        // Nulls the bound fields, which is what the viewpager null check in getList relies on to
        // drop late responses.
        unbinder.unbind();
    }
}
