/*
 * Shows a searchable, paged order list with the header turned into a search bar. Each search,
 * pull-to-refresh or load-more sets pageNo and hasData, then calls getOrders. getOrders fetches
 * that page with the current key and replaces, appends to or empties orderList before notifying
 * the adapter. The list, page counter, end flag and search key are fields shared by the UI
 * callbacks and the network observer. The soft keyboard is raised on resume by a delayed Timer
 * task that onPause cancels.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.fennonia.sugarmall.app.adapter.ItemOrderAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.OrderResponse;
import com.fennonia.sugarmall.model.bean.ItemOrderBean;
import com.fennonia.sugarmall.utils.RxTools;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/app/ActivityOrderSearch")
public class ActivityOrderSearch extends BaseActivity {

    /**
     * 订单列表
     **/
    @BindView(R.id.fragmentOrderList)
    RecyclerView fragmentOrderList;
    @BindView(R.id.fragmentOrderBox)
    SmartRefreshLayout fragmentOrderBox;

    /**
     * header
     **/
    @BindView(R.id.bg_head)
    LinearLayout topView;
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.topSearchCenterView)
    EditText topSearchCenterView;
    @BindView(R.id.tv_right)
    TextView topRight;

    /**
     * 网络状态判断
     **/
    private CheckResStatus checkResStatus;

    /**
     * 搜索
     **/
    private int pageNo = 1;
    /**
     * Goes false once a page comes back empty or with a non-200 code. While false, load-more only
     * stops its spinner, and a new search or refresh sets it back to true.
     */
    private boolean hasData = true;
    private ArrayList<ItemOrderBean> orderList = new ArrayList<>();
    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Never reassigned here, so the first load, refresh and load-more all request "all", the same
     * value the search paths pass literally.
     */
    private String type = "all";
    /**
     * Last text read from the search field; refresh and load-more reuse it so later pages stay
     * within the same search.
     */
    private String searchKey = "";
    /**
     * Held so a pending keyboard request can be cancelled on pause or replaced on the next resume.
     */
    private Timer inputTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        checkResStatus = new CheckResStatus(this);
        setTop();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentOrderList.setLayoutManager(linearLayoutManager);
        // The adapter is given orderList itself, so getOrders changes that same list in place and
        // then calls notifyDataSetChanged.
        itemOrderAdapter = new ItemOrderAdapter(orderList, getSupportFragmentManager());
        fragmentOrderList.setAdapter(itemOrderAdapter);
        dataListener();
    }


    @Override
    protected void initData() {
        // The first load runs with an empty key on page 1.
        getOrders("", type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        focusInput();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here keeps a keyboard request still pending from focusInput from firing after
        // the screen has left the foreground.
        if (inputTimer != null) {
            inputTimer.cancel();
            inputTimer = null;
        }
    }

    @Override
    protected void initListener() {
        topSearchCenterView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The key is read on every editor action, but only the IME search action starts a
                // query; returning true consumes every action, search or not.
                searchKey = topSearchCenterView.getText().toString();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    hasData = true;
                    getOrders(searchKey, "all");
                }
                return true;
            }
        });
    }

    // 键盘弹出
    private void focusInput() {
        topSearchCenterView.setFocusable(true);
        topSearchCenterView.setFocusableInTouchMode(true);
        topSearchCenterView.requestFocus();

        // Cancelling the old Timer keeps repeated resumes from stacking several pending keyboard
        // requests.
        if (inputTimer != null) {
            inputTimer.cancel();
        }
        inputTimer = new Timer();
        inputTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(topSearchCenterView, 2);
            }

        }, 600);
    }

    //设置header
    private void setTop() {
        topView.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        topRight.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.GONE);
        topSearchCenterView.setVisibility(View.VISIBLE);
        topRight.setText("搜索");
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                searchKey = topSearchCenterView.getText().toString();
                pageNo = 1;
                hasData = true;
                getOrders(searchKey, "all");
                break;
        }
    }

    /**
     * Requests the page held in pageNo, not a parameter, so callers must set pageNo and hasData
     * first.
     */
    public void getOrders(String key, String orderType) {
        RxTools.setSubscribe(ApiManger.sugarApi().getOrderList(orderType, pageNo, key), new DefaultObserver<OrderResponse>() {
            @Override
            public void onNext(@NonNull OrderResponse response) {
                // Both spinners are stopped whatever the outcome, before the code is inspected.
                checkResStatus.checkResponse(response);
                refreshAndLoadMore();
                if (response.code == 200 && response.data.size() != 0) {
                    findViewById(R.id.orderEmpty).setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages append: after a search and two
                    // load-mores, orderList holds pages 1, 2 and 3 in order.
                    if (pageNo == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(response.data);
                    itemOrderAdapter.notifyDataSetChanged();
                } else {
                    // A short page still counts as data; only an empty page or a failed code ends
                    // paging, so the end is found by one extra request.
                    hasData = false;
                    // a search that finds nothing replaces the earlier rows with the empty view
                    if (pageNo == 1) {
                        orderList.clear();
                        findViewById(R.id.orderEmpty).setVisibility(View.VISIBLE);
                    }
                    itemOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // Load-more raises pageNo before requesting, so a failure rolls it back: if page 3
                // fails, pageNo returns to 2 and the next load-more asks for page 3 again. Page 1
                // is never lowered.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                refreshAndLoadMore();
                checkResStatus.checkError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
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
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // With hasData false the spinner is finished without a request, so scrolling past
                // the end sends no repeated empty calls.
                if (hasData) {
                    pageNo = pageNo + 1;
                    getOrders(searchKey, type);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the current search key, so its result replaces
                // the list.
                pageNo = 1;
                hasData = true;
                getOrders(searchKey, type);
            }
        });
    }
}
