/*
 * Shows a pull-to-refresh, paginated list of balance records fetched page by page from the sugar
 * API. Pull-down resets the page counter to 1 and reloads. Pull-up increments the counter and
 * requests the next page unless an earlier non-200 answer cleared hasData. Each response stops
 * both indicators, replaces the list on page 1 or appends to it otherwise, and asks the adapter to
 * redraw. All of this runs through the page and hasData fields and the one list handed to the
 * adapter at setup.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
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
import com.fennonia.sugarmall.app.adapter.BalanceChangeRecordAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.BalanceRecordResponse;
import com.fennonia.sugarmall.model.bean.BalanceRecordBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

/**
 * Registered under this route path so the screen can be opened through ARouter by its path string.
 */
@Route(path = "/app/BalanceChangeRecord")
public class BalanceChangeRecord extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.tv_left)
    TextView backBtn;

    @BindView(R.id.balanceChangeRecordBox)
    SmartRefreshLayout balanceChangeRecordBox;
    @BindView(R.id.balanceChangeRecordList)
    RecyclerView balanceChangeRecordList;

    /**
     * Number of the next page to request, starting at 1. onLoadMore raises it, onRefresh resets
     * it, and a failed request for a later page lowers it again.
     */
    private int page = 1;
    /**
     * Turns false only when the server answers with a code other than 200. While it is false,
     * load-more ends without a request until a refresh sets it back to true.
     */
    private boolean hasData = true;
    /**
     * The list handed to the adapter in initUI. Responses change it in place and then notify the
     * adapter, so it is never replaced with a new object.
     */
    private ArrayList<BalanceRecordBean> balanceRecordList = new ArrayList<>();
    private BalanceChangeRecordAdapter balanceChangeRecordAdapter;
    private CheckResStatus checkResStatus;

    @Override
    protected void initUI() {
        // The layout must be set before binding, because the generated binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_balance_change_record);
        ButterKnife.bind(this);
        checkResStatus = new CheckResStatus(this);

        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText("余额变动明细");

        balanceChangeRecordAdapter = new BalanceChangeRecordAdapter(balanceRecordList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        balanceChangeRecordList.setAdapter(balanceChangeRecordAdapter);
        balanceChangeRecordList.setLayoutManager(linearLayoutManager);

        // Must come after binding, since it installs the listener on the bound refresh layout.
        dataListener();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // The field is still 1 here, so the first request fetches the first page.
        getBalanceRecordChange(page);
    }

    @OnClick({R.id.tv_left})
    public void click(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }

    private void getBalanceRecordChange(int page) {
        // The page parameter hides the field, so both callbacks see the page this particular
        // request asked for, even if the field has moved on since.
        RxTools.setSubscribe(ApiManger.sugarApi().getBalanceRecord(page), new DefaultObserver<BalanceRecordResponse>() {
            @Override
            public void onNext(@NonNull BalanceRecordResponse balanceRecordResponse) {
                checkResStatus.checkResponse(balanceRecordResponse);
                // The indicators stop before the code check, so the spinner ends on success and on
                // a server-reported failure alike.
                refreshAndLoadMore();
                if (balanceRecordResponse.code != 200) {
                    T.showShort(getApplicationContext(), balanceRecordResponse.msg);
                    hasData = false;
                } else {
                    // A refresh always asks for page 1, so its result replaces the old rows. Later
                    // pages are appended after them.
                    if(page == 1) {
                        balanceRecordList.clear();
                    }
                    balanceRecordList.addAll(balanceRecordResponse.data);

                    balanceChangeRecordAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // Example: a load-more raises page to 3 and that request fails. The field goes
                // back to 2, so the next pull asks for page 3 again. If a refresh has meanwhile
                // set the field to 1, it no longer equals 3 and is left alone.
                if (page > 1 && BalanceChangeRecord.this.page == page) {
                    BalanceChangeRecord.this.page--;
                }
                refreshAndLoadMore();
                checkResStatus.checkError(e);
            }
        });

    }

    //关闭刷新
    private void refreshAndLoadMore() {
        // The binding's unbind sets this field to null, so a response that arrives after that is
        // skipped here.
        if (balanceChangeRecordBox != null) {
            balanceChangeRecordBox.finishRefresh();
            balanceChangeRecordBox.finishLoadMore();
        }
    }

    private void dataListener() {

        balanceChangeRecordBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The page counter advances before hasData is checked. A failed request steps it
                // back by one; a refresh sets it back to 1.
                page++;
                if (hasData) {
                    getBalanceRecordChange(page);
                } else {
                    balanceChangeRecordBox.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // hasData is restored as well, so load-more works again after a failure has
                // stopped it.
                page = 1;
                hasData = true;
                getBalanceRecordChange(page);
            }
        });
    }

}
