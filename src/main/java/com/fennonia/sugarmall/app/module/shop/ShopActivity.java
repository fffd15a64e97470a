/*
 * Shows a paged, two-column staggered grid of products for one column id taken from the launching
 * Intent, with pull-to-refresh and load-more. initUI binds the views, injects routed fields,
 * attaches the refresh listener and builds an adapter over the shared productList, and initData
 * then requests page 1. Refresh resets pageNo to 1 and re-enables loading, while load-more raises
 * pageNo before fetching. getProductList turns each returned item into a ProductItemBean,
 * replacing the list for page 1 and appending for later pages, and on error steps pageNo back so
 * the same page is asked for again.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ItemProductVAdapter;
import com.fennonia.sugarmall.app.adapter.SearchResultAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.search.SearchActivity;
import com.fennonia.sugarmall.app.utils.RecyclerViewDecoration;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.ColumnProductsBean;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.response.ColumnProductsResponse;
import com.fennonia.sugarmall.utils.RxTools;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

@Route(path = "/app/ShopActivity")
public class ShopActivity extends BaseActivity {


    /**
     * Filled by the ARouter inject call in initUI, so it is only set after that call has run.
     */
    @Autowired
    String title;
    private int index;
    private String sort;

    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.activityShopProductListBoxView)
    SmartRefreshLayout activityShopProductListBoxView;
    @BindView(R.id.activityShopProductListView)
    RecyclerView activityShopProductListView;

    private String columnId;
    private ItemProductVAdapter itemProductVAdapter;
    SearchResultAdapter searchResultAdapter;
    /**
     * One-based number of the page most recently requested; refresh sets it to 1 and load-more
     * raises it by one.
     */
    private int pageNo = 1;
    /**
     * Gates load-more requests; cleared when a response code is not 200 and set again only by a
     * refresh.
     */
    private boolean hasData = true;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<ProductItemBean> productList = new ArrayList<>();
    private View emptyView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // Inflated with no parent and kept, so one empty view instance is reused across all empty
        // responses.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        }
        // Injection must come before title is read just below, or the title would still be null.
        ARouter.getInstance().inject(this);
        topBar.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // The listener is attached before the first request is made in initData.
        dataListener();
        //使用StaggeredGridLayoutManager模拟瀑布流效果
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        activityShopProductListView.setLayoutManager(staggeredGridLayoutManager);
        // The check stops a second spacing decoration being stacked on the grid if initUI runs
        // again.
        if (activityShopProductListView.getItemDecorationCount() == 0) {
            activityShopProductListView.addItemDecoration(new RecyclerViewDecoration(2));
        }
        // The adapter holds productList by reference, so later fetches only edit the list and
        // notify.
        itemProductVAdapter = new ItemProductVAdapter(R.layout.item_product_v, productList, this, "");
        activityShopProductListView.setAdapter(itemProductVAdapter);

        // With no item animator, the full notifyDataSetChanged calls redraw items without change
        // animations.
        activityShopProductListView.setItemAnimator(null);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);

        final Intent intent = getIntent();
        if (intent != null) {
            String topTitle = intent.getStringExtra("title");
            index = intent.getIntExtra("index", 0);
            sort = intent.getStringExtra("sort");

            tvTitle.setText(topTitle);

            // Kept in a field so refresh and load-more fetch the same column later.
            columnId = intent.getStringExtra("columnId");
            getProductList(columnId, pageNo);

        }
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SearchActivity.class);
            }
        });
    }

    /**
     * Ends both the refresh header and the load-more footer, since either gesture may have started
     * the request; it is called on success and on error.
     */
    private void refreshAndLoadMore() {
        if (activityShopProductListBoxView != null) {
            activityShopProductListBoxView.finishRefresh();
            activityShopProductListBoxView.finishLoadMore();
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    private void dataListener() {
        activityShopProductListBoxView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the check, so a load-more after page 1 asks for page 2.
                pageNo = pageNo + 1;
                if (hasData) {
                    getProductList(columnId, pageNo);
                } else {
                    // Without this call the load-more footer would keep spinning when no request
                    // is made.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                hasData = true;
                getProductList(columnId, pageNo);
            }
        });
    }

    /**
     * The parameter shadows the field; being final, it lets the callbacks know which page this
     * response belongs to even if the field changes meanwhile.
     */
    private void getProductList(String columnId, final int pageNo) {
        Observable<ColumnProductsResponse> observable = ApiManger.sugarApi().getColumnProducts(columnId, pageNo);

        RxTools.setSubscribe(observable, new DefaultObserver<ColumnProductsResponse>() {

            @Override
            public void onNext(@NonNull ColumnProductsResponse columnProductsRsp) {
                // Stopping the spinners first means they end even when a non-200 code returns
                // early below.
                refreshAndLoadMore();
                // A non-200 code leaves the current list unchanged and disables load-more until
                // the next refresh.
                if (columnProductsRsp.code != 200) {
                    hasData = false;
                    return;
                }
                // A View can have only one parent, so the reused empty view is detached before
                // being handed to the adapter; only page 1 clears the list, so an empty later page
                // keeps the items already shown.
                if (columnProductsRsp.data.size() == 0) {
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    itemProductVAdapter.setEmptyView(emptyView);
                    if (pageNo == 1) {
                        productList.clear();
                        itemProductVAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Page 1 replaces the list and later pages append, e.g. 20 items from page 1
                    // and then 20 from page 2 give 40 rows.
                    if (pageNo == 1) productList.clear();
                    ProductItemBean productItemBean;
                    // Copies seven fields from each column item into the bean type the adapter
                    // displays.
                    for (ColumnProductsBean columnProductsBean : columnProductsRsp.data) {
                        productItemBean = new ProductItemBean();
                        productItemBean.title = columnProductsBean.getTitle();
                        productItemBean.img = columnProductsBean.getImg();
                        productItemBean.payPrice = columnProductsBean.getPayPrice();
                        productItemBean.itemId = columnProductsBean.getItemId();
                        productItemBean.source = columnProductsBean.getSource();
                        productItemBean.couponAmount = columnProductsBean.getCouponAmount();
                        productItemBean.rebate = columnProductsBean.getRebate();
                        productList.add(productItemBean);
                    }
                    itemProductVAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                refreshAndLoadMore();
                // Rolls back only if the field still points at the failed page, e.g. load-more
                // raised it to 3 and page 3 failed, so it returns to 2 and the next load-more asks
                // for 3 again; page 1 and pages already superseded by a refresh are left alone.
                if (pageNo > 1 && ShopActivity.this.pageNo == pageNo) {
                    ShopActivity.this.pageNo = pageNo - 1;
                }
                super.onError(e);
            }
        });
    }
}
