/*
 * Shows one category's product list in a lazily loaded fragment: a paged grid of subcategories and
 * a row of page dots sit as headers above a vertical list of products. The first visible load
 * fetches the subcategories for the parent pid, rebuilds the dots, then requests products for the
 * current name and sort. Paging state (status, min_id, hasdata, tId) is shared between the
 * refresh/load-more listener, the sort buttons and the search callback. Picking another
 * subcategory or sort changes name or sort and starts a refresh, which resets the cursor and
 * replaces the list.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ProductVerticalAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;
import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTbSubListByParentResponse;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuSuperSearchResponse;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.SubListByParentChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads "pid", "name" and "sort" from its arguments. Views must be bound in onCreateView before
 * init and addListener run, because both touch bound views.
 */
public class ShopKindFragment extends BaseLazyFragment {


    /**
     * Released in onDestroyView; the async callbacks below check refreshLayout for null so that a
     * reply arriving after that does not touch a released view.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list of gridCateAdapter; it is replaced in place on each category load, so the
     * adapter keeps the same list object.
     */
    List<SubListByParentChildBean> subListByParentChildBeans = new ArrayList<>();
    /**
     * Backing list of shopRecyclerAdapter; cleared when a first-page reply arrives and appended to
     * on later pages.
     */
    List<HaoDanBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<ProductItemBean> productList = new ArrayList<>();

    private ShopRecyclerAdapterHd shopRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    //已加载的商品id，用于去重
    String tId = "";


    @BindView(R.id.right_icon)
    ImageView rightIcon;


    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;

    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;

    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;

    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;

    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;


    /**
     * Built in code rather than inflated, then added as the first header of the product list.
     */
    private RecyclerView rvGridView;
    /**
     * Page dots under the grid; each RadioButton's id equals its page index, so onPageSelect can
     * check it by index.
     */
    private RadioGroup rg_check;

    private String name;
    private String pid;
    private int indexNum = 1;
    /**
     * 记录当前请求类型
     * 1 刷新
     * 0 加载更多
     */
    private int status = 0;

    /**
     * The subcategory label last highlighted by a click, reset to the plain colour on the next
     * click.
     */
    private TextView currentSearchView;

    private GridCateAdapter gridCateAdapter;
    /**
     * Sort code sent with every search. The buttons in onViewClicked set or toggle it, and the
     * arguments may override it in init.
     */
    private String sort = "0";

    /**
     * Set false when a page comes back empty; onLoadMore then stops requesting, and a refresh or
     * category load sets it true again.
     */
    private boolean hasdata = true;
    DecimalFormat df = new DecimalFormat("0.00");

    private Gson gson = new Gson();

    /**
     * Paging cursor for the search. "1" marks a first-page request, which makes the reply clear
     * the list and tId; otherwise it holds the min_id returned by the last reply.
     */
    private String min_id = "1";

    /**
     * Copied from each search reply; nothing shown here reads it back.
     */
    private String tb_p = "1";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    /**
     * Sets up both lists and their headers. It runs before any data exists, so the adapters start
     * on the empty field lists and are only notified later.
     */
    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pid = arguments.getString("pid");
            name = arguments.getString("name");
            sort = arguments.getString("sort");
        }

        // The header needs its own LayoutParams and layout manager because it is an ordinary
        // RecyclerView nested inside the product RecyclerView.
        rvGridView = new RecyclerView(getActivity());
        rvGridView.setBackgroundColor(getResources().getColor(R.color.col_f4));

        rg_check = new RadioGroup(getActivity());
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = (LinearLayout.LayoutParams.WRAP_CONTENT);

        rg_check.setLayoutParams(params);
        rg_check.setOrientation(RadioGroup.HORIZONTAL);
        rg_check.setGravity(Gravity.CENTER_HORIZONTAL);


        RecyclerView.LayoutParams gearViewParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gearViewParams.setMargins(0, UIUtil.dip2px(getActivity(), 10), 0, UIUtil.dip2px(getActivity(), 10));
        gearViewParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        gearViewParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the WRAP_CONTENT set just above, fixing the grid at 220dp so the horizontal
        // pager has a definite height.
        gearViewParams.height = UIUtils.dp2px(getContext(), 220);

        // Two rows by five columns makes 10 cells per page, the same 10 used to count the page
        // dots in gets().
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);

        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                Log.e("ShopFragment", String.valueOf(pageSize));
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Works only because gets() gives each dot the id of its page index: page 2 checks
                // the button whose id is 2.
                rg_check.check(pageIndex);
            }
        });
        rvGridView.setLayoutManager(layoutManager);

        rvGridView.setLayoutParams(gearViewParams);
        gridCateAdapter = new GridCateAdapter(R.layout.shop_cate_item, subListByParentChildBeans);
        rvGridView.setAdapter(gridCateAdapter);

        rvGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.computeHorizontalScrollExtent();
                recyclerView.computeHorizontalScrollRange();
                recyclerView.computeHorizontalScrollOffset();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
        // Makes horizontal flings stop on whole pages of the grid rather than between cells.
        PagerGridSnapHelper pageGridSnapHelper = new PagerGridSnapHelper();
        pageGridSnapHelper.attachToRecyclerView(rvGridView);

        yongjinSt.setText("佣金比例");

        tuiguangSt.setVisibility(View.GONE);
        zonghe.setVisibility(View.VISIBLE);

        // Order matters: selectView addresses these by index, with 0 and 4 being the buttons that
        // never get a sort arrow.
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt, tuiguangSt};


        shopRecyclerAdapter = new ShopRecyclerAdapterHd(getActivity(), R.layout.today_highlights_child_item, taobaoGuesChildtBeans);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The two headers occupy adapter positions 0 and 1, ahead of every product row.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(shopRecyclerAdapter);
        headerAndFooterWrapper.addHeaderView(rvGridView);
        headerAndFooterWrapper.addHeaderView(rg_check);
        recyclerView.setAdapter(headerAndFooterWrapper);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int screenMeasuredHeight = UIUtils.getScreenMeasuredHeight(recyclerView.getContext());

                // Shows the back-to-top icon once the list has scrolled half a screen. Example:
                // with a 2000px screen it appears at a scroll distance of 1000px or more.
                if (CommonUtils.getScrollYDistance(linearLayoutManager) >= screenMeasuredHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Wires the pull-to-refresh and load-more gestures and subcategory clicks; it must run after
     * init because it uses gridCateAdapter.
     */
    private void addListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current min_id, so the request continues from the cursor the
                // last reply returned.
                status = 0;
                if (hasdata) {
                    indexNum++;
                    getTbkListRequst(name);
                } else {
                    showToast("没有更多数据了");
                    // With nothing left to load, the footer animation is closed after a 2000 ms
                    // delay and no request is made.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the cursor to "1", so the reply clears the old products and the
                // tId history before adding new ones.
                status = 1;
                hasdata = true;
                min_id = "1";
                getTbkListRequst(name);

            }
        });
        gridCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubListByParentChildBean item = subListByParentChildBeans.get(position);


                // Clicking the subcategory already in use does nothing, so no reload happens.
                if (item.getName().equals(name)) {
                    return;
                }
                name = item.getName();
                // Un-highlights the previously selected cell, whether it was set by this listener
                // or by GridCateAdapter.convert.
                if (gridCateAdapter.getTextView() != null) {
                    gridCateAdapter.getTextView().setTextColor(getResources().getColor(R.color.col_40));
                    gridCateAdapter.getTextView().setBackgroundResource(0);
                    gridCateAdapter.iconView.setBackgroundResource(R.drawable.shape_cate_item);

                }

                if (currentSearchView != null) {
                    currentSearchView.setTextColor(getResources().getColor(R.color.col_40));
                    currentSearchView.setBackgroundResource(0);

                }

                TextView service_name = view.findViewById(R.id.service_name);
                service_name.setTextColor(Color.parseColor("#DA9976"));

                ImageView service_icon = view.findViewById(R.id.service_icon);
                service_icon.setBackgroundResource(R.drawable.shape_cate_item_active);

                // Stores the clicked cell's views so the next click can reset them.
                currentSearchView = view.findViewById(R.id.service_name);
                gridCateAdapter.setTextView(view.findViewById(R.id.service_name));
                gridCateAdapter.iconView = view.findViewById(R.id.service_icon);

                // Starts the refresh animation, which calls onRefresh and so reloads products for
                // the new name from the first page.
                refreshLayout.autoRefresh();


            }
        });
    }


    /**
     * Binds subcategory icons and names in the header grid. It also holds the views of the
     * highlighted cell so the fragment can clear that highlight later.
     */
    public static class GridCateAdapter extends BaseQuickAdapter<SubListByParentChildBean, BaseViewHolder> {


        /**
         * The label of the highlighted cell; null until a bind or a click selects one.
         */
        private TextView textView = null;
        public ImageView iconView = null;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public GridCateAdapter(int layoutResId, @Nullable List<SubListByParentChildBean> data) {
            super(layoutResId, data);


        }


        @Override
        protected void convert(BaseViewHolder helper, SubListByParentChildBean item) {

            ImageView service_icon = helper.getView(R.id.service_icon);
            GlideApp.with(mContext).load("https://img.shop.example" + item.getIcon()).dontAnimate().into(service_icon);
            helper.setText(R.id.service_name, item.getName());
            // A name saved under "search_name" is highlighted on the bind that first matches it.
            // The saved value is then cleared, so later binds of that or any other cell show the
            // plain style.
            if (item.getName().equals(SPUtils.get("search_name", ""))) {
                textView = helper.getView(R.id.service_name);
                iconView = helper.getView(R.id.service_icon);
                textView.setTextColor(mContext.getResources().getColor(R.color.gold578));
                service_icon.setBackgroundResource(R.drawable.shape_cate_item_active);
                SPUtils.save("search_name", "");
            } else {
                helper.setTextColor(R.id.service_name, mContext.getResources().getColor(R.color.col_40));
                service_icon.setBackgroundResource(R.drawable.shape_cate_item);
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife-bound views; requests still in flight may reply
        // afterwards.
        unbinder.unbind();
    }


    @Override
    protected void lazyload() {
        getSubListByParentRequst();
    }


    /**
     * Without a parent pid there is nothing to ask for, so it only shows a toast and stops.
     */
    private void getSubListByParentRequst() {
        if (TextUtils.isEmpty(pid)) {
            showToast("没有获取到父类pid");
            return;
        }
        gets();


    }

    /**
     * Loads the subcategories, then resets paging and searches products. The product search runs
     * whether or not the category reply succeeded; on failure the grid keeps its previous list.
     */
    private void gets() {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getTbSubListByParent(token, pid), new DefaultObserver<GetTbSubListByParentResponse>() {

            @Override
            public void onNext(@NonNull GetTbSubListByParentResponse response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
                    List<SubListByParentChildBean> beans = response.data.getList();
                    subListByParentChildBeans.clear();
                    subListByParentChildBeans.addAll(beans);
                } else {
                    showToast(response.msg);
                }

                // Dots are rebuilt from scratch on every load so their count tracks the current
                // list.
                rg_check.removeAllViews();
                // One dot per page of 10 cells, rounded up. Example: 23 subcategories give
                // ceil(2.3) = 3 dots; an empty list gives none.
                int count = (int) (Math.ceil(subListByParentChildBeans.size() / 10.0));
                for (int i = 0; i < count; i++) {
                    RadioButton pageGroup = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
                    // Id equals page index so rg_check.check(pageIndex) in onPageSelect selects
                    // the matching dot.
                    pageGroup.setId(i);
                    if (i == 0)
                        pageGroup.setChecked(true);
                    rg_check.addView(pageGroup);
                }

                gridCateAdapter.notifyDataSetChanged();

                // Resets the same paging state as onRefresh, then requests the first page
                // directly.
                status = 1;

                min_id = "1";
                hasdata = true;
                indexNum = 1;
                getTbkListRequst(name);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();

            }
        });
    }


    /**
     * 请求列表数据
     */
    private void getTbkListRequst(String keyword) {


        // The guard checks the field name while the request uses the keyword parameter; every
        // caller passes name, so both agree. It closes whichever animation matches status before
        // returning.
        if (TextUtils.isEmpty(name)) {
            if (refreshLayout != null) {
                if (status == 1)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }
            showToast("未传查询词");
            return;
        }

        String token = SPUtils.get("token", "");
        // Slashes are stripped from the query. Example: "A/B" is sent as "AB".
        String should_name = keyword.replace("/","");
        // Requests 10 items per page using the current cursor and sort code.
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuSuperSearch(token, should_name, "10", min_id, sort), new DefaultObserver<HaodankuSuperSearchResponse>() {

            @Override
            public void onNext(@NonNull HaodankuSuperSearchResponse response) {
                // Tests the cursor sent with this request before it is replaced below, so only a
                // first-page reply wipes the list.
                if (min_id.equals("1")) {
                    tId = "";
                    taobaoGuesChildtBeans.clear();
                }

                // The cursor is advanced before the empty check, so even an empty reply updates
                // min_id.
                tb_p = response.tb_p;
                min_id = response.min_id;

                // An empty page means the end of the results: hasdata goes false and both
                // animations close, leaving the existing products in place.
                if (response.data.size() <= 0) {

                    hasdata = false;
                    headerAndFooterWrapper.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }


                // The double cast only reinterprets the list type; the elements are used as
                // HaoDanBean without conversion.
                List<HaoDanBean> list = (List<HaoDanBean>) (List) response.data;

                for (HaoDanBean item : list) {
                    // tId holds the ids already seen, joined by "|". A match on a whole id skips
                    // items already shown. Example: after "12|34|", item "34" is skipped.
                    if (!("|" + tId).contains("|" + item.itemid + "|")) {
                        taobaoGuesChildtBeans.add(item);
                        tId = tId + item.itemid + "|";
                    }
                }
                // The RecyclerView is bound to the wrapper around shopRecyclerAdapter, so notifying
                // the wrapper redraws both the headers and the products.
                headerAndFooterWrapper.notifyDataSetChanged();
                shopRecyclerAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    /**
     * Handles the sort buttons and the back-to-top icon. Each sort case sets sort, updates the
     * button styles with selectView and starts a refresh, which resets paging.
     */
    @OnClick({R.id.zonghe, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st, R.id.tuiguang_st, R.id.right_icon})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored so a single gesture does not start several refreshes.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.zonghe: {
                sort = "0";
                selectView(0, true);
                refreshLayout.autoRefresh();
                break;
            }
            case R.id.jiage_st: {
                // Toggles between two codes on each tap: if sort is "5" it becomes "4" with the
                // arrow shown via reverse_order true, otherwise it becomes "5" with it false.
                if ("5".equals(sort)) {
                    sort = "4";
                    jiageSt.setText("价格");
                    selectView(1, true);
                } else {
                    sort = "5";
                    jiageSt.setText("价格");
                    selectView(1, false);
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            }
            case R.id.right_icon: {
                // Posting defers the scroll until after the current layout pass of the list.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
            }
            break;
            case R.id.tuiguang_st:
                // Always sets the same code; unlike the other sort buttons, this one does not
                // toggle.
                sort = "13";
                tuiguangSt.setText("推广量(降)");
                selectView(4, false);
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_st:
                // Toggles between "3" and "2"; here "3" is drawn with reverse_order true and "2"
                // with false.
                if ("3".equals(sort)) {
                    sort = "2";
                    xiaoliangSt.setText("销量");
                    selectView(2, false);
                } else {
                    sort = "3";
                    xiaoliangSt.setText("销量");
                    selectView(2, true);
                }
                min_id = "1";
                refreshLayout.autoRefresh();
                break;
            case R.id.yongjin_st:

                yongjinSt.setText("佣金比例");

                // Toggles between "6" and "7"; "7" is drawn with reverse_order true and "6" with
                // false.
                if ("6".equals(sort)) {
                    sort = "7";
                    selectView(3, true);
                } else {
                    sort = "6";
                    selectView(3, false);
                }


                min_id = "1";
                refreshLayout.autoRefresh();
                break;

            default:
                break;
        }

    }


    /**
     * Assigned in init; selectView must not run before that or the array is null.
     */
    private TextView[] textViews;


    /**
     * Resets all five buttons to the plain colour and gives the buttons at indices 1 to 3 the
     * neutral arrow. It then styles the chosen one; only indices 1 to 3 also get a directional
     * arrow. Example: selectView(2, true) gives index 2 the sort_select icon and the dark colour.
     */
    private void selectView(int position, boolean reverse_order) {

        int index = 0;
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.col_999));
            if (index != 0 && index != 4) {
                Drawable sub_drawable = getResources().getDrawable(R.mipmap.sort_null);
                sub_drawable.setBounds(0, 0, sub_drawable.getMinimumWidth(), sub_drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, sub_drawable, null);
            }
            index++;
        }

        // Indices 0 and 4 take no arrow, so only their text colour changes.
        if (position != 0 && position != 4) {
            Drawable sub_drawable = getResources().getDrawable(R.mipmap.sort_select);
            if (!reverse_order) {
                sub_drawable = getResources().getDrawable(R.mipmap.sort_normal);
            }
            sub_drawable.setBounds(0, 0, sub_drawable.getMinimumWidth(), sub_drawable.getMinimumHeight());
            textViews[position].setCompoundDrawables(null, null, sub_drawable, null);
        }

        // Applied to every position, including 0 and 4, so the chosen button always stands out by
        // colour.
        textViews[position].setTextColor(getResources().getColor(R.color.col_333));


    }


}
