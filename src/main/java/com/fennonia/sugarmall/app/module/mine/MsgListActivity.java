/*
 * Shows one category of pushed messages in a paged, pull-to-refresh list and opens a screen chosen
 * by category when a row is tapped. initUI maps the incoming "type" extra to a title and to the
 * category code sent to the server, and picks the row layout to match. initData starts an
 * automatic refresh, whose listener resets paging and calls getList. getList appends each returned
 * page to msgList, the same list the adapter displays. A tap marks the message read on the server
 * through readMsg and then navigates.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.mine.balance.CommissionActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.module.mine.share.MyShareUrlActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetMessagePushListResponse;
import com.fennonia.sugarmall.model.bean.MsgBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MsgListActivity extends BaseActivity {
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and incremented after each
     * successful response except an empty first page.
     */
    private int page=1;
    /**
     * Category code "1" to "4" set from the extra; it is sent with every list request, passed to
     * the adapter, and picks the tap route.
     */
    private String type;
    private MsgListAdapter adapter;
    /**
     * Created once and shown by the adapter only when the first page comes back empty; tapping it
     * opens MyShareUrlActivity.
     */
    private View emptyView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresher;
    /**
     * This same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows, and click positions index straight into it.
     */
    private List<MsgBean.MsgItem> msgList = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        // The extra under key "type" decides both the title and the category code through the
        // switch below.
        String typeKey = getIntent().getExtras().getString("type");
        tvLeft.setVisibility(View.VISIBLE);
        // Guarded so the empty view is inflated only once per activity instance.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.item_no_msg, null);
        }
        switch (typeKey) {
            case "xitong":
                tvTitle.setText("系统通知");
                type = "3";
                break;
            case "haowu":
                tvTitle.setText("好物精选");
                type = "1";
                break;
            case "chudan":
                tvTitle.setText("出单提醒");
                type = "4";
                break;
            case "fensi":
                tvTitle.setText("好友记录");
                type = "2";
                break;
        }
        // Codes "3", "4" and "2" use the item_msg row with expandable text, and any other code
        // uses item_hw with an image; the adapter's convert makes the same test, so layout and
        // binding stay matched.
        if("3".equals(type) || "4".equals(type) || "2".equals(type)) {
            adapter = new MsgListAdapter(R.layout.item_msg, msgList, type);
        }else {
            adapter = new MsgListAdapter(R.layout.item_hw, msgList, type);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Triggers the OnRefreshListener set in initListener, so the first load takes the same
        // reset path as a manual pull-to-refresh.
        refresher.autoRefresh();
    }

    @Override
    protected void initListener() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MyShareUrlActivity.class);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String idstr = String.valueOf(msgList.get(position).getId());
                Bundle bundle = new Bundle();

                        // Marks the message read first, passing the row's unread marker so it can
                        // be hidden on success; this runs for every category before navigation.
                        readMsg(msgList.get(position).getId() + "",view.findViewById(R.id.view_is_new));
                        // Code "1" opens product details, "2" a MyMarketActivity view, "3" the
                        // commission screen and "4" the order list, each with arguments taken from
                        // the tapped item.
                        switch (type){
                            case "1":
                                bundle.putString("num_iid", msgList.get(position).getGoods_id());
                                openActivity(PromotionDetailsActivity.class, bundle);
                                break;
                            case "2":
                                String user_type = msgList.get(position).getUser_type();
                                String phone = msgList.get(position).getPhone();
                                // A user_type of "2" opens tab "t1" and "3" opens tab "t2", both
                                // filtered by the phone as keyword; any other value opens with an
                                // empty type and no keyword.
                                if ("2".equals(user_type)) {
                                    bundle.putString("type", "t1");
                                    bundle.putString("keyword", phone);
                                    openActivity(MyMarketActivity.class, bundle);
                                } else if ("3".equals(user_type)) {
                                    bundle.putString("type", "t2");
                                    bundle.putString("keyword", phone);
                                    openActivity(MyMarketActivity.class, bundle);
                                } else {
                                    bundle.putString("type", "");
                                    openActivity(MyMarketActivity.class, bundle);
                                }
                                break;
                            case "3":
                                // The title picks the tab: one containing the literal in the check
                                // opens with type 2, any other with type 1; if reading the title
                                // throws, for example on a null title, the exception is swallowed
                                // and nothing opens.
                                try {
                                    if (msgList.get(position).getTitle().contains("提现")) {
                                        bundle.putInt("type", 2);
                                    } else {
                                        bundle.putInt("type", 1);
                                    }
                                    openActivity(CommissionActivity.class, bundle);
                                } catch (Exception e) {
                                }
                                break;
                            case "4":
                                String cps_type = msgList.get(position).getCps_type();
                                String order_user_type = msgList.get(position).getUser_type();
                                // Maps the order source to a tab index: "tb" gives 0, "pdd" 1,
                                // "jd" 2, "vip" 3, and any other value falls back to 0 like "tb".
                                if ("tb".equals(cps_type)) {
                                    bundle.putInt("order_type", 0);
                                } else if ("jd".equals(cps_type)) {
                                    bundle.putInt("order_type", 2);
                                } else if ("pdd".equals(cps_type)) {
                                    bundle.putInt("order_type", 1);
                                } else if ("vip".equals(cps_type)) {
                                    bundle.putInt("order_type", 3);
                                } else {
                                    bundle.putInt("order_type", 0);
                                }
                                // user_type must be a numeric string here; parseInt throws
                                // otherwise, and unlike category "3" this branch has no try around
                                // it.
                                bundle.putInt("user_type", Integer.parseInt(order_user_type));
                                bundle.putString("se", msgList.get(position).getOrder_id());
                                openActivity(MyOrderActivity.class, bundle);
                                break;
                        }
            }
        });

        refresher.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes old rows at once, so a slow
                // reply never shows stale data under the spinner.
                page = 1;
                msgList.clear();
                adapter.notifyDataSetChanged();
                getList();
            }
        });
        refresher.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page without resetting, so results are appended after the rows
                // already shown.
                getList();
            }
        });
    }
    /**
     * Requests the current page of the current category with the stored token and a page size of
     * "10".
     */
    public void getList() {
        String token = SPUtils.get("token","");
        RxTools.setSubscribe(ApiManger.taokeApi().getMsgPushList(token, type,"10",page), new DefaultObserver<GetMessagePushListResponse>() {
            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                // Both finish calls are made because getList serves both refresh and load-more and
                // does not track which one started it.
                refresher.finishRefresh();
                refresher.finishLoadMore();
            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetMessagePushListResponse response) {
                refresher.finishRefresh();
                refresher.finishLoadMore();
                if(response.isSuccess()){
                    // An empty first page clears the data and installs the empty view; an empty
                    // later page falls through to the else branch and still advances page.
                    if (response.data.getList().size() <= 0 && page == 1) {
                        Log.i("MsgList", "successed");
                        adapter.getData().clear();
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    } else{
                        // Example: a first page of 10 items leaves 10 rows and page 2, and the
                        // next load-more requests page 2 and appends its items.
                        if(page == 1){
                            msgList.clear();
                        }
                        msgList.addAll(response.data.getList());
                        adapter.notifyDataSetChanged();
                        page ++;
                    }
                }else {
                    // A server-side failure shows the returned message and leaves page unchanged,
                    // so the next load-more asks for the same page again.
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * 已读
     */
    public void readMsg(String msg_id, View read_view){
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.get("token",""));
        params.put("id", msg_id);
        // On success the id is added to the adapter's readIds so later rebinds keep the marker
        // hidden, and the passed marker view is hidden at once.
        RxTools.setSubscribe(ApiManger.taokeApi().readMessage(SPUtils.get("token",""), msg_id), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
                adapter.readIds.add(msg_id);
                read_view.setVisibility(View.GONE);
            }
        });
    }
    @OnClick(R.id.tv_left)
    public void ViewOnClicked(View view) {
        // Repeated fast taps return early so the back action runs once.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Only tv_left is bound to this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.tv_left:/**返回 */
                finish();
                break;
            default:
                break;
        }
    }
}
