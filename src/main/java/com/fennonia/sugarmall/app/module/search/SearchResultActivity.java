/*
 * Shows product search results for one query from four sources, selected by the pType code "t",
 * "j", "p" or "v". Each source has its own list, adapter and request method. initData reads the
 * query and filters from the launching Intent. refresh() then resets the paging state, swaps in
 * the source's adapter, sends its request and checks the matching radio tab. Pull-to-refresh and
 * load-more re-enter the same request methods. Each request reads content, sort and a page counter
 * when it runs, and the callbacks use indexNum to choose between replacing and appending. Each
 * search submitted through the keyboard action or the search button is added to a history list
 * saved as JSON under "HISTORICAL_RECORDS".
 */
package com.fennonia.sugarmall.app.module.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.goods.ShopRecyclerAdapter;
import com.fennonia.sugarmall.app.module.goods.jd.JDAdapterList;
import com.fennonia.sugarmall.app.module.goods.jd.JdDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddRecyclerAdapter;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipRecyclerAdapter;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.MyRecyclerView;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.GetPddListResponse;
import com.fennonia.sugarmall.model.bean.GetVipListResponse;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.model.bean.SearchHistoryBean;
import com.fennonia.sugarmall.model.bean.SuperSearchResponse;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.StringUtils;
import com.fennonia.sugarmall.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

/**
 * Acts as the single click listener for the source tabs, the four sort headers, the back button,
 * the search button and the back-to-top icon; onClick dispatches on the view id.
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.diy_empty)
    View diy_empty;
    @BindView(R.id.loading_view)
    View loading_img;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.tv_pdd)
    TextView tv_pdd;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page for the "p", "j" and "v" requests, and the flag their callbacks read: 1 means
     * replace the list, anything larger means append. onLoadMore raises it before requesting, and
     * failure paths step it back, never below 1.
     */
    private int indexNum = 1;
    /**
     * Page number sent by superSearch. Unlike indexNum, onLoadMore does not raise it; it is reset
     * to 1 by refresh() and onRefresh.
     */
    private int pageIndex = 1;
    private String shareOne;
    private String shareTwo;
    private String content;
    private int type;
    private int tmall=-1;
    private String enMoney;
    private String stMoney;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tv_three)
    TextView tv_three;

    /**
     * Shared sort code. For "t", refreshSort stores field-style strings such as "price_asc". The
     * other sources use digit codes "0" and "2" to "7", which each request method translates into
     * its own sort parameters. selectTab resets it to "0".
     */
    private String sort = "0";
    /**
     * Defaults to "t" and can be overridden by the "pType" extra in initData.
     */
    private String pType = "t";
    /**
     * Sort header views in index order 0 to 3, as used by selectView. Built in initData, so it
     * must exist before any header click.
     */
    private TextView[] textViews;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Two decimals with US symbols, so the formatted text always uses '.' and parses back through
     * Double.parseDouble and Float.parseFloat whatever the device locale.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Backing lists are final and handed to the adapters, so they are changed in place and each
     * change is shown by notifyDataSetChanged on the matching adapter.
     */
    private final List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    private final List<PDDBean> pddChildtBeans = new ArrayList<>();
    private final List<SearchHistoryBean> historyBeans = new ArrayList<>();
    private final List<GoodsResp> jdChildtBeans = new ArrayList<>();
    private final List<VIPBean> vipChildtBeans = new ArrayList<>();

    private ShopRecyclerAdapter shopRecyclerAdapter;
    private PddRecyclerAdapter pddRecyclerAdapter;
    private JDAdapterList jdRecyclerAdapter;
    private VipRecyclerAdapter vipRecyclerAdapter;
    /**
     * Only the "j" source reads this: a reply with null or zero-length data sets it false, which
     * stops later load-more calls. refresh() and onRefresh set it back to true.
     */
    private boolean hasdata = true;
    /**
     * Parsed from the stored history JSON and may be null, hence the null check before its items
     * are copied into historyBeans.
     */
    private List<SearchHistoryBean> searchHistoryBeans =null;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_result);
        unbinder = ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.col_333));
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_round_gray));
        // The fourth sort header (commission, codes "6"/"7") is hidden, so it cannot be tapped
        // from this screen.
        tv_three.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The empty view is hidden by refresh() and shown through the RecyclerView when the
        // current adapter has no rows.
        recyclerView.setEmptyView(diy_empty);

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Array order must match the selectView indices: 0 default, 1 price, 2 sales or discount,
        // 3 commission.
        textViews = new TextView[]{tv_zero,tv_one,tv_two,tv_three};

        shopRecyclerAdapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, taobaoGuesChildtBeans);
        pddRecyclerAdapter = new PddRecyclerAdapter(getComeActivity(), R.layout.today_highlights_child_item, pddChildtBeans);
        jdRecyclerAdapter = new JDAdapterList(this, R.layout.jd_child_item, jdChildtBeans);
        vipRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(),R.layout.vip_item,vipChildtBeans);

        // Gives the list an adapter before any search runs; refresh() swaps in the adapter for
        // pType.
        recyclerView.setAdapter(shopRecyclerAdapter);

        // Each extra is read only when its key is present, so missing keys keep the field defaults
        // (pType "t", tmall -1).
        if (null!= intent && null != intent.getExtras()) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("content")) {
                content = bundle.getString("content");
            }
            if (bundle.containsKey("stMoney")) {
                stMoney = bundle.getString("stMoney");
            }
            if (bundle.containsKey("enMoney")) {
                enMoney = bundle.getString("enMoney");
            }
            if (bundle.containsKey("shareOne")) {
                shareOne = bundle.getString("shareOne");
            }
            if (bundle.containsKey("shareTwo")) {
                shareTwo = bundle.getString("shareTwo");
            }
            if (bundle.containsKey("tmall")) {
                tmall = bundle.getInt("tmall");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
            if (bundle.containsKey("pType")) {
                pType = bundle.getString("pType");
            }
        }
        tvTitle.setText(content);
        // A search starts automatically only for non-empty text; otherwise the screen waits for
        // the user to type and submit.
        if (content != null && !"".equals(content))refresh();
    }
    /**
     * Starts a fresh first-page load for the current pType. The spinner is shown and the empty
     * view hidden here; each source's callbacks hide the spinner again. A pType outside the four
     * codes matches no case, so no request is sent.
     */
    private void refresh(){
        indexNum = 1;
        pageIndex = 1;
        hasdata = true;
        switch (pType) {
            case "t": //淘宝
                recyclerView.setAdapter(shopRecyclerAdapter);
                superSearch();
                rg_type.check(R.id.tv_tb);
                break;
            case "j": //京东
                recyclerView.setAdapter(jdRecyclerAdapter);
                getJdListRequst();
                rg_type.check(R.id.tv_jd);
                break;
            case "p": //拼多多
                recyclerView.setAdapter(pddRecyclerAdapter);
                taobaoGuesChildtBeans.clear();
                getPddListRequst();
                rg_type.check(R.id.tv_pdd);
                break;
            case "v": //vip
                recyclerView.setAdapter(vipRecyclerAdapter);
                getVipListRequst();
                rg_type.check(R.id.tv_vip);
                break;
        }
        diy_empty.setVisibility(View.GONE);
        loading_img.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        tv_zero.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_tb.setOnClickListener(this);
        tv_jd.setOnClickListener(this);
        tv_pdd.setOnClickListener(this);
        tv_vip.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = UIUtils.getScreenMeasuredHeight(recyclerView.getContext());
                // The back-to-top icon appears once the list has scrolled at least half the screen
                // height. For example, on a 1920 px screen it shows at a scroll distance of 960
                // and hides again below that.
                if (CommonUtils.getScrollYDistance(linearLayoutManager) >= screenHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the request fetches the next page.
                // The "p", "j" and "v" failure callbacks undo this step.
                indexNum++;
                switch (pType) {
                    case "t": //淘宝
                        // "t" load-more is allowed only while the list holds at least 10 items.
                        // Otherwise the indicator is closed after a 2000 ms delay with a
                        // no-more-data toast.
                        if (taobaoGuesChildtBeans.size() >= 10) {
                            superSearch();
                        } else {
                            showToast(getString(R.string.no_more_data));
                            refreshLayout.finishLoadMore(2000);
                        }
                        break;
                    case "j": //京东
                        // "j" load-more stops once a reply had no goods. "p" and "v" below always
                        // request and rely on their callbacks to step the page back.
                        if(hasdata){
                            getJdListRequst();
                        }else {
                            showToast(getString(R.string.no_more_data));
                            refreshLayout.finishLoadMore(1000);
                        }
                        break;
                    case "p": //拼多多
                        getPddListRequst();
                        break;
                    case "v": //vip
                        getVipListRequst();
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same counter reset as refresh(), but the adapter and the checked tab are left as
                // they are. Sort, tab and search actions reach this through autoRefresh.
                indexNum = 1;
                pageIndex = 1;
                hasdata = true;
                switch (pType) {
                    case "t": //淘宝
                        superSearch();
                        break;
                    case "j": //京东
                        getJdListRequst();
                        break;
                    case "p": //拼多多
                        taobaoGuesChildtBeans.clear();
                        getPddListRequst();
                        break;
                    case "v": //vip
                        getVipListRequst();
                        break;
                }
            }
        });

        searchHistoryBeans = new Gson().fromJson(SPUtils.get("HISTORICAL_RECORDS", ""), new TypeToken<List<SearchHistoryBean>>() {}.getType());
        if(searchHistoryBeans != null&& searchHistoryBeans.size() >0 ) historyBeans.addAll(searchHistoryBeans);

        // Each adapter's click reads its own list at the clicked position. The "t" item opens
        // PromotionDetailsActivity with only its num_iid. The "p", "j" and "v" items put the whole
        // serializable bean in a Bundle under "goods", and that Bundle is attached as the extra
        // "goods".
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TaobaoGuestBean.TaobaoGuesChildtBean taobaoGuesChildtBean  = taobaoGuesChildtBeans.get(position);
                if (null != taobaoGuesChildtBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", taobaoGuesChildtBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pddRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PDDBean pddBean  = pddChildtBeans.get(position);
                if (null != pddBean) {
                    Intent intent = new Intent(SearchResultActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", pddBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        jdRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsResp goodsResp  = jdChildtBeans.get(position);
                if (null != goodsResp) {
                    Intent  intent = new Intent(SearchResultActivity.this, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", goodsResp);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vipRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPBean vipBean  = vipChildtBeans.get(position);
                if (null != vipBean) {
                    Intent  intent = new Intent(SearchResultActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", vipBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // On the keyboard action, non-empty text is added to the history if the list does not
        // already contain it, as judged by contains. The whole list is then re-saved as JSON and
        // becomes the new query. Returning false leaves the action unconsumed.
        tvTitle.setOnEditorActionListener((view, actionId, event) -> {
            if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setContent(StringUtils.doViewToString(tvTitle));
                if(!historyBeans.contains(bean)){
                    historyBeans.add(bean);
                    SPUtils.save("HISTORICAL_RECORDS", new Gson().toJson(historyBeans));
                }
                content = tvTitle.getText().toString().trim();
                // autoRefresh triggers onRefresh, which reloads page 1 of the current source with
                // the new content.
                refreshLayout.autoRefresh();
            } else {
                showToast("你未输入搜索内容");
            }
            return false;
        });

        tvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps content in step with the box while it is non-empty. Clearing the box keeps
                // the previous query in content.
                if (!TextUtils.isEmpty(StringUtils.doViewToString(tvTitle))) {
                    content = tvTitle.getText().toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Used only for "t". isDes is true when the current code ends in "_asc", and the chosen header
     * flips direction. Trace from "0": tv_one gives "price_asc" with the ascending arrow; tapping
     * again gives "price_des"; a third tap gives "price_asc". The flag is read from whichever
     * field was last sorted, so after "price_asc" a tap on tv_two gives "total_sales_des".
     */
    private void refreshSort(int id){
        boolean isDes = sort.contains("_asc");
        if(id==R.id.tv_zero){
            sort = "";
            selectView(0,false);
        }else if(id == R.id.tv_one){
            sort = "price"+(isDes?"_des":"_asc");
            selectView(1,!isDes);
        }else if(id == R.id.tv_two){
            sort = "total_sales"+(isDes?"_des":"_asc");
            selectView(2,!isDes);
        }

        refreshLayout.autoRefresh();
    }


    /**
     * For "p", "j" and "v", tv_one toggles between "4" and "5" and tv_two toggles between "2" and
     * "3", starting from "4" and "2". For example, sort "4" becomes "3" for the "p" request, price
     * ascending for "j" and PRICE with mode 0 for "v".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_icon: //返回顶部
                // The scroll is posted so it runs on the UI thread after the current click has
                // been handled.
                recyclerView.post(() -> {
                    recyclerView.smoothScrollToPosition(0);
                });
                break;
            case R.id.tv_tb:
                // Switching source resets the page and sort through selectTab, highlights the
                // default header, then refresh() swaps the adapter and loads page 1.
                selectTab(0, "t");
                selectView(0,false);
                refresh();
                break;
            case R.id.tv_jd:
                selectTab(1, "j");
                selectView(0,false);
                refresh();
                break;
            case R.id.tv_pdd:
                selectTab(2, "p");
                selectView(0,false);
                refresh();
                break;
            case R.id.tv_vip:
                selectTab(3, "v");
                selectView(0,false);
                refresh();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_zero:
                if(pType.equals("t")){
                    refreshSort(R.id.tv_zero);
                }else {
                    sort = "0";
                    selectView(0,false);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_one:
                if(pType.equals("t")){
                    refreshSort(R.id.tv_one);
                }else {
                    if("4".equals(sort)){
                        sort="5";
                        selectView(1,false);
                    }else {
                        sort="4";
                        selectView(1,true);
                    }
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_two:
                if(pType.equals("t")){
                    refreshSort(R.id.tv_two);
                }else {
                    if("2".equals(sort)){
                        sort="3";
                        selectView(2,true);
                    }else {
                        sort="2";
                        selectView(2,false);
                    }
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_three:
                // Toggles between "6" and "7" without calling autoRefresh, so the new order
                // applies to the next request.
                if("6".equals(sort)){
                    sort="7";
                    selectView(3,false);
                }else {
                    sort="6";
                    selectView(3,false);
                }
                break;
            case R.id.tv_search:
                // Applies the same history rule as the keyboard action: only text not already in
                // historyBeans is added and saved.
                String searchStr = StringUtils.doViewToString(tvTitle);
                if(TextUtils.isEmpty(searchStr)){
                    showToast(getString(R.string.not_input_search_content));
                    break;
                }
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setContent(searchStr);
                if(!historyBeans.contains(bean)){
                    historyBeans.add(bean);
                    SPUtils.save("HISTORICAL_RECORDS", new Gson().toJson(historyBeans));
                }
                content = searchStr;
                refreshLayout.autoRefresh();
                break;

        }
    }


    /**
     * Greys every header and gives headers 1 to 3 the neutral arrow. Then, if index is not 0, the
     * chosen header gets the arrow picked by asc. The chosen header's text is then darkened. index
     * must be 0 to 3 because it indexes textViews directly.
     */
    private void selectView(int index,boolean asc){
        int pos = 0;
        for(TextView textView :textViews){
            textView.setTextColor(getResources().getColor(R.color.col_999));
            if(pos!=0){
                Drawable drawable=getResources().getDrawable(R.mipmap.sort_null);
                drawable .setBounds(0, 0, drawable .getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null,null,drawable,null);
            }
            pos++;
        }
        if(index!=0){
            Drawable drawable=getResources().getDrawable(asc?R.mipmap.sort_select:R.mipmap.sort_normal);
            drawable .setBounds(0, 0, drawable .getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null,null,drawable,null);
        }

        textViews[index].setTextColor(getResources().getColor(R.color.col_333));
    }

    /**
     * Resets the paging and sort state for the new source; pageIndex is left to refresh(). The
     * second header reads "discount" for "v", whose request maps codes "2"/"3" to DISCOUNT, and
     * "sales" for every other source.
     */
    private void selectTab(int idx, String pt) {
        indexNum = 1;
        sort = "0";
        pType = pt;
        if("v".equals(pType)){
            tv_two.setText("折扣 ");
        }else {
            tv_two.setText("销量 ");
        }
    }

    /**
     * Callbacks for the "t" search. onNext fills the shared list and onComplete hides the spinner
     * and closes both indicators.
     */
    private class SuperSearchCallback extends DefaultObserver<SuperSearchResponse> {

        @Override
        public void onComplete() {
            if (loading_img!=null && loading_img.getVisibility() == View.VISIBLE)
                loading_img.setVisibility(View.GONE);
            // The Taobao request sends pageIndex, which only advances in onNext on a 200 reply.
            // List clearing is decided by indexNum instead. refresh() resets both counters to 1.
            if (null != refreshLayout){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onNext(@NonNull SuperSearchResponse superSearchResponse) {
            if (200 == superSearchResponse.code) {
                // Only the first page (indexNum 1) replaces the list; later pages append. A code
                // other than 200 leaves the list and pageIndex as they were.
                pageIndex++;
                if(indexNum == 1)taobaoGuesChildtBeans.clear();
                // Each item of data.list is appended to the list behind shopRecyclerAdapter.
                taobaoGuesChildtBeans.addAll(superSearchResponse.data.list);
                shopRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the current content, sort code and pageIndex. The callback object is created fresh for
     * each request.
     */
    private void superSearch() {
        HttpEngine.taobaoSuperSearch(content, sort, String.valueOf(pageIndex),
                "100", new SuperSearchCallback());
    }

    /**
     * Closes only the indicator that started the request: indexNum 1 means a refresh, any larger
     * page means a load-more.
     */
    private void loadPddFinished(){
        if (loading_img != null && loading_img .getVisibility() == View.VISIBLE)
            loading_img.setVisibility(View.GONE);
        closeLoadingDialog();
        if(null != refreshLayout){
            if(indexNum == 1){
                refreshLayout.finishRefresh();
            }else refreshLayout.finishLoadMore();
        }
    }

    private void getPddListRequst() {
        // map the shared sort code to the PDD sort type
        String sortType = "0".equals(sort)?"0":"";
        sortType = "2".equals(sort)?"6":sortType;
        sortType = "3".equals(sort)?"5":sortType;
        sortType = "4".equals(sort)?"3":sortType;
        sortType = "5".equals(sort)?"4":sortType;
        sortType = "6".equals(sort)?"13":sortType;
        sortType = "7".equals(sort)?"14":sortType;
        // The saved login token is sent with each goods request.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDGoodsList(token,indexNum+"",
                sortType,
                "10",
                content), new DefaultObserver<GetPddListResponse>() {
            @Override
            public void onNext(@NonNull GetPddListResponse getSearchListPddResponse) {
                // Spinners are closed before the code check, so a failed response (code not 0)
                // still stops them, leaves the list unchanged and steps the page back.
                loadPddFinished();
                if (0 != getSearchListPddResponse.code) {
                    if (indexNum > 1) indexNum--;
                    return;
                }
                if(indexNum == 1)pddChildtBeans.clear();
                List<PDDBean> datas = getSearchListPddResponse.data.list;
                // Each item's commission is worked out before it is added. The rate is
                // promotion_rate / 1000, rounded to two decimals. price is (min_group_price -
                // coupon_discount) times that rate. commission is price times the saved "rate" /
                // 100, rounded to two decimals. Example: 2000, 500 and 200 give 0.20 and price
                // 300; with rate 50 the commission is 150.00. df rounds half-even before each
                // parse.
                for (PDDBean pDDBeans:datas) {
                    double price = (pDDBeans.min_group_price - pDDBeans.coupon_discount) *
                            Double.parseDouble(df.format(pDDBeans.promotion_rate / 1000.0));
                    pDDBeans.commission = Float.parseFloat(df.format(price * (int) SPUtils.get("rate", 0) / 100.0));
                    pddChildtBeans.add(pDDBeans);
                }
                pddRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadPddFinished();
                // A network error closes the indicators and steps the page back so the next
                // load-more asks for the same page again.
                if (indexNum > 1) indexNum--;
            }
        });
    }

    /**
     * The client call is wrapped in fromCallable, so the request is built and executed only when
     * the observable is subscribed. indexNum, content and sort are read at that moment. Sort codes
     * map to orderings: "2"/"3" sort by 30-day order count descending/ascending, "4"/"5" by price
     * ascending/descending, "6"/"7" by commission descending/ascending. Any other code leaves both
     * sortName and order null.
     */
    private void getJdListRequst() {
        RxTools.setSubscribe(Observable.fromCallable(() -> {
            JdClient client = new DefaultJdClient("https://router.jd.com/api",
                    "",
                    "YOUR_JD_APP_KEY",
                    "YOUR_JD_APP_SECRET");
            UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();
            GoodsReq goodsReq = new GoodsReq();
            // Each JD page holds 10 goods, and the page number comes from indexNum.
            goodsReq.setPageSize(10);
            goodsReq.setPageIndex(indexNum);
            goodsReq.setKeyword(content);
            String sortName = null;
            String order = null;
            if ("2".equals(sort)) {
                sortName = "inOrderCount30Days";
                order = "desc";
            }
            if ("3".equals(sort)) {
                sortName = "inOrderCount30Days";
                order = "asc";
            }
            if ("4".equals(sort)) {
                sortName = "price";
                order = "asc";
            }
            if ("5".equals(sort)) {
                sortName = "price";
                order = "desc";
            }
            if ("6".equals(sort)) {
                sortName = "commission";
                order = "desc";
            }
            if ("7".equals(sort)) {
                sortName = "commission";
                order = "asc";
            }
            goodsReq.setSortName(sortName);
            goodsReq.setSort(order);
            request.setGoodsReqDTO(goodsReq);
            return client.execute(request);
        }), new DefaultObserver<UnionOpenGoodsQueryResponse>() {
            @Override
            public void onNext(@NonNull UnionOpenGoodsQueryResponse unionOpenGoodsQueryResponse) {

                // The first page clears the list before the data check, so a first-page reply with
                // null or zero-length data leaves the list empty.
                if(indexNum == 1){
                    jdChildtBeans.clear();
                    if (null != refreshLayout) refreshLayout.finishRefresh();
                }else if (null != refreshLayout) refreshLayout.finishLoadMore();

                // A null data array marks the end of results so onLoadMore stops requesting, and
                // returns before any item is added.
                if(null == unionOpenGoodsQueryResponse.getData()) {
                    hasdata = false;
                    if (loading_img != null) loading_img.setVisibility(View.GONE);
                    return;
                }
                if(unionOpenGoodsQueryResponse.getData().length <=0){
                    hasdata = false;
                }
                // Items are appended in reply order after any earlier pages.
                for (int i = 0, len = unionOpenGoodsQueryResponse.getData().length; i < len; i++) {
                    jdChildtBeans.add(unionOpenGoodsQueryResponse.getData()[i]);
                }
                if (loading_img != null && loading_img .getVisibility() == View.VISIBLE)
                    loading_img.setVisibility(View.GONE);
                jdRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (loading_img != null) loading_img.setVisibility(View.GONE);
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // On error hasdata is left unchanged, so load-more can retry the same page.
                if (indexNum > 1) indexNum--;
            }
        });
    }

    private void loadVipListFinished(){
        if (loading_img != null && loading_img .getVisibility() == View.VISIBLE)
            loading_img.setVisibility(View.GONE);
        closeLoadingDialog();
        // Both indicators are finished because the VIP callbacks do not track which one
        // started the request.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    /**
     * Translates the shared sort code: "2"/"3" become DISCOUNT with mode 0/1, and "4"/"5" become
     * PRICE with mode 0/1. Example: "5" sends PRICE with mode 1. Any other code sends an empty
     * sortName and mode 0.
     */
    private void getVipListRequst() {
        String sortName="";
        int sortMode = 0;

            if ("2".equals(sort)) {
                sortName = "DISCOUNT";
                sortMode = 0;
            }
            if ("3".equals(sort)) {
                sortName = "DISCOUNT";
                sortMode = 1;
            }
            if ("4".equals(sort)){
                sortName = "PRICE";
                sortMode = 0;
            }
            if ("5".equals(sort)){
                sortName = "PRICE";
                sortMode = 1;
            }
        String token = SPUtils.get("token", "");
        // indexNum is the page, and content is sent as the keyword with each request.
        RxTools.setSubscribe(ApiManger.taokeApi().getVIPGoodsList(token,
                indexNum,
                sortMode,
                10,
                3,
                sortName,
                content),
                new DefaultObserver<GetVipListResponse>() {
            @Override
            public void onNext(@NonNull GetVipListResponse getSearchListVipResponse) {
                // Indicators close before the success check, so they stop whether or not the reply
                // succeeded.
                loadVipListFinished();
                if (getSearchListVipResponse.isSuccess()) {
                    // On success the first page replaces the list and later pages append. On
                    // failure the list is unchanged and the page is stepped back.
                    if(indexNum == 1)vipChildtBeans.clear();
                    vipChildtBeans.addAll(getSearchListVipResponse.data.getList());
                } else {
                    vipChildtBeans.addAll(new ArrayList<>());
                    if (indexNum > 1) indexNum--;
                }
                vipRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadVipListFinished();
                if (indexNum > 1) indexNum--;
            }
        });
    }


    /**
     * Unbinding clears the bound view fields, which is why the network callbacks check loading_img
     * and refreshLayout for null before using them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
