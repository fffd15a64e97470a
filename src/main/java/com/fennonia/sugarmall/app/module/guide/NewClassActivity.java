/*
 * Lists the beginner-tutorial articles in a pull-to-refresh list, and tapping one opens it in
 * NewsActivity with its id and title. initUI inflates the layout, binds the annotated views and
 * builds the adapter over the shared articles list. initData fetches the whole list in one
 * request, and every pull-down runs it again, which replaces the list rather than appending to it.
 */
package com.fennonia.sugarmall.app.module.guide;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetArticleListResponse;
import com.fennonia.sugarmall.model.bean.MessageCenterBean.MessageCenterChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Beginner tutorial page (legacy): the articles of the tutorial category (getArticleList), each
 * opening its article; pulling down reloads them.
 */
public class NewClassActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter's backing list; each successful load clears and refills it, so row positions
     * index the latest reply.
     */
    private final List<MessageCenterChildBean> articles = new ArrayList<>();
    private BaseQuickAdapter<MessageCenterChildBean, BaseViewHolder> adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_new_class);
        // Must follow setContentView, or the @BindView fields have no views to find.
        ButterKnife.bind(this);
        tvTitle.setText("新手教程");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MessageCenterChildBean, BaseViewHolder>(R.layout.item_article, articles) {
            @Override
            protected void convert(BaseViewHolder helper, MessageCenterChildBean item) {
                helper.setText(R.id.tv_article, item.getTitle());
            }
        };
        // Opens the tapped article with the id and title read from articles at the row's position.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                NewsActivity.actionStart(this, articles.get(position).getArticleId(), articles.get(position).getTitle()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Asks for the novice tutorial category's articles in one call with no paging, so the list
        // only ever holds one reply.
        RxTools.setSubscribe(ApiManger.taokeApi().getArticleList(SPUtils.get("token", ""), Constants.novice_tutorial, 0, ""),
                new DefaultObserver<GetArticleListResponse>() {
                    @Override
                    public void onNext(@NonNull GetArticleListResponse response) {
                        // Stops the pull-down spinner on every reply, success or not; onError does
                        // the same.
                        refreshLayout.finishRefresh();
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        // Clearing first makes a pull-down replace the list instead of adding
                        // duplicates.
                        articles.clear();
                        articles.addAll(response.data.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initListener() {
        // Pull-down reruns initData, the same request made when the screen first opens.
        refreshLayout.setOnRefreshListener(layout -> initData());
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
