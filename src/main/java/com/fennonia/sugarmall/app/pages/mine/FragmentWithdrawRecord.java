/*
 * Shows the user's withdrawal records as a paged list inside a pull-to-refresh and load-more
 * container. onCreateView binds the views, attaches the adapter to the shared record list,
 * requests page 1 and then registers the refresh and load-more listeners. getWithdrawRecord
 * fetches one page. On success it shows an empty placeholder, replaces the list, or appends to it.
 * The fields page and hasData are shared between the listeners and the response handler: load-more
 * advances page, refresh resets it to 1, and a failed load-more steps it back.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.WithdrawRecordAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.WithdrawRecordResponse;
import com.fennonia.sugarmall.model.bean.WithdrawRecordBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import java.util.ArrayList;

public class FragmentWithdrawRecord extends BaseLazyFragment {

    @BindView(R.id.withdrawList)
    RecyclerView withdrawList;
    @BindView(R.id.withdrawContainer)
    SmartRefreshLayout withdrawContainer;
    /**
     * The adapter is built on this same list instance, so every change is made in place and then
     * announced with notifyDataSetChanged.
     */
    private ArrayList<WithdrawRecordBean> withdrawRecordBeanArrayList = new ArrayList<>();
    private WithdrawRecordAdapter withdrawRecordAdapter;
    /**
     * Next page to request. It starts at 1 and onLoadMore increments it before deciding whether to
     * fetch.
     */
    private int page = 1;
    /**
     * Becomes false once a page returns no rows. Load-more then stops fetching until a refresh
     * sets it back to true.
     */
    private boolean hasData = true;

    @BindView(R.id.withdrawRecordList)
    LinearLayout withdrawRecordList;
    private CheckResStatus checkResStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_record, container, false);
        // Binding must happen before the adapter and layout manager are set, because withdrawList
        // is null until then.
        ButterKnife.bind(this, view);

        checkResStatus = new CheckResStatus(getActivity());
        withdrawRecordAdapter = new WithdrawRecordAdapter(withdrawRecordBeanArrayList);
        withdrawRecordAdapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        withdrawList.setAdapter(withdrawRecordAdapter);
        withdrawList.setLayoutManager(linearLayoutManager);

        // The first page is requested directly here, because lazyload does nothing.
        getWithdrawRecord(page);
        dataListener();

        return view;
    }

    /**
     * The parameter shadows the field. onError compares this captured value with the field to tell
     * whether the failed request is still the current one.
     */
    private void getWithdrawRecord(int page) {
        RxTools.setSubscribe(ApiManger.sugarApi().getWithdrawRecord(page), new DefaultObserver<WithdrawRecordResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull WithdrawRecordResponse withdrawRecordResponse) {
                checkResStatus.checkResponse(withdrawRecordResponse);
                // Called before the status check so the refresh or load-more spinner stops even
                // when the server returns a non-200 code.
                refreshAndLoadMore();
                if (withdrawRecordResponse.code != 200) {
                    T.showShort(getContext(), withdrawRecordResponse.msg);
                    return;
                }
                // An empty first page drops any old rows and swaps the contents of
                // withdrawRecordList for the inflated empty layout with its header hidden. hasData
                // stays true here.
                if (withdrawRecordResponse.data.size() == 0 && page == 1) {
                    withdrawRecordBeanArrayList.clear();
                    withdrawRecordAdapter.notifyDataSetChanged();
                    withdrawRecordList.removeAllViews();
                    View nullBg = LayoutInflater.from(context).inflate(R.layout.empty_page, null);
                    nullBg.findViewById(R.id.bg_head).setVisibility(View.GONE);
                    withdrawRecordList.addView(nullBg);
                } else {
                    // the first page replaces what was loaded before
                    if (page == 1) {
                        withdrawRecordBeanArrayList.clear();
                        // Clears a placeholder left from an earlier empty first page.
                        withdrawRecordList.removeAllViews();
                    }
                    // Example: page 3 returns 0 rows, so hasData becomes false. The next pull
                    // increments page to 4 but only finishes the load-more animation.
                    if (withdrawRecordResponse.data.size() == 0) {
                        hasData = false;
                    }
                    withdrawRecordBeanArrayList.addAll(withdrawRecordResponse.data);
                    withdrawRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
                // Rolls back only a load-more whose page still matches the field, so it never
                // undoes a refresh made in between. Example: a request for page 3 fails, page goes
                // back to 2, and the next pull retries page 3.
                if (page > 1 && FragmentWithdrawRecord.this.page == page) {
                    FragmentWithdrawRecord.this.page = page - 1;
                }
                refreshAndLoadMore();
            }
        });
    }

    private void refreshAndLoadMore() {
        // The binding's unbind sets this field to null, so a response arriving after that skips
        // the spinner calls.
        if (withdrawContainer != null) {
            withdrawContainer.finishRefresh();
            withdrawContainer.finishLoadMore();
        }
    }

    private void dataListener() {
        withdrawContainer.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens even when no fetch follows.
                page += 1;
                if (hasData) {
                    getWithdrawRecord(page);
                } else {
                    withdrawContainer.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets both paging fields so load-more works again after an empty page.
                page = 1;
                hasData = true;
                getWithdrawRecord(page);
            }
        });
    }

    /**
     * Left empty; loading is started from onCreateView instead.
     */
    @Override
    protected void lazyload() {

    }
}
