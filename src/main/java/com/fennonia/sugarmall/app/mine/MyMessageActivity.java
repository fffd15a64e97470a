/*
 * Shows the user's messages as a paged vertical list with pull-to-refresh, load-more and a "mark
 * all read" action in the title bar. initUI sets the layout, binds views, registers the refresh
 * and load-more listener and requests page 1. The listener and the read-all callback change the
 * shared page and hasData state and then call getMessage. getMessage's response either replaces or
 * extends userMessages, or shows an empty view. Every network callback uses checkResStatus, which
 * initData creates, so it must exist before the first response arrives.
 */
package com.fennonia.sugarmall.app.mine;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fennonia.sugarmall.app.adapter.UserMessageAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.ReadMessageRequest;
import com.fennonia.sugarmall.https.response.UserMessageResponse;
import com.fennonia.sugarmall.model.bean.UserMessageBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

/**
 * ARouter route path other screens use to open this activity.
 */
@Route(path = "/app/FragmentMessage")
public class MyMessageActivity extends BaseActivity {

  @BindView(R.id.fragmentMessageList)
  RecyclerView fragmentMessageList;
  @BindView(R.id.tv_left)
  TextView backBtn;
  @BindView(R.id.tv_title)
  TextView pageTitle;
  @BindView(R.id.tv_right)
  TextView topRightBtn;
  @BindView(R.id.messageContainer)
  SmartRefreshLayout messageContainer;
  @BindView(R.id.myMessage)
  LinearLayout myMessage;
  /**
   * Inflated once and attached to myMessage only while page 1 is empty. Its parent is checked
   * before it is added or removed.
   */
  private View emptyView;
  private Activity activity;
  private UserMessageAdapter userMessageAdapter;
  private LinearLayoutManager linearLayoutManager;
  /**
   * One-based page to request: load-more increments it, refresh and read-all reset it to 1, and a
   * failed request rolls it back.
   */
  private int page = 1;
  /**
   * Set false when a page comes back empty. After that, load-more only closes its footer without
   * requesting.
   */
  private boolean hasData = true;
  /**
   * The list given to the adapter. Responses change it in place and then call
   * notifyDataSetChanged.
   */
  private ArrayList<UserMessageBean> userMessages = new ArrayList<>();
  private CheckResStatus checkResStatus;

  @Override
  protected void initUI() {
    setContentView(R.layout.fragment_message);
    // Binding must follow setContentView so the ids exist, and must precede dataListener, which
    // uses messageContainer.
    ButterKnife.bind(this);
    if (null == emptyView) {
      // Inflated with no parent. It gets its layout params when getMessage adds it to myMessage.
      emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
    }
    dataListener();
    userMessageAdapter = new UserMessageAdapter(this, userMessages);
    userMessageAdapter.setHasStableIds(true);
    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    fragmentMessageList.setAdapter(userMessageAdapter);
    fragmentMessageList.setLayoutManager(linearLayoutManager);
    // Requests the first page as soon as the list is ready.
    getMessage();
    backBtn.setVisibility(View.VISIBLE);
    pageTitle.setText("信息中心");
    pageTitle.setVisibility(View.VISIBLE);
    topRightBtn.setVisibility(View.VISIBLE);
    topRightBtn.setText("全部已读");
    topRightBtn.setTextColor(Color.parseColor("#F8595A"));
  }

  @Override
  protected void initData() {
    checkResStatus = new CheckResStatus(this);
  }

  @Override
  protected void initListener() {
  }

  private void getMessage() {
    // Fetches the current page and merges the result into the list.
    RxTools.setSubscribe(ApiManger.sugarApi().getUserMessage(page), new DefaultObserver<UserMessageResponse>() {
      @Override
      public void onNext(@NonNull UserMessageResponse userMessageResponse) {
        // Runs for every response, before the code check.
        checkResStatus.checkResponse(userMessageResponse);
        // Stops both refresh and load-more indicators whatever the outcome, since either could
        // have started this request.
        refreshAndLoadMore();
        if (userMessageResponse.code == 200) {
          // An empty page ends paging. On page 1 it also clears the list and shows the empty view.
          if (userMessageResponse.data.size() == 0) {
            hasData = false;
            if (page == 1) {
              userMessages.clear();
              userMessageAdapter.notifyDataSetChanged();
              // the empty view may already be attached from an earlier empty page
              if (emptyView.getParent() == null) {
                myMessage.addView(emptyView);
              }
            }
          } else {
            // A non-empty page means content exists, so any empty view from an earlier empty
            // result is removed.
            if (emptyView.getParent() != null) {
              myMessage.removeView(emptyView);
            }
            // Page 1 replaces the list and later pages append. For example, ten items on page 1
            // followed by eight on page 2 leave eighteen rows.
            if (page == 1) {
              userMessages.clear();
            }
            userMessages.addAll(userMessageResponse.data);
            userMessageAdapter.notifyDataSetChanged();
          }
        } else {
          // On a non-200 code the server message is shown and the list stays as it was.
          T.showShort(MyMessageActivity.this.getApplication(), userMessageResponse.msg);
        }
      }

      @Override
      public void onError(@Nullable @NonNull Throwable e) {
        super.onError(e);
        // Undoes the increment from load-more so the next attempt asks for the same page. If page
        // 2 fails, page returns to 1 and the next load-more requests 2 again; page 1 never drops
        // to 0.
        if (page > 1) {
          page--;
        }
        refreshAndLoadMore();
        checkResStatus.checkError(e);
      }
    });
  }

  @OnClick({R.id.tv_left, R.id.tv_right})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_left:
        finish();
        break;
      case R.id.tv_right:
        // Ignores a second tap that comes too soon after the last one, so read-all is not sent
        // twice.
        if (ClickUtil.isFastClick()) return;
        ArrayList<String> id = new ArrayList<>();
        // Sends an empty id list together with true; the meaning of these values is fixed by
        // ReadMessageRequest and the server.
        ReadMessageRequest readMessageRequest = new ReadMessageRequest(id, true);
        RxTools.setSubscribe(ApiManger.sugarApi().redMessage(readMessageRequest), new DefaultObserver<BaseResponse>() {
          @Override
          public void onNext(@NonNull BaseResponse userMessageResponse) {
            checkResStatus.checkResponse(userMessageResponse);
            if (userMessageResponse.code == 200) {
              // After read-all succeeds, paging restarts from page 1 so the list reloads with
              // fresh data.
              page = 1;
              hasData = true;
              getMessage();
            } else {
              T.showShort(MyMessageActivity.this.getApplication(), userMessageResponse.msg);
            }
          }

          @Override
          public void onError(@Nullable @NonNull Throwable e) {
            super.onError(e);
            checkResStatus.checkError(e);
          }
        });
        break;
    }
  }

  private void refreshAndLoadMore() {
    // messageContainer is null once the binding has been unbound, so a late network callback must
    // not touch it.
    if (null != messageContainer) {
      messageContainer.finishRefresh();
      messageContainer.finishLoadMore();
    }
  }

  private void dataListener() {
    messageContainer.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Only asks for the next page while the last page had items; otherwise it closes the
        // footer at once.
        if (hasData) {
          page++;
          getMessage();
        } else {
          refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Refresh resets paging so the reply to getMessage replaces the whole list.
        page = 1;
        hasData = true;
        getMessage();
      }
    });
  }
}
