/*
 * Shows the goods of one category in a two-column staggered grid with pull-to-refresh and
 * load-more. The category id comes from the fragment arguments. Paging uses a min_id cursor: a
 * refresh resets it to "1", and each non-empty response supplies the next value. The first load
 * happens in lazyload through autoRefresh, which runs the same refresh path, and tapping an item
 * opens DouActivity.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuGetDouHuoItemListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuanFragment extends BaseLazyFragment {

    public QuanFragment() {
        // Required empty public constructor
    }
    @BindView(R.id.recyclerView)
    RecyclerView rlView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Unbinder  unbinder;
    /**
     * Read from the "id" argument that DouquanFragment sets for each page.
     */
    private String cat_id;
    /**
     * The cursor sent with each request; the value "1" marks a first-page request, whose results
     * replace the list instead of extending it.
     */
    private String min_id = "1";
    private List<HaoDanBean> douList = new ArrayList<>();
    private DouListAdapter adapter;
    /**
     * Inflated only once and reused when the view is created again, because this field outlives
     * onDestroyView.
     */
    private View emptyView;

    @Override
    protected void lazyload() {
        // autoRefresh fires onRefresh, so the first load resets the cursor like a manual pull
        // does.
        refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_douquan_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires arguments that contain "id"; getArguments is used without a null check.
        cat_id = getArguments().getString("id");
        if(emptyView==null){
            emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, null);
        }

        adapter = new DouListAdapter(R.layout.item_douquan,douList);
        rlView.setAdapter(adapter);
        // Two vertical columns whose cells can differ in height; the adapter varies the title
        // height to use this.
        rlView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        initListener();
        setStatusBar(Color.parseColor("#ffffff"));
        return view;
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current cursor, so the response is appended.
                getData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor makes onNext clear the list before adding the new page.
                min_id="1";
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HaoDanBean haoDanBean = douList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",cat_id);
                // The first item sends only the category id; every other item also sends its bean.
                if (position!=0){
                    bundle.putSerializable("bean",haoDanBean);
                }
                openActivity(DouActivity.class,bundle);
            }
        });
    }

    /**
     * Requests one page for cat_id starting at min_id and merges the result into douList.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("back",100);
        params.put("min_id",min_id);
        params.put("cat_id",cat_id);
        String token = SPUtils.get("token", "");
        // The call sends 100, the cursor and the category, and uses the token read from
        // preferences.
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetDouHuoItemList(token, 100, min_id, cat_id), new DefaultObserver<HaodankuGetDouHuoItemListResponse>() {
            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull @org.jetbrains.annotations.Nullable Throwable e) {
                // Both animations are ended because the error may come from either a refresh or a
                // load-more; the null check covers a view already unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HaodankuGetDouHuoItemListResponse response) {
                if (response.code==1){
                    // An empty page leaves the cursor as it is; on a first-page request the list
                    // is also cleared and the empty view gets its message.
                    if (response.data.size()==0){
                        if (min_id.equals("1")){
                            douList.clear();
                            TextView txtEmpty = emptyView.findViewById(R.id.tit_empty);
                            txtEmpty.setText("该分类下暂无商品哦😯");
                            adapter.setEmptyView(emptyView);
                        }
                        showToast("没有更多数据了");
                    }else {
                        // Example: a refresh sends "1", clears the list, adds the page and stores
                        // the returned min_id; the next load-more sends that value and appends.
                        if (min_id.equals("1")){
                            douList.clear();
                        }
                        min_id = response.min_id;
                        douList.addAll(response.data);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    showToast(response.msg);
                }
                // Ends both animations whatever triggered the request, including a failed response
                // code.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the callbacks check before ending the refresh animations.
        unbinder.unbind();
    }

    public static class DouListAdapter extends BaseQuickAdapter<HaoDanBean, BaseViewHolder>{
        public DouListAdapter(int layoutResId, @Nullable List<HaoDanBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HaoDanBean item) {
            // A new random value is drawn on every bind, so an item's height can change when it is
            // bound again.
            Random random = new Random();
            int i = random.nextInt(20);
            View linearlayout = helper.getView(R.id.dou_title);
            ViewGroup.LayoutParams linearParams = linearlayout.getLayoutParams();
            // Random title height between 40 and 59 dp for the staggered layout
            linearParams.height = UIUtils.dp2px(helper.itemView.getContext(),40+i);
            // Glide loads itempic into the item image, using the adapter's context.
            GlideApp.with(mContext).load(item.itempic).into(((ImageView) helper.getView(R.id.dou_img)));
            helper.setText(R.id.dou_title,item.itemtitle);
            helper.setText(R.id.dou_likes,item.dy_video_like_count);
            helper.setText(R.id.dou_goodscount,item.itemsale);
        }
    }
}
