/*
 * Shows one row per message kind with that kind's newest title, its time and an unread badge, and
 * lets the user open a kind or mark everything read. initUI inflates the rows into ll_kinds, and
 * initListener attaches clicks to those same rows, so the rows must exist before the listeners are
 * set. Every onResume calls messagePushIndex and writes each returned kind into the row whose
 * TYPES entry matches. Read all posts readAllMessage and, on success, runs the same reload so the
 * badges drop to what the server now reports.
 */
package com.fennonia.sugarmall.app.module.mine.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.mine.MsgListActivity;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.MessagePushIndexResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Message center of the old mine tab: one row per message kind with its newest message and unread
 * count (messagePushIndex); a row opens MsgListActivity on that kind, "read all" clears the counts.
 */
public class MessageActivity extends BaseActivity {
    /** MsgListActivity's "type" extras, the server's type of each, and the row names */
    private static final String[] KEYS = {"xitong", "haowu", "chudan", "fensi"};
    private static final int[] TYPES = {3, 1, 4, 2};
    private static final String[] NAMES = {"系统通知", "好物精选", "出单提醒", "好友记录"};
    /**
     * Rows share their index with KEYS, TYPES and NAMES: row 0 is named NAMES[0], opens KEYS[0]
     * and is filled by server type TYPES[0], which is 3.
     */
    private final View[] rows = new View[KEYS.length];

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message_center);
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        LinearLayout kinds = findViewById(R.id.ll_kinds);
        for (int i = 0; i < KEYS.length; i++) {
            rows[i] = getLayoutInflater().inflate(R.layout.item_message_kind, kinds, false);
            ((TextView) rows[i].findViewById(R.id.tv_name)).setText(NAMES[i]);
            kinds.addView(rows[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, rather than once in initData, refreshes the counts after the
        // user returns from a kind's list, where messages may have been read.
        loadKinds();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
        findViewById(R.id.tv_right).setOnClickListener(view -> readAll());
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            // key is a copy made for each pass of the loop, so each row's lambda keeps its own
            // kind; for example, row 2 always opens "chudan".
            rows[i].setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", key);
                openActivity(MsgListActivity.class, bundle);
            });
        }
    }

    private void loadKinds() {
        RxTools.setSubscribe(ApiManger.taokeApi().messagePushIndex(SPUtils.get("token", "")),
                new DefaultObserver<MessagePushIndexResponse>() {
                    @Override
                    public void onNext(@NonNull MessagePushIndexResponse response) {
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        // A kind whose type matches no TYPES entry is skipped, and a row whose
                        // type is missing from the answer keeps its previous text and badge.
                        for (MessagePushIndexResponse.MessagePushIndex kind : response.data) {
                            for (int i = 0; i < TYPES.length; i++) {
                                if (TYPES[i] == kind.type) show(rows[i], kind);
                            }
                        }
                    }
                });
    }

    private void show(View row, MessagePushIndexResponse.MessagePushIndex kind) {
        boolean none = kind.title == null || kind.title.isEmpty();
        ((TextView) row.findViewById(R.id.tv_content)).setText(none ? "暂无消息" : kind.title);
        ((TextView) row.findViewById(R.id.tv_datetime)).setText(kind.create_time);
        TextView number = row.findViewById(R.id.tv_num);
        number.setText(String.valueOf(kind.number));
        // A number of 3 shows a "3" badge; 0 or less hides it, so a kind with nothing unread shows
        // no badge.
        number.setVisibility(kind.number > 0 ? View.VISIBLE : View.GONE);
    }

    private void readAll() {
        RxTools.setSubscribe(ApiManger.taokeApi().readAllMessage(SPUtils.get("token", "")),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            loadKinds();
                        } else {
                            showToast(response.msg);
                        }
                    }
                });
    }
}
