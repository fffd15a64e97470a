/*
 * Shows a paged, two-column product search for a keyword, with pull-to-refresh, load-more, and a
 * search box that records each new keyword in a stored history. initUI binds the views, injects
 * the routed keywords and source, wires the refresh listener and adapter, then saves the keyword;
 * initData then issues the first request. A new search, a refresh and a load-more each set pageNo
 * before calling searchProducts. The response observer appends results, shows the empty view, or
 * rolls pageNo back on failure. productList is shared by all these paths and is handed to the
 * adapter once.
 */
package com.fennonia.sugarmall.app.pages.product_list;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ItemProductVAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.RecyclerViewDecoration;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetRecommendProductsResponse;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/app/ProductListActivity")
public class ProductListActivity extends BaseActivity {
    @BindView(R.id.productList)
    RecyclerView productListView;
    private ItemProductVAdapter itemProductVAdapter;
    @BindView(R.id.productListBox)
    SmartRefreshLayout productListBox;
    @Autowired
    String keywords;
    @Autowired
    String source;
    /**
     * Handed to the adapter in initUI; new searches, refresh and searchProducts all clear this
     * same list or append to it.
     */
    private List<ProductItemBean> productList = new ArrayList<ProductItemBean>();
    private CheckResStatus checkResStatus;
    /**
     * 1-based page number sent with each request; load-more raises it before asking, and a failed
     * request lowers it again.
     */
    private int pageNo = 1;
    private boolean hasData = true;
    /**
     * Inflated once and reused for every empty or failed result.
     */
    private View emptyView;


    @Override
    protected void initUI() {
        setContentView(R.layout.product_list);
        ButterKnife.bind(this);
        checkResStatus = new CheckResStatus(this);

        // Injection has to precede the next lines, otherwise the search box and the history would
        // get the field's default null instead of the routed keyword.
        ARouter.getInstance().inject(this);
        dataListener();
        topSearchCenter.setText(keywords);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        productListView.setLayoutManager(layoutManager);
        productListView.addItemDecoration(new RecyclerViewDecoration(2));
        productListView.setAnimation(null);
        itemProductVAdapter = new ItemProductVAdapter(R.layout.item_product_v, productList, this, "");
        itemProductVAdapter.setHasStableIds(true);
        productListView.setAdapter(itemProductVAdapter);
        if (emptyView == null) {
            // Inflated with no parent so it can later be attached through the adapter.
            emptyView = LayoutInflater.from(ProductListActivity.this).inflate(R.layout.item_empty, null);
        }
        // Records the routed keyword so the opening search also enters the history.
        saveKeyword();
    }


    @Override
    protected void initData() {
        searchProducts();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.topSearchLeft, R.id.topSearchRight})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.topSearchLeft:
                finish();
                break;
            case R.id.topSearchRight:
                // Returning early on a rapid repeat click avoids starting two overlapping
                // searches.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Empties the visible list at once; page 1 of the new keyword then fills it in
                // onNext.
                productList.clear();
                itemProductVAdapter.notifyDataSetChanged();
                pageNo = 1;
                keywords = topSearchCenter.getText().toString();
                saveKeyword();
                searchProducts();
                break;
        }
    }

 //保存热搜历史记录
    List<String> localKeywords = new ArrayList<String>();
    /**
     * History is a JSON array of strings under HISTORICAL_RECORDS. For example, stored ["cake"]
     * with keyword "tea" is rewritten as ["cake","tea"], while searching "cake" again writes
     * nothing.
     */
    private void saveKeyword() {
        //取出搜索历史记录，追加当前关键词后保存
        localKeywords= JSON.parseArray(SPUtils.get("HISTORICAL_RECORDS",""),String.class);
        // Covers a null parse result so that the first saved keyword starts a new list.
        if (localKeywords==null){
            localKeywords=new ArrayList<>();
        }
        // Only a keyword not already present is appended and persisted, so entries keep the order
        // of their first use.
        if (!localKeywords.contains(keywords)) {
            localKeywords.add(keywords);
            SPUtils.save("HISTORICAL_RECORDS", JSON.toJSONString(localKeywords));
        }
    }

    @BindView(R.id.topSearchCenter)
    EditText topSearchCenter;
    @BindView(R.id.topSearchRight)
    TextView topSearchRight;
    @BindView(R.id.topSearchLeft)
    TextView topSearchLeft;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed for both down and up, but only ACTION_DOWN runs the search, so one key
        // press searches once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                productList.clear();
                itemProductVAdapter.notifyDataSetChanged();
                pageNo = 1;
                keywords = topSearchCenter.getText().toString();
                saveKeyword();
                searchProducts();
                //隐藏软键盘
                hideInputMethod();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void searchProducts() {
        // An empty string is sent unless the stored is_auth_version flag is true, in which case
        // "y" is sent.
        String autorized = "";
        boolean isAutoVersion = SPUtils.get("is_auth_version", false);
        if (isAutoVersion) {
            autorized = "y";
        }
        // keywords, pageNo and source are read when the call is built, so callers must set them
        // before calling.
        RxTools.setSubscribe(ApiManger.sugarApi().searchProduct(keywords, pageNo, autorized, source), new DefaultObserver<GetRecommendProductsResponse>() {
            @Override
            public void onNext(@NonNull GetRecommendProductsResponse productResponse) {
                // Loading indicators stop on every response, before the code check, so a failed
                // page still ends the refresh or load-more animation.
                checkResStatus.checkResponse(productResponse);
                refreshAndLoadMore();
                if (productResponse.code == 200) {
                    // An empty page shows the empty view and leaves productList as it is.
                    if (productResponse.data.size() == 0) {
                        // A view can have only one parent, so the reused empty view is detached
                        // from any earlier parent before it is set again.
                        if (emptyView.getParent() != null) {
                            ViewGroup parent = (ViewGroup) emptyView.getParent();
                            parent.removeView(emptyView);
                        }
                        itemProductVAdapter.setEmptyView(emptyView);
                    } else {
                        // Page 1 replaces the list and scrolls to the top; later pages append, so
                        // page 2's items follow page 1's.
                        if (pageNo == 1) {
                            productList.clear();
                            productListView.scrollToPosition(0);
                        }
                        productList.addAll((Collection) productResponse.data);
                        itemProductVAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Rolling back keeps pageNo at the last page that loaded. For example, if page
                    // 3 fails, pageNo returns to 2 and the next load-more asks for 3 again.
                    if (pageNo > 1) {
                        pageNo = pageNo - 1;
                    }
                    T.showShort(getApplication(), productResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // Same detach as in onNext, because the empty view may already be attached from an
                // earlier result.
                if (emptyView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) emptyView.getParent();
                    parent.removeView(emptyView);
                }
                itemProductVAdapter.setEmptyView(emptyView);
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                // Error reporting happens before the indicators stop, as it does for responses.
                checkResStatus.checkError(e);
                refreshAndLoadMore();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void dataListener() {
        productListBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, and onNext appends the result to the current
                // list.
                pageNo = pageNo + 1;
                if (hasData) {
                    searchProducts();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with an emptied list and sets hasData so load-more
                // may request again.
                pageNo = 1;
                productList.clear();
                itemProductVAdapter.notifyDataSetChanged();
                hasData = true;
                searchProducts();
            }
        });
    }

    /**
     * 结束刷新和加载
     */
    public void refreshAndLoadMore() {
        // Guards against the refresh layout having been cleared, which the view binding's unbind
        // does.
        if (productListBox != null) {
            productListBox.finishRefresh();
            productListBox.finishLoadMore();
        }
    }

}
