/*
 * Shows a paged, searchable list of team members along with summary counts and an optional
 * referrer card, loaded with the token stored in preferences. initUI reads the "type" and
 * "keyword" intent extras and wires up search, initData attaches the adapter and starts the list
 * and summary requests, and initListener maps pull-to-refresh and load-more onto the shared page
 * counter. Every list response clears or appends to teamlists, which is the same list the adapter
 * reads from, and then resizes the ListView to fit its rows. The tab clicks change type1 and then
 * trigger a refresh through the refresh layout.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTeamListResponse;
import com.fennonia.sugarmall.model.bean.GetTeamMsgResponse;
import com.fennonia.sugarmall.model.bean.TeamListBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MyMarketActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_keyword)
    AutoClearEditText tv_keyword;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.fans_num_today)
    TextView fans_num_today;
    @BindView(R.id.fans_num_yesterday)
    TextView fans_num_yesterday;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.daoshi)
    View daoshi;
    @BindView(R.id.referrer_avatar)
    CircleImageView referrer_avatar;
    @BindView(R.id.referrer_nickname)
    TextView referrer_nickname;
    @BindView(R.id.referrer_phone)
    TextView referrer_phone;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyMarketAdapter myMarketAdapter;
    /**
     * 1-based page number sent with each list request. Search, pull-to-refresh and the tab clicks
     * reset it to 1, load-more raises it, and a failed load-more rolls it back. It also decides
     * whether finishRefresh or finishLoadMore ends the current gesture.
     */
    private int page = 1;
    /**
     * Sent as the list type and used to pick which list in the response is shown; the tab clicks
     * switch it to "today" or "yesterday".
     */
    private String type1 = "t1";
    /**
     * Search term sent with every list request; it stays empty unless the intent, the search
     * button or the editor action sets it.
     */
    private String keyword = "";
    private boolean hasdata = true;
    /**
     * Handed to the adapter as its backing list, so clear and addAll here change what the adapter
     * shows once notifyDataSetChanged runs.
     */
    private List<TeamListBean.Teamlist> teamlists = new ArrayList<>();
    /**
     * 1-based index of the last tab chosen through selectView.
     */
    private int select = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        type1 = type == null ? "t1" : type;

        if (getIntent().hasExtra("keyword")) {
            tv_keyword.setText(getIntent().getStringExtra("keyword"));
            keyword = getIntent().getStringExtra("keyword");
        }
        // The editor action only stores the trimmed keyword and hides the keyboard, and sends no
        // request. Returning false leaves the action unconsumed, so the default handling still
        // runs.
        tv_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(tv_keyword.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) tv_keyword.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getComeActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = tv_keyword.getText().toString().trim();
                } else {
                    showToast("请输入搜索内容");
                }
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tv_keyword.getText().toString().trim())) {
                    // Reset to the first page so the response replaces the list instead of
                    // appending to it.
                    page = 1;
                    InputMethodManager imm = (InputMethodManager) tv_keyword.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getComeActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = tv_keyword.getText().toString().trim();
                    getTeamList();
                } else {
                    showToast("请输入搜索内容");
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的好友");
        myMarketAdapter = new MyMarketAdapter(getComeActivity(), R.layout.my_marke_item, teamlists);
        mListView.setAdapter(myMarketAdapter);

        // The two requests run independently; each shows the loading dialog and closes it when its
        // response or error arrives.
        getTeamList();
        getTeamMsg();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A new page is requested only while hasdata is true; otherwise the load-more
                // animation ends after 1000 ms with no request.
                if (hasdata) {
                    page++;
                    getTeamList();
                } else {
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and re-enables load-more.
                page = 1;
                hasdata = true;
                getTeamList();
            }
        });
    }

    /**
     * Ends whichever refresh gesture matches the current page, even though the summary request is
     * not paged. The null check covers callbacks that arrive after unbind has cleared the bound
     * field.
     */
    private void loadTeamMsgOver() {
        closeLoadingDialog();
        if (refreshLayout != null) {
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    private void getTeamMsg(){
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getTeamMsg(token), new DefaultObserver<GetTeamMsgResponse>() {
            @Override
            public void onNext(@NonNull GetTeamMsgResponse msgResponse) {
                loadTeamMsgOver();
                if (msgResponse.isSuccess()) {
                    TeamListBean teamlist = msgResponse.data;
                    if (teamlist != null) {
                        numTv.setText(teamlist.fans_num);
                        fans_num_today.setText(teamlist.fans_num_today);
                        fans_num_yesterday.setText(teamlist.fans_num_yesterday);
                        // The referrer card is made visible only for "Y"; for any other value its
                        // visibility is left as the layout set it.
                        if ("Y".equals(teamlist.is_referrer)) {
                            daoshi.setVisibility(View.VISIBLE);
                            GlideApp.with(MyMarketActivity.this).load(teamlist.referrer_avatar).dontAnimate().placeholder(R.mipmap.ic_launcher).into(referrer_avatar);
                            referrer_nickname.setText(teamlist.referrer_nickname);
                            referrer_phone.setText(teamlist.referrer_phone);
                        }
                    }
                } else {
                    showToast(msgResponse.msg);
                }
                myMarketAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                loadTeamMsgOver();
            }
        });
    }

    private void getTeamList() {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        // Requests 6 rows per page, and falls back to "t1" if the type is null.
        RxTools.setSubscribe(ApiManger.taokeApi().getTeamList(token, keyword, page, 6, type1 == null ? "t1" : type1), new DefaultObserver<GetTeamListResponse>() {
            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                loadTeamListFinished();
                // This runs after loadTeamListFinished so the right gesture is ended for the
                // failed page. The rollback makes the next load-more ask for the same page again:
                // if page 3 fails, finishLoadMore runs, page drops to 2, and the next load-more
                // requests 3.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(@NonNull GetTeamListResponse getTeamListResponse) {
                loadTeamListFinished();
                if (getTeamListResponse.isSuccess()) {
                    if (getTeamListResponse.data != null) {
                        // On page 1 the old rows are dropped, so a refresh, search or tab switch
                        // replaces the list instead of extending it.
                        if (page == 1) {
                            teamlists.clear();
                        }
                        // Only the list that matches type1 is appended; a type other than the four
                        // checked here adds nothing.
                        if (type1.equals("today") && getTeamListResponse.data.getTeam_list_today().size() > 0) {
                            teamlists.addAll(getTeamListResponse.data.getTeam_list_today());
                        }
                        if (type1.equals("yesterday") && getTeamListResponse.data.getTeam_list_yesterday().size() > 0) {
                            teamlists.addAll(getTeamListResponse.data.getTeam_list_yesterday());
                        }
                        if (type1.equals("t1") && getTeamListResponse.data.getTeamlist1().size() > 0) {
                            teamlists.addAll(getTeamListResponse.data.getTeamlist1());
                            Log.i("请求", teamlists.toString());
                        }
                        if (type1.equals("t2") && getTeamListResponse.data.getTeamlist2().size() > 0) {
                            teamlists.addAll(getTeamListResponse.data.getTeamlist2());
                        }
                    }
                } else {
                    showToast(getTeamListResponse.msg);
                }
                myMarketAdapter.notifyDataSetChanged();
                // The height is recomputed after every response, because the list is sized to its
                // row count instead of scrolling on its own.
                setListvHeight();
            }


        });
    }

    private void loadTeamListFinished() {
        closeLoadingDialog();
        if (refreshLayout != null) {
            if (page == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.lv_1, R.id.lv_2})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored. Every handled click, including back, then clears the
        // search box.
        if (ClickUtil.isFastClick()) return;
        tv_keyword.setText("");
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.lv_1:
                // The keyword and page are reset here, but the request itself comes from
                // selectView: autoRefresh fires onRefresh, which calls getTeamList.
                type1 = "today";
                keyword = "";
                page = 1;
                selectView(0);
                break;
            case R.id.lv_2:
                type1 = "yesterday";
                keyword = "";
                page = 1;
                selectView(1);
                break;
        }
    }

    private void selectView(int index) {
        // Scrolls back to the top before starting the refresh animation.
        refreshLayout.scrollTo(0, 0);
        refreshLayout.autoRefresh();
        select = index + 1;
    }

    // Sizes the list assuming a fixed 130dp height per item
    public void setListvHeight() {
        // For example, at a density of 3 the row height is 390 px, so 4 rows with a 2 px divider
        // give 390*4 + 2*3 = 1566 px. With 0 rows, Math.max keeps the divider term at 0.
        int totalHeight = UIUtils.dp2px(this, 130.0F);
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        int count = myMarketAdapter.getCount();
        params.height = totalHeight * count + (mListView.getDividerHeight() * Math.max(0, count - 1));
        mListView.setLayoutParams(params);
    }

    /**
     * Measures each row by inflating it through getView with unspecified size specs, then sums the
     * measured heights plus one divider between each pair of rows. The result can differ from
     * setListvHeight's fixed 130dp estimate when rows vary in height.
     */
    public void setHeightofListView() {
        if (myMarketAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < myMarketAdapter.getCount(); i++) {
            View listItem = myMarketAdapter.getView(i, null, mListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight + (mListView.getDividerHeight() * (myMarketAdapter.getCount() - 1));
        mListView.setLayoutParams(params);
        // 重新设置布局
        mListView.requestLayout();
    }
}
