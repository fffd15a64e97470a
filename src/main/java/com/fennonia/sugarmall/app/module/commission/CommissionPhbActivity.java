/*
 * Fetches the commission ranking once when the screen opens and shows it in two places: a header
 * row for the current user and a list of ranked users below it. One request fills both. The same
 * bindUser method binds the header view and each list row, so both layouts must contain the rank,
 * name, money and image ids it looks up. There is no refresh, so the screen shows what the first
 * answer held.
 */
package com.fennonia.sugarmall.app.module.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.RankingResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Commission ranking ("排行榜", UserBalanceRecord ranking): the user's own place and earnings on
 * top, then the list of the best earners with their place, avatar, nickname and earnings.
 */
public class CommissionPhbActivity extends BaseActivity {
    /**
     * Replaced as a whole on each successful answer. A missing list in the answer leaves it empty
     * rather than keeping older rows.
     */
    private final List<RankingResponse.User> users = new ArrayList<>();
    private CommonAdapter<RankingResponse.User> adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_commission_phb);
        ((TextView) findViewById(R.id.tv_title)).setText("排行榜");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<RankingResponse.User>(this, R.layout.item_commission_phb, users) {
            @Override
            protected void convert(ViewHolder holder, RankingResponse.User user, int position) {
                bindUser(holder.itemView, user);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RxTools.setSubscribe(ApiManger.taokeApi().ranking(SPUtils.get("token", "")), new DefaultObserver<RankingResponse>() {
            @Override
            public void onNext(@NonNull RankingResponse response) {
                // A failed answer, or one with no data, only shows its message; the header and the
                // list stay as they were.
                if (!response.isSuccess() || response.data == null) {
                    showToast(response.msg);
                    return;
                }
                View mine = findViewById(R.id.my_rank);
                // The user's own entry may be absent. In that case the header row is hidden rather
                // than left blank.
                if (response.data.uMsg != null) {
                    mine.setVisibility(View.VISIBLE);
                    bindUser(mine, response.data.uMsg);
                } else {
                    mine.setVisibility(View.GONE);
                }
                users.clear();
                if (response.data.list != null) {
                    users.addAll(response.data.list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }

    /**
     * Fills the four views found under row, and takes any View so it serves both the fixed header
     * and the recycled list rows. Money gets the yuan sign as a prefix, and a failed or missing
     * avatar falls back to the default icon.
     */
    private void bindUser(View row, RankingResponse.User user) {
        ((TextView) row.findViewById(R.id.tv_rank)).setText(user.rank);
        ((TextView) row.findViewById(R.id.tv_name)).setText(user.nickname);
        ((TextView) row.findViewById(R.id.tv_money)).setText("¥" + user.all_money);
        GlideApp.with(this).load(user.avatar).error(R.mipmap.icon_defult_boy)
                .into((ImageView) row.findViewById(R.id.image));
    }
}
