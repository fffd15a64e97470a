/*
 * Binds an Alipay payout account on a navigation-graph page. It first loads the stored withdraw
 * info to fill in name and account, and keeps the raw mobile number while showing a masked copy.
 * The verify button locks itself for a 60-second countdown and asks UserModel to send an SMS to
 * that mobile. The bind button checks every field, then posts name, account, raw mobile and code.
 * On success it goes to the income page if the "destination" argument is "withdraw", and pops back
 * otherwise. A shared text watcher recolours the bind button as the fields fill.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.BindAlipayRequest;
import com.fennonia.sugarmall.https.response.WithdrawInfoResponse;
import com.fennonia.sugarmall.model.bean.WithdrawInfoBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

@Route(path = "/app/setting/FragmentAlipay")
public class FragmentAlipay extends BaseLazyFragment {

    @BindView(R.id.alipayUserName)
    TextView alipayUserName;
    @BindView(R.id.alipayUserAccount)
    TextView alipayUserAccount;
    @BindView(R.id.alipaySetMobile)
    TextView alipaySetMobile;
    @BindView(R.id.alipaySetVerify)
    EditText alipaySetVerify;
    @BindView(R.id.alipaySetVerifyBtn)
    RoundTextView alipaySetVerifyBtn;
    @BindView(R.id.alipaySetBindBtn)
    RoundTextView alipaySetBindBtn;

    /**
     * Countdown that keeps the verify button unclickable. It is created once per view and
     * cancelled in onDestroyView.
     */
    private TimeCount timeCount;
    private RoundViewDelegate roundViewDelegate;
    private NavController navController;
    /**
     * The unmasked mobile from the withdraw info. The masked text shown on screen is never sent.
     * It stays null if the info had no mobile.
     */
    private String userMobile;
    /**
     * Null when no arguments were passed. Only the exact value "withdraw" sends a successful bind
     * to the income page.
     */
    private String destination;
    private CheckResStatus checkResStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alipay, container, false);
        ButterKnife.bind(this, root);
        // Uses the host this page sits in (settings or withdraw). Every navigate call here needs
        // that graph to contain the target id.
        navController = NavHostFragment.findNavController(this);

        if(getArguments() != null) {
            destination = getArguments().getString("destination");
        }
        checkResStatus = new CheckResStatus(getActivity());

        getWithdrawInfo();
        //验证倒计时60秒，每秒执行1次倒计时，和onTick中实现UI变化
        timeCount = new TimeCount(60000, 1000);
        // One watcher serves all four fields, because it re-checks all of them on any change, not
        // just the field that changed.
        EditTextChangeListener editTextChangeListener = new EditTextChangeListener();
        alipayUserName.addTextChangedListener(editTextChangeListener);
        alipayUserAccount.addTextChangedListener(editTextChangeListener);
        alipaySetMobile.addTextChangedListener(editTextChangeListener);
        alipaySetVerify.addTextChangedListener(editTextChangeListener);
        // The bind button's background colour is changed through its round-view delegate, which
        // the watcher uses.
        roundViewDelegate = alipaySetBindBtn.getDelegate();

        return root;
    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks and the finish callback from touching views after they are torn
        // down.
        timeCount.cancel();
        super.onDestroyView();
    }

    @OnClick({R.id.alipaySetVerifyBtn, R.id.alipaySetBindBtn, R.id.alipayTip})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.alipayTip:
                navController.navigate(R.id.dialog_alipay_tip);
                break;
            case R.id.alipaySetVerifyBtn:
                // onTick sets the button unclickable, so taps during the countdown are ignored
                // here.
                if (alipaySetVerifyBtn.isClickable()) {
                    sendSmd();
                }
                break;
            case R.id.alipaySetBindBtn:
                // Checks run in on-screen order and stop at the first failure, so only one message
                // shows at a time.
                if(alipayUserName.getText().toString().equals("")) {
                    T.showShort(context, "请填写姓名");
                    return;
                }
                if(alipayUserAccount.getText().toString().equals("")) {
                    T.showShort(context, "请填写支付宝账号");
                    return;
                }
                // This checks the displayed, masked text. The request itself uses the stored raw
                // mobile.
                if(alipaySetMobile.getText().toString().equals("")) {
                    T.showShort(context, "请填写手机号");
                    return;
                }
                if(alipaySetVerify.getText().toString().equals("")) {
                    T.showShort(context, "请填写验证码");
                    return;
                }
                // This accepts codes of six or more characters, while the watcher colours the
                // button as ready only at exactly six. The colour does not block the click.
                if(alipaySetVerify.getText().length() < 6) {
                    T.showShort(context, "验证码格式不正确");
                    return;
                }
                alipayBind();
        }
    }

    //发送短信
    public void sendSmd() {
        String realName = alipayUserName.getText().toString();
        String account = alipayUserAccount.getText().toString();
        // Both Alipay fields must be filled before a code is sent. A missing mobile returns
        // without any message.
        if (account.equals("") || realName.equals("")) {
            T.showShort(getContext(), "请完善支付宝信息");
            return;
        }
        if (userMobile == null || userMobile.equals("")) {

            return;
        }
        // The timer starts before the SMS call, so the button locks right away.
        timeCount.start();//调用获取验证码
        UserModel userModel = new UserModel(getActivity());
        userModel.sendSmd(userMobile);
    }


    //绑定支付宝
    public void alipayBind() {
        String name = alipayUserName.getText().toString();
        String account = alipayUserAccount.getText().toString();
        // The code is sent as typed, and the mobile comes from userMobile, not from the masked
        // text view.
        BindAlipayRequest bindAlipayRequest = new BindAlipayRequest(name, account, userMobile, alipaySetVerify.getText().toString());
        RxTools.setSubscribe(ApiManger.sugarApi().bindAlipayInfo(bindAlipayRequest), new DefaultObserver<BaseResponse>() {

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse result) {
                checkResStatus.checkResponse(result);

                if (result.code != 200) {
                    T.showShort(getContext(), result.msg);
                } else {
                    T.showShort(getContext(), "绑定成功");
                    // Only the exact value "withdraw" leads to the income page; a missing or other
                    // value pops back to the previous page.
                    if(destination != null && !destination.equals("") && destination.equals("withdraw")) {
                        navController.navigate(R.id.nav_my_income);
                    } else {
                        navController.navigateUp();
                    }
                }
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 获取支付宝信息
     */
    private void getWithdrawInfo() {
        RxTools.setSubscribe(ApiManger.sugarApi().getApplyWithdrawInfo(), new DefaultObserver<WithdrawInfoResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull WithdrawInfoResponse withdrawInfoResponse) {
                checkResStatus.checkResponse(withdrawInfoResponse);

                if (withdrawInfoResponse.code != 200) {
                    T.showShort(getContext(), withdrawInfoResponse.msg);
                } else {
                    WithdrawInfoBean withdrawInfoBean = withdrawInfoResponse.data;
                    alipayUserName.setText(withdrawInfoBean.getAlipayRealName());
                    alipayUserAccount.setText(withdrawInfoBean.getAlipayId());
                    // The mobile field is left as it is when the info has no mobile; userMobile
                    // then stays unset, and sending a code does nothing.
                    if (withdrawInfoBean.getMobile() != null && !withdrawInfoBean.getMobile().equals("")) {

                        userMobile = withdrawInfoBean.getMobile();
                        //手机号*****补充处理  获取前后数字

                        String newMobile = withdrawInfoBean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        alipaySetMobile.setText(newMobile);

                    }
                }

            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);

            }
        });
    }

    /**
     * Changes only the bind button's colours. It does not enable or disable the button.
     */
    class EditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,int before,  int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {

            // Ready means all four fields are non-empty and the code is exactly 6 characters. Any
            // other state gets the grey scheme.
            if (alipayUserName.getText().toString().equals("")
                    ||alipayUserAccount.getText().toString().equals("")
                    ||alipaySetMobile.getText().toString().equals("")
                    ||alipaySetVerify.getText().toString().equals("")
                    || alipaySetVerify.getText().toString().length() != 6
            ){
                roundViewDelegate.setBackgroundColor(Color.parseColor("#E6E6E6"));
                alipaySetBindBtn.setTextColor(Color.parseColor("#999999"));
            } else {
                roundViewDelegate.setBackgroundColor(Color.parseColor("#FF7446"));
                alipaySetBindBtn.setTextColor(Color.parseColor("#F7FDFF"));

            }
        }
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);      //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {     //计时过程显示
            alipaySetVerifyBtn.setClickable(false);
            // Whole seconds by integer division, e.g. 42500 ms left shows 42.
            alipaySetVerifyBtn.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {                            //计时完毕时触发
            alipaySetVerifyBtn.setText("重新获取");
            // Clickable again, so a new code can be requested. The text also turns grey.
            alipaySetVerifyBtn.setClickable(true);
            alipaySetVerifyBtn.setTextColor(Color.parseColor("#C2C2C2"));
        }
    }

}
