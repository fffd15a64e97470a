/*
 * Shows the user's bonus records as a paged, pull-to-refresh list grouped into dated sections.
 * initUI sets up the layout and an empty view. initData attaches the adapter and refresh listener,
 * then starts a refresh, which loads page 1; load-more moves to the next page. getList converts
 * each response through AttendRecordBean.groupList into header and record entries in the list the
 * adapter holds. preheader is kept across pages so a section that continues onto the next page
 * does not get a second header.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.bean.AttendRecordGroup;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.AttendRecordBean;
import com.fennonia.sugarmall.model.bean.GetBonusRecordResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AttendRecordActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AttendRecordAdapter adapter;
    /**
     * The adapter holds this same list instance, so getList clears and appends to it in place and
     * then notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AttendRecordGroup> list = new ArrayList<>();
    /**
     * Page numbers start at 1: page 1 replaces the list, and any higher page appends to it.
     */
    private int page = 1;
    private View emptyView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_attend_record);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.attend_record);
        // The view is inflated without a parent and is handed to the adapter only when the first
        // page comes back empty.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        }
        Log.i("qiandao", "yes");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Record rows use item_sign and section headers use item_balance_header; both draw from
        // the shared list.
        adapter = new AttendRecordAdapter(R.layout.item_sign, R.layout.item_balance_header, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // autoRefresh fires onRefresh, so the first load takes the same page = 1 path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }

    // Header of the last section added, so a section header is shown only once
    private String preheader = "";

    private void getList() {
        // The token falls back to an empty string when none is stored; each request asks for 10
        // records.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getBonusRecord(token, page, 10), new DefaultObserver<GetBonusRecordResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetBonusRecordResponse data) {
                // The animation that matches this request is stopped first, so the spinner ends
                // whether or not the response reports success.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else refreshLayout.finishLoadMore();
                if (data.isSuccess()) {
                    List<AttendRecordBean.Items> list = data.data.getList();
                    if (page == 1) {
                        AttendRecordActivity.this.list.clear();
                        preheader = "";
                        // The empty check runs only on page 1; an empty later page appends nothing
                        // and just notifies the adapter.
                        if (list.size() <= 0) {
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // A header row is added only when an item is flagged as a header and its
                    // header differs from preheader. For example, if page 1 ends in section "A"
                    // and page 2 begins with "A" items, no second "A" header is added.
                    List<AttendRecordBean.Items> itemsList = AttendRecordBean.groupList(list);
                    for (int i = 0; i < itemsList.size(); i++) {
                        AttendRecordBean.Items items = itemsList.get(i);
                        AttendRecordGroup group = null;
                        if (items.is_header) {
                            if (!preheader.equals(items.header)) {
                                group = new AttendRecordGroup(true, items.header);
                                AttendRecordActivity.this.list.add(group);
                                preheader = items.header;
                            }
                        }
                        // Every item is also added as its own record row, including one that just
                        // caused a header row.
                        AttendRecordGroup group1 = new AttendRecordGroup(items);
                        AttendRecordActivity.this.list.add(group1);

                    }
                } else {
                    showToast(data.msg);
                    // When the failure message equals this exact text, the activity closes right
                    // after the toast and the list is not notified.
                    if ("用户不存在".equals(data.msg)) {
                        finish();
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                // On error the animation stops and a failed load-more goes back one page; the list
                // is left as it is.
                if (page == 1)
                    refreshLayout.finishRefresh();
                else {
                    refreshLayout.finishLoadMore();
                    // Going back one page means the next load-more asks for the same page again.
                    page--;
                }
            }
        });
    }


    @OnClick({R.id.tv_left})
    public void onViewClicked() {
        // Taps that ClickUtil reports as too fast are ignored, so a double tap does not call
        // finish twice.
        if (ClickUtil.isFastClick()) return;
        finish();
    }
}
