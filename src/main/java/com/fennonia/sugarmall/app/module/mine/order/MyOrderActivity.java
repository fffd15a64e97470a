package com.fennonia.sugarmall.app.module.mine.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.vip.VipOrderNewAdapter;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.FxBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Legacy order list: one tab per platform (0 Taobao, 1 PDD, 2 JD, 3 VIP), opening on the extra
 * "order_type"; each tab lists the user's orders of its platform through that platform's call and
 * row adapter, or, with the extra "se" (an order number), the order of that number, sent with the
 * extra "user_type" as the call's type; an empty answer shows the empty view. The tab shown is kept
 * in CURRENT_ORDER_TYPE for the row adapters.
 */
public class MyOrderActivity extends BaseActivity {
    /** platform of the orders on screen (0 Taobao; above 1 the ones whose rows hide the rate) */
    public static int CURRENT_ORDER_TYPE = 0;
    private static final int PER = 20;
    /** the platform tabs, by order type */
    private static final int[] TABS = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};

    private ListView orderList;
    private RecyclerView orderFxList;
    private OrderNewAdapter adapter;
    private VipOrderNewAdapter vipAdapter;
    private FxAdapter fxAdapter;
    private final List<FxBean> fxRows = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        adapter = new OrderNewAdapter(this);
        vipAdapter = new VipOrderNewAdapter(this);
        orderList = findViewById(R.id.orderList);
        orderList.setAdapter(adapter);
        fxAdapter = new FxAdapter(this, R.layout.item_order_new, fxRows);
        orderFxList = findViewById(R.id.orderFxList);
        orderFxList.setLayoutManager(new LinearLayoutManager(this));
        orderFxList.setAdapter(fxAdapter);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.titlePageContent)).setText(getIntent().getStringExtra("se"));
        select(getIntent().getIntExtra("order_type", 0));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        for (int i = 0; i < TABS.length; i++) {
            int type = i;
            findViewById(TABS[i]).setOnClickListener(v -> select(type));
        }
    }

    private void select(int type) {
        CURRENT_ORDER_TYPE = type;
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = findViewById(TABS[i]);
            tab.setSelected(i == type);
            tab.setTextColor(getResources().getColor(i == type ? R.color.app_main_color : R.color.col_333));
        }
        String token = SPUtils.get("token", "");
        String number = getIntent().getStringExtra("se");
        number = TextUtils.isEmpty(number) ? null : number;
        int userType = getIntent().getIntExtra("user_type", 0);
        if (type == 1) {
            load(type, ApiManger.taokeApi().getPDDOrderList(token, "", 1, PER, userType, number), response -> showFx(response.data.list));
        } else if (type == 2) {
            load(type, ApiManger.taokeApi().getJDOrderList(token, "", 1, PER, userType, number), response -> showFx(response.data.list));
        } else if (type == 3) {
            load(type, ApiManger.taokeApi().vipGetOrderList(token, "", 1, PER, userType, number), response -> {
                vipAdapter.setData(response.data.getList());
                showList(vipAdapter);
            });
        } else {
            load(type, ApiManger.taokeApi().tbGetOrderList(token, "", 1, PER, userType, number), response -> {
                adapter.setData(response.data.getList());
                showList(adapter);
            });
        }
    }

    private <T extends BaseResponse> void load(int type, Observable<T> call, Consumer<T> show) {
        showLoadingDialog();
        RxTools.setSubscribe(call, new DefaultObserver<T>() {
            @Override
            public void onNext(@NonNull T response) {
                closeLoadingDialog();
                // an answer for a tab left meanwhile is dropped
                if (type != CURRENT_ORDER_TYPE) return;
                if (response.isSuccess()) {
                    show.accept(response);
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
            }
        });
    }

    private void showList(BaseAdapter rows) {
        orderList.setAdapter(rows);
        show(orderList, rows.getCount());
    }

    private void showFx(List<FxBean> rows) {
        fxRows.clear();
        if (rows != null) fxRows.addAll(rows);
        fxAdapter.notifyDataSetChanged();
        show(orderFxList, fxRows.size());
    }

    /** the list of the tab shown, or the empty view when it holds no order */
    private void show(View list, int count) {
        orderList.setVisibility(View.GONE);
        orderFxList.setVisibility(View.GONE);
        list.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.orderEmpty).setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }
}
