/*
 * Runs the SMS-code login page. Creating the view builds the clickable agreement text, checks for
 * a SIM card to pick where the switch link goes, and watches the code field so the login button
 * darkens at six characters. Requesting a code validates the phone number, locks the request via
 * clickBale, starts a 60-second TimeCount and calls sendSms; on a network error the timer is reset
 * through onFinish. Logging in requires the agreement toggle to be checked and a non-empty code,
 * then passes the stored mobile and the code to UserModel.CommonLogin. clickBale is shared by the
 * click handler, TimeCount and onDestroyView.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.PhoneUtils;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

//验证码登录
public class FragmentSmsLogin extends BaseLazyFragment {
    /**
     * 头部返回箭头
     */
    @BindView(R.id.mobileLoginBack)
    ImageView mobileLoginBack;
    /**
     * 一键登录
     */
    @BindView(R.id.mobileLoginToOneKeyLogin)
    TextView mobileLoginToOneKeyLogin;
    /**
     * 手机号输入框
     */
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    /**
     * 验证码输入框
     */
    @BindView(R.id.input_invite_code)
    EditText input_invite_code;
    /**
     * 获取验证码
     */
    @BindView(R.id.get_sms_code)
    TextView get_sms_code;
    /**
     * 登录按钮
     */
    @BindView(R.id.mobileLoginBtn)
    RoundLinearLayout mobileLoginBtn;
    /**
     * 用户协议
     */
    @BindView(R.id.mobileLoginProtocol)
    TextView mobileLoginProtocol;
    /**
     * 单选按钮
     */
    @BindView(R.id.protocolCheckToggle)
    ToggleButton protocolCheckToggle;

    /**
     * Counts down 60 s in 1 s ticks and is recreated with each view.
     */
    private TimeCount timeCount;

    private Context context;
    /**
     * This is re-read only when a code is requested, so login sends that number even if the field
     * is edited afterwards.
     */
    private String mobile;

    //是否可以发送验证码
    private boolean clickBale = true;

    /**
     * This is set at view creation. Without a SIM, the switch link is relabelled as password login
     * and navigates to fragment_account_login; with a SIM it navigates to login_main.
     */
    private boolean hasSim = true;

    private Activity activity;

    private CheckResStatus checkResStatus;

    /**
     * This delegate of the login button is used only to recolor its background.
     */
    private RoundViewDelegate roundViewDelegate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.complete_mobile, container, false);
        ButterKnife.bind(this, root);

        checkResStatus = new CheckResStatus(getActivity());
        timeCount = new TimeCount(60000, 1000);
        protocolClick();
        context = getContext();
        mobile = input_mobile.getText().toString().trim();
        hasSim = PhoneUtils.hasSimCard(context);

        if (!hasSim) {
            mobileLoginToOneKeyLogin.setText("密码登录");
        }

        roundViewDelegate = mobileLoginBtn.getDelegate();
        input_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 6 characters gives the dark #333333 background; any other length gives
                // gray #999999. Only the color changes, and the login click itself checks only for
                // a non-empty code.
                if (s.length() == 6) {
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                } else {
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });

        activity = getActivity();
        return root;
    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from updating the label after the view is gone. Resetting
        // clickBale lets a recreated view request a code at once.
        if (timeCount != null) {
            timeCount.cancel();
        }
        clickBale = true;
        super.onDestroyView();
    }

    @OnClick({R.id.mobileLoginBack, R.id.mobileLoginToOneKeyLogin, R.id.input_mobile, R.id.input_invite_code, R.id.get_sms_code,R.id.mobileLoginBtn})
    public void onViewClicked(View view) {
        // input_mobile and input_invite_code are bound to this handler but have no case, so clicks
        // on them do nothing.
        switch (view.getId()) {
            case R.id.mobileLoginBack://返回
                getActivity().finish();
                break;
            case R.id.mobileLoginToOneKeyLogin://一键登录
                if (hasSim) {
                    Navigation.findNavController(getActivity(), R.id.navLogin).navigate(R.id.login_main);
                } else {
                    Navigation.findNavController(getActivity(), R.id.navLogin).navigate(R.id.fragment_account_login);
                }
                break;
            case R.id.get_sms_code://获取验证码
                // While a countdown is running, further requests are ignored.
                if (!clickBale) {
                    return;
                }
                mobile = input_mobile.getText().toString().trim();
                // mobile is assigned before validation, so an invalid entry still overwrites the
                // stored number even though no code is sent.
                if (!PhoneUtils.isValidPhoneNumber(mobile)) {
                    T.showShort(getContext(), "请输入正确的手机号");
                    return;
                }

                // The button is locked and the timer started before the request, so a slow
                // response cannot let the user send twice.
                clickBale = false;
                timeCount.start();

                SendSms sendSms = new SendSms(mobile);

                RxTools.setSubscribe(ApiManger.sugarApi().sendSms(sendSms), new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // Only a non-200 code shows the server message; success is silent.
                        if (baseResponse.code != 200) {
                            T.showShort(getContext(), baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(@Nullable @NonNull Throwable e) {
                        super.onError(e);
                        // The timer is reset only if the view still exists. cancel does not call
                        // onFinish, so onFinish is called by hand to restore the label, clear the
                        // code field and unlock requests.
                        if (getView() != null) {
                            timeCount.cancel();
                            timeCount.onFinish();
                        }
                    }
                });
                break;

            case R.id.mobileLoginBtn://登录
                if (!protocolCheckToggle.isChecked()) {
                    T.showShort(context, "请先阅读并同意用户条款");
                    return;
                }

                String inviteCode = input_invite_code.getText().toString().trim();
                // Only emptiness is checked here, not the six-character length.
                if (inviteCode.equals("")) {
                    T.showShort(context, "请填入短信验证码");
                    return;
                }

                UserModel userModel = new UserModel(getActivity());
                // This uses the stored mobile, not the current field, and passes null as the third
                // argument.
                userModel.CommonLogin("sms", mobile, null, inviteCode);
                break;
        }
    }

    //倒计时
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 倒计时间隔时间
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 用户界面（UI）更改代码
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: at 58999 ms left, the label shows 58 followed by the
            // seconds_after string.
            clickBale = false;
            get_sms_code.setText("倒计时" + millisUntilFinished / 1000 + getContext().getResources().getString(R.string.seconds_after));
        }

        /**
         * 定时完成后调用
         */
        @Override
        public void onFinish() {
            // This restores the request label, clears any entered code and lets a new code be
            // requested.
            get_sms_code.setText(getResources().getString(R.string.get_verification_code));
            input_invite_code.setText("");
            clickBale = true;
        }
    }

    //协议
    public void protocolClick() {
        // The span offsets depend on this exact text: the prefix is 7 characters, 《用户协议》 spans
        // 7–13 and 《隐私政策》 spans 13–19. Changing the wording means recomputing the offsets below.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("我已阅读并同意《用户协议》《隐私政策》");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the routed protocol page, passing its title and the bundled asset URL as
                // extras.
                ARouter.getInstance().build("/app/ProtocolWebPageActivity").withString("topTitleStr", "用户协议").withString("webUrl", "file:///android_asset/user_protocol.html").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This colors the link blue with no underline, and applies to both spans.
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/app/ProtocolWebPageActivity").withString("topTitleStr", "隐私政策").withString("webUrl", "file:///android_asset/privacy_protocol.html").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }
        };

        spanStr.setSpan(userAgreementSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacySpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans would draw but not receive taps.
        mobileLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mobileLoginProtocol.setText(spanStr);
    }
}
