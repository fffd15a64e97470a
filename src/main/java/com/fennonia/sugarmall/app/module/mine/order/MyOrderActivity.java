package com.fennonia.sugarmall.app.module.mine.order;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTbOrderListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Legacy order list: the user's Taobao orders, or, with the extra "se" (an order number), the
 * order of that number; an empty answer shows the empty view. The extra "order_type" is the
 * platform of the orders shown, kept in CURRENT_ORDER_TYPE for the row adapters.
 */
public class MyOrderActivity extends BaseActivity {
    /** platform of the orders on screen (0 Taobao; above 1 the ones whose rows hide the rate) */
    public static int CURRENT_ORDER_TYPE = 0;
    private static final int PER = 20;

    private OrderNewAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        adapter = new OrderNewAdapter(this);
        ((ListView) findViewById(R.id.orderList)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        CURRENT_ORDER_TYPE = getIntent().getIntExtra("order_type", 0);
        String number = getIntent().getStringExtra("se");
        ((TextView) findViewById(R.id.titlePageContent)).setText(number);
        String token = SPUtils.get("token", "");
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().tbGetOrderList(token, "", 1, PER, CURRENT_ORDER_TYPE,
                TextUtils.isEmpty(number) ? null : number), new DefaultObserver<GetTbOrderListResponse>() {
            @Override
            public void onNext(@NonNull GetTbOrderListResponse response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
                    // the empty view only once the answer is in, not while it loads
                    ((ListView) findViewById(R.id.orderList)).setEmptyView(findViewById(R.id.orderEmpty));
                    adapter.setData(response.data.getList());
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

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
