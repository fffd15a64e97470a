/*
 * Shows fan totals and a paged, pull-to-refresh list of fans. initUI binds the views, builds
 * MyFansAdapter over the myFans list and installs the refresh and load-more listener. initData
 * then requests the totals and page 1, and it relies on initUI having already created
 * checkResStatus and the adapter. getMyFans replaces the rows for page 1 and appends them for
 * later pages. The page and hasData fields carry the paging state between the listener and the
 * response callbacks.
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
import com.fennonia.sugarmall.app.adapter.MyFansAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.MyFansBean;
import com.fennonia.sugarmall.model.bean.MyFansTotalBean;
import com.fennonia.sugarmall.model.bean.response.MyFansResponse;
import com.fennonia.sugarmall.model.bean.response.MyTotalFansResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other screens can open it by route string instead of
 * by class.
 */
@Route(path = "/app/ActivityMyFans")
public class ActivityMyFans extends BaseActivity {

    @BindView(R.id.myFansList)
    RecyclerView myFansList;

    @BindView(R.id.myFansTotalNum)
    TextView myFansTotalNum;

    @BindView(R.id.myFansToday)
    TextView myFansToday;

    @BindView(R.id.myFansThisMonth)
    TextView myFansThisMonth;

    @BindView(R.id.estimateTotalReward)
    TextView estimateTotalReward;

    @BindView(R.id.myFansListBox)
    SmartRefreshLayout myFansListBox;

    @BindView(R.id.tv_left)
    TextView backBtn;

    @BindView(R.id.tv_title)
    TextView topTitle;

    /**
     * Last page requested. It starts at 1, goes up by one on each load-more, is reset to 1 by
     * refresh, and drops back by one when a later page fails.
     */
    private int page = 1;

    private MyFansAdapter myFansAdapter;

    /**
     * Passed to MyFansAdapter at creation and afterwards only changed in place with clear and
     * addAll, never reassigned. Each change is followed by notifyDataSetChanged.
     */
    private ArrayList<MyFansBean> myFans = new ArrayList<>();

    private CheckResStatus checkResStatus;
    private MyFansTotalBean myFansTotalBean;
    /**
     * Cleared when a page comes back empty or with a non-200 code. While it is false, load-more
     * only closes its indicator, and only onRefresh sets it back to true.
     */
    private boolean hasData = true;
    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // @BindView id in it and fails if one is missing.
        setContentView(R.layout.activity_my_fans);

        ButterKnife.bind(this);

        // Created here because every response and error callback below passes its result through
        // it.
        checkResStatus = new CheckResStatus(this);

        backBtn.setVisibility(View.VISIBLE);

        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText("我的粉丝");

        myFansAdapter = new MyFansAdapter(this, myFans);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        myFansList.setLayoutManager(linearLayoutManager);
        myFansList.setAdapter(myFansAdapter);

        // Installed last because the listener calls getMyFans, which needs the adapter and
        // checkResStatus created above.
        dataListener();
    }

    @OnClick(R.id.tv_left)
    public void click(View view){
        // The @OnClick binding routes only tv_left here, so the switch has a single case.
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // The two requests run independently and update different views, so either may finish
        // first.
        getMyFansTotal();
        getMyFans(page);
    }

    private void getMyFans(int targetPage) {
        RxTools.setSubscribe(ApiManger.sugarApi().getMyFans(targetPage), new DefaultObserver<MyFansResponse>() {
            @Override
            public void onNext(@NonNull MyFansResponse myFansResponse) {
                // checkResponse sees every response, failing ones included, before the code is
                // checked below.
                checkResStatus.checkResponse(myFansResponse);
                // The indicators are closed before any early return, so the spinner stops on every
                // outcome.
                refreshAndLoadMore();
                // A non-200 code shows the server message and also stops further load-more until
                // the next refresh.
                if (myFansResponse.code != 200) {
                    T.showShort(getApplicationContext(), myFansResponse.msg);
                    hasData = false;
                    return;
                }

                // An empty page returns early. On page 1 the rows are cleared first; on later
                // pages rows already shown stay in place.
                if (myFansResponse.data.size() == 0) {
                    hasData = false;
                    if (targetPage == 1) {
                        myFans.clear();
                        myFansAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                // Page 1 replaces the list and later pages append. Example: after pages 1 and 2 of
                // 10 rows each, a refresh leaves 10 rows, not 30.
                if (targetPage == 1) {
                    myFans.clear();
                }

                if (myFansResponse.code != 200) {
                    T.showShort(getApplicationContext(), myFansResponse.msg);
                    return;
                }

                myFans.addAll(myFansResponse.data);
                myFansAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                refreshAndLoadMore();
                // The rollback happens only if page still points at the failed request; if a
                // refresh has since reset page to 1, it is left alone. Example: load-more sets
                // page to 3, page 3 fails, and page returns to 2, so the next load-more asks for 3
                // again.
                if (targetPage > 1 && page == targetPage) {
                    page = targetPage - 1;
                }
                checkResStatus.checkError(e);
            }
        });
    }

    private void getMyFansTotal() {
        RxTools.setSubscribe(ApiManger.sugarApi().getMyFansTotal(), new DefaultObserver<MyTotalFansResponse>() {
            @Override
            public void onNext(@NonNull MyTotalFansResponse response) {
                checkResStatus.checkResponse(response);
                if (response.code != 200) {
                    T.showShort(getApplicationContext(), response.msg);
                    return;
                }
                // The three counts go through String.valueOf, while getEstimateTotalReward is set
                // as text directly.
                myFansTotalBean = response.data;
                myFansTotalNum.setText(String.valueOf(myFansTotalBean.getFansNum()));
                myFansToday.setText(String.valueOf(myFansTotalBean.getTodayFansNum()));
                myFansThisMonth.setText(String.valueOf(myFansTotalBean.getMonthFansNum()));
                estimateTotalReward.setText(myFansTotalBean.getEstimateTotalReward());
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

    private void refreshAndLoadMore() {
        // The null check covers callbacks that arrive after the binding's unbind has set this
        // field to null.
        if (myFansListBox != null) {
            myFansListBox.finishRefresh();
            myFansListBox.finishLoadMore();
        }
    }

    private void dataListener() {
        myFansListBox.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // page advances before hasData is checked, so it also grows on load-more gestures
                // that send no request.
                page = page + 1;
                if(hasData){
                    getMyFans(page);
                }else{
                    myFansListBox.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1 and re-enables load-more before asking for the
                // first page.
                page = 1;
                hasData = true;
                getMyFans(page);
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
