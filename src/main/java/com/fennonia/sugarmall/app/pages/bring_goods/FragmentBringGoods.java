/*
 * Shows a paged, pull-to-refresh list of SpiderBean items fetched through getBringGoodsList, under
 * a fixed-height top bar. onCreateView binds the views, asks for the first page and sets up the
 * adapter over spiderList. After that, the refresh listener and lazyload call getBringGoodsList,
 * and its observer fills or replaces spiderList and stops both refresh animations on every reply
 * or error. The page and hasData fields are shared between the listener and the observers.
 * onResume separately checks a string flag kept in SPUtils and asks the server whether a source
 * binding succeeded.
 */
package com.fennonia.sugarmall.app.pages.bring_goods;

import android.app.Activity;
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
import com.fennonia.sugarmall.app.adapter.BringGoodsAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.SpiderResponse;
import com.fennonia.sugarmall.model.bean.SpiderBean;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Registers the fragment with ARouter under this path string so it can be built by path.
 */
@Route(path = "/app/BringGoodsActivity")
public class FragmentBringGoods extends BaseLazyFragment {
    private View view;
    private CheckResStatus checkResStatus;
    private BringGoodsAdapter bringGoodsAdapter;
    /**
     * Backs the adapter directly: the observers change it in place and then call
     * notifyDataSetChanged, so it must stay the same list instance.
     */
    private ArrayList<SpiderBean> spiderList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private Activity activity;
    /**
     * Inflated once without a parent and reused as the adapter's empty view each time an empty
     * page comes back.
     */
    private View emptyView;
    @BindView(R.id.bringGoodsList)
    RecyclerView bringGoodsList;
    @BindView(R.id.bringGoodsRefreshList)
    SmartRefreshLayout bringGoodsRefreshList;
    @BindView(R.id.bringGoodsContainer)
    LinearLayout bringGoodsContainer;
    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.tv_title)
    TextView topTitle;

    /**
     * Page to request next, starting at 1. Load-more raises it, refresh resets it, and a failed
     * load-more may lower it again.
     */
    private int page = 1;
    /**
     * Starts false, so a load-more gesture only ends its spinner without fetching until a
     * pull-to-refresh sets it true. A non-200 reply clears it again.
     */
    private boolean hasData = false;

    public FragmentBringGoods() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bring_goods, container, false);
        // Binding must come first, because topBar and the other @BindView fields are used right
        // below.
        ButterKnife.bind(this, view);

        topBar.setFitsSystemWindows(true);
        setTopBar();
        getBringGoodsList(page);
        activity = getActivity();
        checkResStatus = new CheckResStatus(getActivity());
        // The adapter holds spiderList itself, so later addAll calls followed by
        // notifyDataSetChanged are enough to show new rows.
        bringGoodsAdapter = new BringGoodsAdapter(R.layout.bring_goods_item, spiderList, getActivity());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bringGoodsList.setLayoutManager(linearLayoutManager);
        bringGoodsList.setAdapter(bringGoodsAdapter);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        bringGoodsList.setNestedScrollingEnabled(false);
        dataListener();

        // Inflated with a null parent so the adapter can attach it later. The null check keeps one
        // instance when the view is created again.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, null);
        }

        return view;
    }

    private void setTopBar() {
        topBar.setVisibility(View.VISIBLE);
        topTitle.setText("带货达人");

        // The cast requires the bar's parent to be a LinearLayout, and any other parent type makes
        // it throw. The height is 50dp converted to pixels for this device.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        params.height = UIUtils.dp2px(context, 50);
        topBar.setLayoutParams(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // topBar is null before binding or after unbinding, and then nothing is toggled. A hidden
        // fragment's bar stops fitting system windows and fits them again once it is shown.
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
        // A pending PDD authorization: report its result once, then clear the flag
        if (SPUtils.get("bring_good_pdd_applying", "").equals("true")) {
            // A non-200 reply returns without any toast. The flag is deleted only in onComplete,
            // so it stays set until a request completes.
            RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource("pdd"), new DefaultObserver<WhetherBindSourceResponse>() {
                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull WhetherBindSourceResponse whetherBindSourceResponse) {
                    if (whetherBindSourceResponse.code != 200) {
                        return;
                    }
                    if (whetherBindSourceResponse.data.getResult()) {
                        T.showShort(context, "授权成功");
                    } else {
                        T.showShort(context, "授权失败");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SPUtils.del("bring_good_pdd_applying");
                }
            });

        }
    }

    @Override
    protected void lazyload() {
        // Asks again for whatever page the field holds, which is not always page 1.
        getBringGoodsList(page);
    }

    /**
     * The parameter shadows the page field. The page == 1 test in onNext uses the page that was
     * asked for, while onError compares that page with the field.
     */
    private void getBringGoodsList(int page) {
        RxTools.setSubscribe(ApiManger.sugarApi().getBringGoodsList(page), new com.fennonia.sugarmall.app.base.DefaultObserver<SpiderResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SpiderResponse spiderResponse) {
                // Every reply, successful or not, goes through checkResStatus and then stops both
                // spinners before its code is examined.
                checkResStatus.checkResponse(spiderResponse);
                refreshAndLoadMore();
                if (spiderResponse.code != 200) {
                    T.showShort(getContext(), spiderResponse.msg);
                    hasData = false;
                    return;
                }

                if (spiderResponse.data.size() == 0) {
                    T.showShort(getContext(), "暂无数据");
                    // A View can have only one parent, so it is detached from any earlier one
                    // before the adapter takes it; adding it again while still attached would
                    // throw.
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                    }
                    bringGoodsAdapter.setEmptyView(emptyView);
                    return;
                }

                // Page 1 replaces the list: a refresh after three loaded pages leaves only the new
                // first page's rows. Any later page is appended.
                if (page == 1) {
                    spiderList.clear();
                }
                spiderList.addAll(spiderResponse.data);
                bringGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                refreshAndLoadMore();
                // The page rolls back only if the field still holds the failed page. A load-more
                // to page 3 that fails leaves page at 2, so the next gesture asks for 3 again. A
                // refresh that reset the field to 1 in between is not undone.
                if (page > 1 && FragmentBringGoods.this.page == page) {
                    FragmentBringGoods.this.page = page - 1;
                }
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

    /**
     * Ends both animations, whichever one started the request. The null check covers replies that
     * arrive after the views were unbound.
     */
    private void refreshAndLoadMore() {
        if (bringGoodsRefreshList != null) {
            bringGoodsRefreshList.finishRefresh();
            bringGoodsRefreshList.finishLoadMore();
        }
    }

    private void dataListener() {
        bringGoodsRefreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (hasData) {
                    getBringGoodsList(page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and enables load-more again.
                page = 1;
                hasData = true;
                getBringGoodsList(page);
            }
        });
    }
}
