/*
 * Shows one category's ranked goods in a single list with no further pages. onCreateView binds the
 * views and reads the category id from the arguments. It also wires the adapter, the scroll
 * listener that toggles the back-to-top icon, and the refresh listener. lazyload then triggers an
 * automatic refresh, and that refresh listener is what calls load. Each successful answer replaces
 * the whole list.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTuiJianResponse;
import com.fennonia.sugarmall.model.bean.PhbBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the goods ranking (PHBActivity's pages): the Taobao goods of the category in the
 * argument "cat_id", ranked by sales (getTuiJian), loaded when first shown and on pull-to-refresh;
 * the icon scrolls back to the top, and a row opens its Taobao detail.
 */
public class PHBFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tabBar_my)
    TabLayout tabBarMy;

    private Unbinder unbinder;
    private String catId;
    private final List<PhbBean> goods = new ArrayList<>();
    private PHBAdapterList adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_phb, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must be set by whoever creates this fragment. The id is stored once and
        // reused by every later load.
        catId = getArguments().getString("cat_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PHBAdapterList(context, R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the back-to-top icon shows once the list has scrolled half a screen
                boolean far = CommonUtils.getScrollYDistance(layoutManager) >= UIUtils.getScreenMeasuredHeight(context) / 2;
                // For example, on a screen measured 1920 px high the threshold is 960 px. The icon
                // appears at 960 px of scroll and hides again once the list is scrolled back above
                // that.
                rightIcon.setVisibility(far ? View.VISIBLE : View.GONE);
            }
        });
        // the ranking is one list, with no further pages
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh and the automatic refresh from lazyload both come through here, and each
        // call reloads the entire ranking.
        refreshLayout.setOnRefreshListener(layout -> load());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes goods, the list handed to the adapter, to get the item id
                // that the details screen needs under "num_iid".
                bundle.putString("num_iid", goods.get(position).getNum_iid());
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        // autoRefresh shows the spinner and fires the refresh listener, so the first load goes
        // through the same path as a pull.
        refreshLayout.autoRefresh();
    }

    /** The back-to-top icon. */
    @OnClick(R.id.right_icon)
    public void onViewClicked(View view) {
        recyclerView.smoothScrollToPosition(0);
    }

    private void load() {
        // a TaoKe action, on the TaoKe host (sugarmall.backend where set)
        String url = "/app.php?c=Tbk&a=getTuiJian&cat_id=" + catId;
        // The path with the category id appended is handed to getTuiJian as its first argument,
        // together with the stored token.
        RxTools.setSubscribe(ApiManger.taokeApi().getTuiJian(url, SPUtils.get("token", "")), new DefaultObserver<GetTuiJianResponse>() {
            @Override
            public void onNext(@NonNull GetTuiJianResponse response) {
                // The spinner stops before the success check so a refused answer does not leave it
                // spinning; on a failure the old list stays.
                refreshLayout.finishRefresh();
                if (!response.isSuccess()) {
                    showToast(response.msg);
                    return;
                }
                goods.clear();
                if (response.data != null) {
                    goods.addAll(response.data);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Only stops the spinner. The current list is kept, and the next pull tries again.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after the base class's own
        // teardown.
        unbinder.unbind();
    }
}
