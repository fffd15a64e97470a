/*
 * Shows the user's collected products as a paged, pull-to-refresh list, and lets a row be removed
 * through the adapter's delete callback. onCreateView binds the views, installs the refresh
 * listener and builds the adapter over productList. onResume, lazyload and the listener all go
 * through getCollectProducts, which reads the shared page field. A delete sends a cancel request
 * built from that row's item id and source.
 */
package com.fennonia.sugarmall.app.pages.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.CollectProductAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.AddCollectProductRequest;
import com.fennonia.sugarmall.https.response.CollectProductResponse;
import com.fennonia.sugarmall.model.bean.CollectProductBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/app/CollectFragment")
public class CollectFragment extends BaseLazyFragment {
    @BindView(R.id.myCollectProducts)
    RecyclerView myCollectProducts;
    private View view;
    @BindView(R.id.collectContainer)
    LinearLayout collectContainer;
    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.myCollectProductsBox)
    SmartRefreshLayout myCollectProductsBox;

    private CheckResStatus checkResStatus;
    private CollectProductAdapter collectProductAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request. Load-more raises it, refresh and onResume reset it to 1, and a failed
     * request lowers it by one when it is above 1.
     */
    private int page = 1;
    /**
     * Handed to the adapter as its data, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<CollectProductBean> productList = new ArrayList<>();
    private View emptyView;
    /**
     * Starts true, so load-more fetches right away. A refresh sets it true again.
     */
    private boolean hasData = true;

    public CollectFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_collect, container, false);
        ButterKnife.bind(this, view);
        checkResStatus = new CheckResStatus(getActivity());

        topBar.setFitsSystemWindows(true);
        setTopBar();
        // Uses myCollectProductsBox, so it has to run after ButterKnife.bind.
        dataListener();
        collectProductAdapter = new CollectProductAdapter(R.layout.item_product_h, productList);
        // Stable ids let RecyclerView match rows by id across the full notifyDataSetChanged calls
        // used here, as long as the adapter supplies an id for each item.
        collectProductAdapter.setHasStableIds(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myCollectProducts.setLayoutManager(linearLayoutManager);
        collectProductAdapter.setOnDelListener(new CollectProductAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {

                // The position comes from the adapter and may be out of date. Values out of range
                // are ignored instead of making get throw.
                if (pos < 0 || pos >= productList.size()) {
                    return;
                }
                // The bean is captured now, so the reply handler works on this object even if row
                // positions shift while the request is pending.
                CollectProductBean bean = productList.get(pos);
                AddCollectProductRequest request = new AddCollectProductRequest(bean.getItemId(),
                        bean.getSource(),
                        "cancel",
                        "false");
                RxTools.setSubscribe(ApiManger.sugarApi().addCollectProduct(request), new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                        checkResStatus.checkResponse(baseResponse);
                        if (baseResponse.code != 200) {
                            T.showShort(context, baseResponse.msg);
                            return;
                        }
                        // Only a 200 reply removes the row locally. The item is looked up again,
                        // since the list may have been reloaded meanwhile.
                        productList.remove(bean);
                        collectProductAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        checkResStatus.checkError(e);
                    }
                });
            }

            @Override
            public void onTop(int pos) {

            }
        });
        myCollectProducts.setAdapter(collectProductAdapter);

        if (emptyView == null) {
            // Inflated once with a null parent so the adapter can attach it. The null check keeps
            // one instance when the view is created again.
            emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, null);
        }

        return view;
    }

    private void setTopBar() {
        topBar.setVisibility(View.VISIBLE);
        topTitle.setText("收藏");

        // The cast requires the bar's parent to be a LinearLayout. The height is 50dp converted to
        // pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        params.height = UIUtils.dp2px(context, 50);
        topBar.setLayoutParams(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // topBar is null before binding or after unbinding. A hidden fragment's bar stops fitting
        // system windows, and it fits them again once shown.
        if (topBar != null) {
            if (hidden) {
                topBar.setFitsSystemWindows(false);
            } else {
                topBar.setFitsSystemWindows(true);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restarts at page 1, which the reply treats as a full replacement of the
        // list, and then jumps back to the first row.
        page = 1;
        getCollectProducts();

        myCollectProducts.scrollToPosition(0);
    }

    /**
     * Asks for the page field's page. A successful non-empty reply for page 1 replaces the whole
     * list; later pages are appended. The page asked for decides, since the field may have moved
     * on by the time the reply arrives.
     */
    public void getCollectProducts() {
        final int asked = page;
        RxTools.setSubscribe(ApiManger.sugarApi().getCollectProducts(asked), new DefaultObserver<CollectProductResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull CollectProductResponse collectProductResponse) {
                // Every reply goes through checkResStatus and stops both spinners before its code
                // is examined.
                checkResStatus.checkResponse(collectProductResponse);
                refreshAndLoadMore();
                if (collectProductResponse.code != 200) {
                    T.showShort(getContext(), collectProductResponse.msg);
                    return;
                }
                // An empty page leaves productList as it is and installs the empty view. The view
                // is first detached from any earlier parent, because a View can have only one.
                if (collectProductResponse.data.size() == 0) {
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    collectProductAdapter.setEmptyView(emptyView);
                    return;
                }
                if (asked == 1) {
                    productList.clear();
                }
                productList.addAll(collectProductResponse.data);
                collectProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                // This lowers the field itself rather than using asked. A failed load-more to page
                // 3 leaves page at 2, so the next gesture asks for 3 again; a page of 1 stays put.
                if (page > 1) {
                    page--;
                }
                refreshAndLoadMore();
                checkResStatus.checkError(e);
            }
        });
    }

    @Override
    protected void lazyload() {
        // Loads whatever page the field holds when lazyload is called.
        getCollectProducts();
    }

    private void refreshAndLoadMore() {
        // The null check covers replies that arrive after the views were unbound.
        if (myCollectProductsBox != null) {
            myCollectProductsBox.finishRefresh();
            myCollectProductsBox.finishLoadMore();
        }
    }

    private void dataListener() {
        myCollectProductsBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching, so getCollectProducts captures the new page number.
                page++;
                if (hasData) {
                    getCollectProducts();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and enables load-more again.
                page = 1;
                hasData = true;
                getCollectProducts();
            }
        });
    }

}
