/*
 * Shows one order type as a paged list inside its host activity, keeping rows in a list shared
 * with the adapter. On view creation it takes over the host's TabLayout, rebuilds its four tabs
 * and installs a listener. The listener maps the tab position to an order type, clears the list
 * and loads page 1, and it is also run once directly for the selected tab. Pull-to-refresh
 * restarts at page 1, load-more advances pageNo, and hasData stops load-more after an empty page.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ItemOrderAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.OrderResponse;
import com.fennonia.sugarmall.model.bean.ItemOrderBean;
import com.fennonia.sugarmall.utils.RxTools;

import java.util.ArrayList;

public class FragmentOrder extends BaseLazyFragment {

    private Context context;
    /**
     * 网络状态判断
     **/
    private CheckResStatus checkResStatus;

    /**
     * 订单列表
     **/
    @BindView(R.id.fragmentOrderList)
    RecyclerView fragmentOrderList;
    @BindView(R.id.fragmentOrderBox)
    SmartRefreshLayout fragmentOrderBox;
    @BindView(R.id.orderContainer)
    LinearLayout orderContainer;
    @BindView(R.id.orderEmpty)
    LinearLayout orderEmpty;

    private ViewPager2 viewPager2;
    private TabLayout tabLayout;

    private ArrayList<ItemOrderBean> orderList = new ArrayList<>();
    private ItemOrderAdapter itemOrderAdapter;
    private int pageNo = 1;
    private String type = "all";
    /**
     * Indexed by tab position in the selection listener, so its order and size must match the four
     * tabs added in setTopTab.
     */
    private String[] typeArr = {"all", "paid", "settled", "invalid"};
    private boolean hasData = true;

    public FragmentOrder() {
    }

    //构造接收 order页面传来的数据
    public FragmentOrder(String t) {
        // Replaced as soon as setTopTab runs the listener for the selected tab, which sets type
        // from typeArr.
        this.type = t;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        checkResStatus = new CheckResStatus(getActivity());
        context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderList.setLayoutManager(linearLayoutManager);
        // This and the tab bar in setTopTab are found in the host activity's layout, not in this
        // fragment's own view.
        viewPager2 = (ViewPager2) getActivity().findViewById(R.id.orderPage);
        itemOrderAdapter = new ItemOrderAdapter(orderList, getParentFragmentManager());
        fragmentOrderList.setAdapter(itemOrderAdapter);
        setTopTab();
        dataListener();
        return view;
    }

    @Override
    protected void lazyload() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void getOrders(String key, String orderType) {
        RxTools.setSubscribe(ApiManger.sugarApi().getOrderList(orderType, pageNo, key), new DefaultObserver<OrderResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull OrderResponse response) {
                checkResStatus.checkResponse(response);
                refreshAndLoadMore();
                // Shown again first because an earlier empty page 1 may have hidden it.
                fragmentOrderBox.setVisibility(View.VISIBLE);
                if (response.code == 200 && response.data.size() != 0) {
                    orderEmpty.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(response.data);
                    itemOrderAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves the list and the box as they are; only hasData
                    // changes, so load-more stops.
                    hasData = false;
                    if (pageNo == 1) {
                        fragmentOrderBox.setVisibility(View.GONE);
                        orderEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                // Load-more raised pageNo before the request, so a failed page 3 resets it to 2
                // and the next load-more retries page 3.
                if (pageNo > 1) pageNo = pageNo - 1;
                refreshAndLoadMore();
                checkResStatus.checkError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //tab配置
    private void setTopTab() {
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabLayout);
        // Old tabs and selection listeners are removed before the four tabs are added, so only the
        // listener below reacts to tab changes.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("已支付"));
        tabLayout.addTab(tabLayout.newTab().setText("已结算"));
        tabLayout.addTab(tabLayout.newTab().setText("已失效"));
        TabLayout.OnTabSelectedListener stl = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageNo = 1;
                hasData = true;
                type = typeArr[tab.getPosition()];
                // The previous tab's rows are cleared and redrawn before the request, so they do
                // not stay on screen while the new tab loads.
                orderList.clear();
                itemOrderAdapter.notifyDataSetChanged();
                // Tab switches send a null key, while refresh and load-more send an empty string.
                getOrders(null, type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // Calling the listener directly loads the selected tab's first page now, before the
        // listener is attached.
        stl.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        tabLayout.setOnTabSelectedListener(stl);
    }


    private void refreshAndLoadMore() {
        if (fragmentOrderBox != null) {
            fragmentOrderBox.finishRefresh();
            fragmentOrderBox.finishLoadMore();
        }
    }

    private void dataListener() {
        fragmentOrderBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once an empty page has set hasData false, load-more only stops its spinner until
                // a refresh or tab switch resets the flag.
                if (hasData) {
                    pageNo = pageNo + 1;
                    getOrders("", type);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                hasData = true;
                getOrders("", type);
            }
        });
    }
}
