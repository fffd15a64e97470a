/*
 * Shows a paged, pull-to-refresh list of viewed products and lets a row be deleted from the
 * history on the server. initUI binds the views, builds a CollectProductAdapter over productList,
 * and registers the delete callback and the refresh and load-more listener. onResume loads page 1
 * each time the screen becomes visible. getProductViewHistory replaces the rows for page 1,
 * appends them for later pages, and shows a shared empty view when a page has no rows. The page
 * and hasData fields carry the paging state between the listener and the response callbacks.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.CollectProductAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.CollectProductResponse;
import com.fennonia.sugarmall.model.bean.CollectProductBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

@Route(path = "/app/ActivityProductViewHistory")
public class ActivityProductViewHistory extends BaseActivity {

    @BindView(R.id.productViewHistoryProductList)
    RecyclerView productViewHistoryProductList;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.productViewHistoryBox)
    SmartRefreshLayout productViewHistoryBox;

    /**
     * Passed to the adapter at creation and afterwards only changed in place, so every edit must
     * be followed by a notify call on the adapter.
     */
    private ArrayList<CollectProductBean> productList = new ArrayList<>();
    private CollectProductAdapter collectProductAdapter;

    private CheckResStatus checkResStatus;

    private int page = 1;
    /**
     * Inflated once and reused for every empty result.
     */
    private View emptyView;
    /**
     * Set to false only by a non-200 response; an empty page shows the empty view but leaves
     * load-more enabled. onRefresh sets it back to true.
     */
    private boolean hasData = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_product_view_history);

        ButterKnife.bind(this);

        tv_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("历史浏览");

        collectProductAdapter = new CollectProductAdapter(R.layout.item_product_h, productList, true);

        collectProductAdapter.setHasStableIds(true);

        collectProductAdapter.setOnDelListener(new CollectProductAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Ignores a position that no longer exists in productList, so get cannot go out of
                // range.
                if (pos >= 0 && pos < productList.size()) {

                    // The bean, not pos, is carried into the callback, because the list can change
                    // while the delete request is running.
                    CollectProductBean bean = productList.get(pos);

                    RxTools.setSubscribe(ApiManger.sugarApi().delUserProductHistory(bean.getId()), new DefaultObserver<BaseResponse>() {
                        @Override
                        public void onNext(@NonNull BaseResponse collectProductResponse) {
                            checkResStatus.checkResponse(collectProductResponse);

                            if (collectProductResponse.code != 200) {
                                T.showShort(getApplicationContext(), collectProductResponse.msg);
                                return;
                            }

                            // notifyItemRangeChanged rebinds the rows after the removed one whose
                            // positions shifted. With 5 items and index 1, it covers positions 1 to 4.
                            int index = productList.indexOf(bean);
                            // indexOf returns -1 when no element matches bean any more, for
                            // example after a refresh has refilled the list. In that case the rows
                            // are left unchanged.
                            if (index < 0) {
                                return;
                            }
                            productList.remove(index);
                            collectProductAdapter.notifyItemRemoved(index);
                            collectProductAdapter.notifyItemRangeChanged(index, productList.size());
                        }

                        @Override
                        public void onError(@Nullable @NonNull Throwable e) {
                            super.onError(e);
                            checkResStatus.checkError(e);
                        }
                    });
                }
            }

            @Override
            public void onTop(int pos) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        productViewHistoryProductList.setLayoutManager(linearLayoutManager);
        productViewHistoryProductList.setAdapter(collectProductAdapter);

        // The null check keeps a single instance if initUI runs again on this object.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        }

        dataListener();
    }

    @Override
    protected void initData() {
        // Every response callback reads checkResStatus, so it must exist before onResume sends the
        // first request.
        checkResStatus = new CheckResStatus(this);
    }

    /**
     * The first page is requested each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Load-more counting restarts from page 1 after returning to the screen. hasData is not
        // reset here; only onRefresh resets it.
        page = 1;
        getProductViewHistory(page);
    }

    @OnClick(R.id.tv_left)
    public void click(View view) {
        // Returns early when ClickUtil.isFastClick reports a quick repeat. This is on top of the
        // debouncing listener set up in the view binding.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }

    private void refreshAndLoadMore() {
        if (productViewHistoryBox != null) {
            productViewHistoryBox.finishRefresh();
            productViewHistoryBox.finishLoadMore();
        }
    }

    private void getProductViewHistory(int targetPage) {
        RxTools.setSubscribe(ApiManger.sugarApi().getProductViewHistory(targetPage), new DefaultObserver<CollectProductResponse>() {
            @Override
            public void onNext(@NonNull CollectProductResponse collectProductResponse) {
                checkResStatus.checkResponse(collectProductResponse);
                // The indicators are closed before any early return, so the spinner stops on every
                // outcome.
                refreshAndLoadMore();

                // A non-200 code stops further load-more without showing the server message.
                if (collectProductResponse.code != 200) {
                    hasData = false;
                    return;
                }

                if (collectProductResponse.data.size() == 0) {
                    if (targetPage == 1) {
                        productList.clear();
                        collectProductAdapter.notifyDataSetChanged();
                    }
                    // An Android view can have only one parent, so emptyView is detached from any
                    // earlier container before setEmptyView adds it again.
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    collectProductAdapter.setEmptyView(emptyView);
                    return;
                }

                // Page 1 replaces the rows and later pages append. Example: with 20 rows shown, a
                // refresh that returns 10 leaves 10.
                if (targetPage == 1) {
                    productList.clear();
                }

                productList.addAll(collectProductResponse.data);
                collectProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                refreshAndLoadMore();
                checkResStatus.checkError(e);
                // The rollback happens only if page still points at the failed request. Example:
                // load-more sets page to 4, page 4 fails, and page returns to 3, so the next
                // load-more retries 4. A refresh in between leaves page at 1.
                if (targetPage > 1 && targetPage == page) {
                    page = targetPage - 1;
                }
            }
        });
    }

    private void dataListener() {
        productViewHistoryBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // page advances before hasData is checked, so it also grows on load-more gestures
                // that send no request.
                page = page + 1;
                if(hasData){
                    getProductViewHistory(page);
                }else{
                    productViewHistoryBox.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1 and re-enables load-more before asking for the
                // first page.
                page = 1;
                hasData = true;
                getProductViewHistory(page);
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
