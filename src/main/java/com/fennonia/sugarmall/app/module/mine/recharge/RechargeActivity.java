/*
 * Runs a top-up screen. It loads the selectable fees into a grid and offers one payment method in
 * a list. On confirm it asks the server for a pay form for the chosen fee, hands that form to the
 * payment SDK on a worker thread, and reports the outcome back on the main thread. Selection is
 * held as checked flags in the data items, plus the chosen fee id in pid, which confirm requires
 * to be non-empty. initData and initListener use views that ButterKnife.bind sets in initUI, so
 * they need it to have run first.
 */
package com.fennonia.sugarmall.app.module.mine.recharge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.BroadcastContants;
import com.fennonia.sugarmall.app.utils.BroadcastManager;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.FeeBean;
import com.fennonia.sugarmall.model.bean.GetFeeResponse;
import com.fennonia.sugarmall.model.bean.PayBean;
import com.fennonia.sugarmall.model.bean.GetPayFormResponse;
import com.fennonia.sugarmall.model.bean.PayResult;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_fee)
    GridView gv_fee;
    @BindView(R.id.lv_type)
    ListView lv_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    //数据
    private final List<FeeBean.FeesBean> dataList = new ArrayList<>();
    /**
     * Built in initData over dataList itself, so refilling that list in place and notifying is
     * enough to update the grid.
     */
    FeeAdapter adapter = null;
    private final List<PayBean> payList = new ArrayList<>();
    PayAdapter payAdapter = null;

    /**
     * Id of the fee tapped in the grid. An empty value means nothing is picked, and confirm then
     * shows a toast instead of paying.
     */
    String pid = "";
    /**
     * Read once in initData and passed to both server calls.
     */
    String token;


    @Override
    protected void initUI() {
        setContentView(R.layout.ac_recharge_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        token = SPUtils.get("token", "");
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("充值");

        adapter = new FeeAdapter(this, R.layout.item_recharge, dataList);
        gv_fee.setAdapter(adapter);

        payAdapter = new PayAdapter(this, R.layout.item_paytype, payList);
        lv_type.setAdapter(payAdapter);

        // The payment list gets one fixed, pre-checked entry, so a method is selected from the
        // start. Its type is not read here: getPayInfo passes "alipay" as the method in both
        // places.
        PayBean bean = new PayBean();
        bean.title = "支付宝支付";
        bean.type = 1;
        bean.setChecked(true);
        payList.add(bean);
        payAdapter.notifyDataSetChanged();

        // Called after the grid adapter is set, so the response can refresh it directly.
        getFee();
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(view -> finish());

        // Radio-style choice: every flag is cleared, then only the tapped row i is checked and the
        // list redrawn.
        lv_type.setOnItemClickListener((adapterView, view, i, l) -> {

            for (PayBean bean : payList) {
                bean.setChecked(false);
            }
            payList.get(i).setChecked(true);
            payAdapter.notifyDataSetChanged();

        });

        // Same radio-style pattern as the payment list, and it also records the tapped fee's id in
        // pid for confirm to use.
        gv_fee.setOnItemClickListener((adapterView, view, i, l) -> {
            for (FeeBean.FeesBean feesBean : dataList) {
                feesBean.setChecked(false);
            }
            pid = dataList.get(i).id;
            dataList.get(i).setChecked(true);
            adapter.notifyDataSetChanged();
        });

        tv_confirm.setOnClickListener(view -> {
            if (!pid.equals("")) {
                getPayInfo();
            } else {
                Toast.makeText(this, "请选择一个VIP会员", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 获取金额
     */
    private void getFee() {
        final Observable<GetFeeResponse> feeResponseObservable = ApiManger.taokeApi().getFee(token);
        RxTools.setSubscribe(feeResponseObservable, new DefaultObserver<GetFeeResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetFeeResponse feeBean) {
                // On a failed response the previous list is kept, but the grid is still refreshed.
                if (feeBean.isSuccess()) {
                    List<FeeBean.FeesBean> list = feeBean.data.list;
                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter holds this same list object.
                    dataList.clear();
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 获取支付信息
     */
    private void getPayInfo() {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("id", pid);
        params.put("pay_method", "alipay");
        // the pay form of the fee picked goes to the payment SDK, whose result comes back through
        // mHandler (SDK_PAY_FLAG)
        RxTools.setSubscribe(ApiManger.taokeApi().getPayForm(token, pid, "alipay"), new DefaultObserver<GetPayFormResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetPayFormResponse response) {
                // A failed response shows the server's msg and never reaches the payment SDK.
                if (!response.isSuccess()) {
                    showToast(response.msg);
                    return;
                }
                String orderInfo = response.data.pay_parameters;
                // payV2 blocks until the payment flow ends, so it runs on a new thread. Its result
                // map is posted to mHandler to be handled on the handler's thread.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(RechargeActivity.this).payV2(orderInfo, true);
                    mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
                }).start();
            }
        });
    }


    /**
     * what code that marks a payment result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, VALUE_ALIPAY_SUCCESS)) {
                        showToast("支付成功");
                        // On success the saved group_id becomes "2", and a payment-success
                        // broadcast is sent to whatever listens for it.
                        SPUtils.save("group_id", "2");
                        BroadcastManager.getInstance(getComeActivity()).sendBroadcast(BroadcastContants.sendPaymentSuccessMessage);
                    } else {
                        // Any other status, including a missing one, shows the memo from the
                        // result.
                        showToast(payResult.getMemo());
                    }
                    break;
                }
            }
        }
    };
    /**
     * Compared with TextUtils.equals, which also copes with a null status.
     */
    private static final String VALUE_ALIPAY_SUCCESS = "9000";
}
