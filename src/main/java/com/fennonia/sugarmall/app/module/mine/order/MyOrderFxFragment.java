/*
 * Lists the user's commission records in a vertical RecyclerView, with pull-to-refresh and
 * load-more, and loads data lazily when the page is first shown. Each request fetches six records
 * for the current page from getCommissionList, using the saved token and the "pid" argument as the
 * type. Page 1 replaces the list and later pages are appended to it. The page counter is shared by
 * onRefresh, onLoadMore, onResume and the response callback. The same orderBeanList instance is
 * handed to FxAdapter, so the adapter shows changes once notifyDataSetChanged runs.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.FxBean;
import com.fennonia.sugarmall.model.bean.GetCommissionListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFxFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Type sent with every request. init overwrites it with the "pid" argument, so the "0" default
     * only lasts until init runs.
     */
    private String status = "0";
    /**
     * 1-based page number. It is reset to 1 by refresh and resume, raised by load-more, and
     * stepped back on failure, but never below 1.
     */
    private int page = 1;

    private FxAdapter myOrderAdapter;

    /**
     * Mutated in place rather than reassigned, because the adapter keeps a reference to this exact
     * list.
     */
    private List<FxBean> orderBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // The shared fragment_shop layout has a right_icon that this list hides.
        view.findViewById(R.id.right_icon).setVisibility(View.GONE);
        // Binding must come before init, which uses recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Requires arguments carrying a "pid" string.
        status = getArguments().getString("pid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        myOrderAdapter = new FxAdapter(context, R.layout.item_order_new, orderBeanList);
        recyclerView.setAdapter(myOrderAdapter);

        // This fragment receives both the refresh and the load-more gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void lazyload() {
        // 页面显示的时候刷新数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from the first page. This is in addition to the refresh
        // that lazyload triggers.
        page = 1;
        getOrderList();
    }

    private void getOrderList() {
        // Falls back to an empty token when none is saved.
        String token = SPUtils.get("token", "");
        RequestParams params = new RequestParams();
        params.put("type", status);
        params.put("p", page);
        params.put("per", 6);

        // The page size is fixed at 6, so the page number selects the offset. For example, page 3
        // asks for records 13 to 18.
        RxTools.setSubscribe(ApiManger.taokeApi().getCommissionList(token, status, page, 6), new DefaultObserver<GetCommissionListResponse>() {
            @Override
            public void onNext(@NonNull GetCommissionListResponse response) {
                if(response.isSuccess()) {
                    // Clearing only on page 1 makes a refresh replace the list instead of
                    // duplicating rows.
                    if (page == 1) {
                        orderBeanList.clear();
                    }
                    orderBeanList.addAll(response.data.list);
                    // Both indicators are finished because the callback cannot tell which gesture
                    // started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    myOrderAdapter.notifyDataSetChanged();
                }else{
                    // Undoes the page advance made by onLoadMore. For example, if a load-more
                    // raised page from 2 to 3 and it failed, page returns to 2 and the next
                    // load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A network error is handled like an unsuccessful response, except that no message
                // is shown.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The page advances before the request so that the response is appended. It is stepped
        // back if the request fails or the server reports an unsuccessful response.
        page++;
        getOrderList();
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Restarts from the first page. The callback then clears the list before adding the new
        // records.
        page = 1;
        getOrderList();
    }
}
