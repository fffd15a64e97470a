/*
 * Collects an amount, an Alipay account and a real name, and submits a withdrawal request signed
 * by PddClient.getSign1. A separate request asks the server to text an Alipay verification code.
 * initData fills the amount hint from the "balance" extra and prefills the account and name from
 * UserModel's cached user info. initListener checks the three fields and disables the submit
 * button before draw runs, and draw's observer re-enables it however the request ends. Both
 * requests read the token from SPUtils and send a timestamp in whole seconds.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.PddClient;
import com.fennonia.sugarmall.model.bean.SendAlipayCodeResponse;
import com.fennonia.sugarmall.model.bean.UserInfoBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdraw from the TaoKe balance (extra "balance", the amount shown by the opener) to the bound
 * Alipay account: amount, account and real name are sent signed to UserDrawApply.draw; the server
 * decides whether the balance covers it.
 */
public class PutForwardActivity extends BaseActivity {
    LinearLayout bg_head;
    TextView txtRule;
    TextView tv_left;
    TextView tv_title;
    /** the amount to withdraw */
    TextView edt_money;
    TextView tv_commit;
    /** the verification code */
    EditText etOldpsd;
    /** the real name */
    EditText etNewpsdSure;
    /** the Alipay account */
    EditText etNewpsdSure1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_put_forward);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("提现");
        String balance = getIntent().getStringExtra("balance");
        // A missing "balance" extra shows as "0.00"; the extra is displayed as given, not parsed.
        edt_money.setHint("可提现余额 " + (balance == null ? "0.00" : balance) + " 元");
        txtRule.setText(getResources().getString(R.string.put_forward_rule));
        UserInfoBean info = UserModel.Ins().getUserInfoBean();
        // Each level of the cached user info is null-checked, so a user with no cached info or no
        // bound account gets an empty field to type into.
        if (info != null && info.user_msg != null && info.user_msg.alipay_account != null) {
            etNewpsdSure1.setText(info.user_msg.alipay_account);
        }
        if (info != null && info.user_detail != null && info.user_detail.truename != null) {
            etNewpsdSure.setText(info.user_detail.truename);
        }
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(view -> finish());
        tv_commit.setOnClickListener(view -> {
            // Only the amount, account and name are required here, and each is trimmed first, so a
            // field holding only spaces counts as empty.
            String money = edt_money.getText().toString().trim();
            if (TextUtils.isEmpty(money) || TextUtils.isEmpty(etNewpsdSure1.getText().toString().trim())
                    || TextUtils.isEmpty(etNewpsdSure.getText().toString().trim())) {
                showToast("请填写完整信息");
                return;
            }
            // Blocks a second tap while the request is in flight; draw's onNext and onError both
            // turn it back on.
            tv_commit.setClickable(false);
            draw(money);
        });
    }

    /** Asks the server to send the Alipay verification code to the user's phone. */
    public void onViewClicked() {
        // Whole seconds, truncated: for example 1234567 ms gives "1234".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = SPUtils.get("token", "");
        String type = "hkx.userDraw.sendAlipayCode";
        // The signature covers exactly the values passed to sendAlipayCode, so a field added to
        // the request must also go into this map.
        Map<String, String> params = new HashMap<>();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", token);
        params.put("type", type);
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().sendAlipayCode(token, PddClient.data_type, PddClient.version,
                timestamp, type, PddClient.getSign1(params)), new DefaultObserver<SendAlipayCodeResponse>() {
            @Override
            public void onNext(@NonNull SendAlipayCodeResponse response) {
                closeLoadingDialog();
                // On code 0 the toast names the phone the code was sent to; otherwise the server's
                // message is shown as is.
                showToast(response.code == 0 ? "验证码已发送至本机号码: " + response.phone : response.msg);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure only dismisses the dialog; no message is shown.
                closeLoadingDialog();
            }
        });
    }

    private void draw(String money) {
        String type = "hkx.userDraw.draw";
        // Always sent as "1", and it is one of the signed values as well.
        String accountType = "1";
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = SPUtils.get("token", "");
        String account = etNewpsdSure1.getText().toString().trim();
        String truename = etNewpsdSure.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token", token);
        params.put("type", type);
        params.put("account_type", accountType);
        params.put("account", account);
        params.put("truename", truename);
        params.put("money", money);
        // Signed once every field is in the map; the same strings are then passed to
        // userDrawApply, so any value changed after this line would no longer match the signature.
        String sign = PddClient.getSign1(params);
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().userDrawApply(token, PddClient.data_type, PddClient.version,
                timestamp, type, accountType, account, truename, money, sign), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                closeLoadingDialog();
                tv_commit.setClickable(true);
                // The server's message is shown for success and refusal alike; only code 0 closes
                // the screen, so a refused request leaves the form filled for another try.
                showToast(response.msg);
                if (response.code == 0) {
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                // Re-enabling here keeps the button usable after a network failure.
                tv_commit.setClickable(true);
            }
        });
    }
}
