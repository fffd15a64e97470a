/*
 * Presents an SMS-code login screen: the user enters a phone number, requests a code, and submits
 * number plus code to log in, or switches to another login route. initUI inflates and binds the
 * views, creates the 60-second resend timer and the tappable terms text, and labels the switch
 * link from SIM presence and a saved flag. initData ties the code field's length to the login
 * button's color. onViewClicked dispatches every bound click, and the TimeCount inner timer works
 * with the clickBale flag to block repeated code requests. onDestroy cancels the timer so its
 * callbacks stop updating the views.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.UmModel;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.PhoneUtils;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

/**
 * 短信登录
 */
@Route(path = "/app/MobileSmsLoginActivity")
public class MobileSmsLoginActivity extends BaseActivity {

    /**
     * Application context, used for toasts and the SIM check; assigned in initUI after the terms
     * text is built.
     */
    private Context context;
    @BindView(R.id.mobileLoginBack)
    ImageView mobileLoginBack;
    @BindView(R.id.mobileLoginToOneKeyLogin)
    TextView mobileLoginToOneKeyLogin;
    @BindView(R.id.mobileLoginProtocol)
    TextView mobileLoginProtocol;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_invite_code)
    EditText input_invite_code;
    @BindView(R.id.get_sms_code)
    TextView get_sms_code;
    @BindView(R.id.mobileLoginBtn)
    RoundLinearLayout mobileLoginBtn;
    @BindView(R.id.protocolCheckToggle)
    ToggleButton protocolCheckToggle;
    /**
     * Resend cooldown timer; created once in initUI and started again on each accepted code
     * request.
     */
    private TimeCount timeCount;
    /**
     * True while a code may be requested; TimeCount clears it on every tick and sets it again when
     * the countdown ends or a send fails.
     */
    private boolean clickBale = true;
    private String mobile;
    /**
     * Whether a SIM card was found at startup; together with the saved one_key_login_is_ok flag it
     * decides both the switch link's label and where a tap on it leads.
     */
    private boolean hasSim = true;
    /**
     * Background delegate of the login button, recolored by the code field's watcher in initData.
     */
    private RoundViewDelegate roundViewDelegate;

    @Override
    protected void initUI() {
        setContentView(R.layout.complete_mobile);
        // Views must be bound before the timer, span and label code below uses them.
        ButterKnife.bind(this);
        //倒计时类构造参数:上限:60000(毫秒):60秒, 每隔1s执行一次onTick
        timeCount = new TimeCount(60000, 1000);
        // protocolClick writes into mobileLoginProtocol, so it has to follow ButterKnife.bind.
        protocolClick();
        context = this.getApplicationContext();
        mobile = input_mobile.getText().toString().trim();
        hasSim = PhoneUtils.hasSimCard(context);
        // onViewClicked tests the same condition, so the label always matches the destination:
        // one-key login only when the flag is saved as true and a SIM exists, otherwise
        // account-and-password login.
        if (SPUtils.get("one_key_login_is_ok", false) && hasSim) {
            mobileLoginToOneKeyLogin.setText("一键登录");
        }else{
            mobileLoginToOneKeyLogin.setText("密码登录");
        }
        roundViewDelegate = mobileLoginBtn.getDelegate();

        //设置布局内容为全屏显示，不受状态栏影响
        if (Build.VERSION.SDK_INT >= 21) {
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LIGHT_STATUS_BAR
            // asks for dark status icons over the transparent bar set below.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void initData() {
        input_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int inviteLength = s.length();
                // The button turns dark (#333333) only at exactly 6 characters; 5 or 7 characters
                // leave it grey (#999999). This only recolors it, and the login branch checks the
                // length again on its own.
                if(inviteLength==6){
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                }else{
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));

                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for all bound clicks; the two input fields are routed here as well but have no
     * case, so tapping them does nothing.
     */
    @OnClick({R.id.mobileLoginBack, R.id.mobileLoginToOneKeyLogin, R.id.input_mobile, R.id.input_invite_code, R.id.get_sms_code,R.id.mobileLoginBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mobileLoginBack:
                finish();
                break;
            case R.id.mobileLoginToOneKeyLogin:
                // This screen is finished before the next login route opens, so it is not left
                // underneath that screen.
                finish();
                if (SPUtils.get("one_key_login_is_ok", false) && hasSim) {
                    UmModel umModel = new UmModel(MobileSmsLoginActivity.this);
                    umModel.umOneKeyLogin();
                }else{
                    ARouter.getInstance().build("/app/AccountAndPwdLogin").navigation();
                }
                break;
            case R.id.get_sms_code:
                // Rejects rapid repeat taps; clickBale then blocks taps for as long as the
                // countdown runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (!clickBale) {
                    return;
                }
                // Read again at tap time instead of relying on the value cached in initUI.
                mobile = input_mobile.getText().toString().trim();
                if (!PhoneUtils.isValidPhoneNumber(mobile)) {
                    T.showShort(this, "请输入正确的手机号");
                    return;
                }
                //开始计时
                timeCount.start();
                // The countdown has already started before the request is sent, so the button
                // locks at once while the network call is still pending.
                SendSms sendSms = new SendSms(mobile);
                RxTools.setSubscribe(ApiManger.sugarApi().sendSms(sendSms), new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse storeResponse) {
                        int responseCode = storeResponse.code;
                    }

                    @Override
                    public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // cancel does not invoke onFinish, so it is called directly here to
                        // restore the button text and set clickBale back to true, letting the user
                        // retry immediately after a failed send.
                        timeCount.cancel();
                        timeCount.onFinish();
                    }

                });
                break;
            case R.id.mobileLoginBtn:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Checks run in order: terms toggle, empty phone, code length. The first failure
                // shows one toast and stops. Here the phone is only tested for emptiness, not with
                // isValidPhoneNumber.
                if (!protocolCheckToggle.isChecked()) {
                    T.showShort(context, "请先阅读并同意用户条款");
                    return;
                }
                mobile = input_mobile.getText().toString().trim();
                if (mobile.equals("")) {
                    T.showShort(context, "手机号为空");
                    return;
                }
                String verfyCode = input_invite_code.getText().toString().trim();
                // A code shorter than 6 characters, such as "12345", is rejected; a longer one
                // such as "1234567" passes this check.
                if (verfyCode.equals("") || verfyCode.length() < 6) {
                    T.showShort(context, "请填入正确的短信验证码");
                    return;
                }
                UserModel userModel = new UserModel(this);
                // Passes "sms" as the login type, the phone number, null in the third position and
                // the entered code last.
                userModel.CommonLogin("sms", mobile, null, verfyCode);
                break;
        }
    }


    /**
     * Adds the fragment into R.id.frame under its class name as tag and marks it shown, but
     * returns the transaction uncommitted, so the caller must commit it before anything changes.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame, fragment, fragment.getClass().getName());
        transaction.show(fragment);
        return transaction;
    }

    /**
     * Builds the agreement line with two tappable ranges, each opening the matching bundled HTML
     * page in ProtocolWebPageActivity under its own title.
     */
    public void protocolClick() {
        String CONTENT = "我已阅读并同意《用户协议》《隐私政策》";
        SpannableStringBuilder protocol = new SpannableStringBuilder();
        protocol.append(CONTENT);
        //处理点击事件

        ClickableSpan p1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                // Both spans share this styling: blue link text with no underline.
                ds.setColor(Color.parseColor("#409EFF"));   // 设置文本颜色
                ds.setUnderlineText(false);//隐藏下划线
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                ARouter.getInstance()
                        .build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "用户协议")
                        .withString("webUrl", "file:///android_asset/user_protocol.html")
                        .navigation();
            }
        };
        ClickableSpan p2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#409EFF"));   // 设置文本颜色
                ds.setUnderlineText(false);//隐藏下划线
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                ARouter.getInstance()
                        .build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "隐私政策")
                        .withString("webUrl", "file:///android_asset/privacy_protocol.html")
                        .navigation();
            }
        };
        // Offsets count characters of CONTENT. 《 at index 7 through 》 at 12 is the user agreement,
        // with end 13 exclusive, and 13 through 18 is the privacy policy, ending at the string
        // length of 19. Any change to the text must update these numbers.
        protocol.setSpan(p1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setSpan(p2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可以点击
        mobileLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //设置带链接的文本
        mobileLoginProtocol.setText(protocol);
    }

    /**
     * 参数1:上限, 参数2:间隔时间,单位毫秒
     * 相当于一秒会调用一次onTick()
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {//参数上限,单位毫秒
            super(millisInFuture, countDownInterval);//参数间隔时间,单位毫秒
        }

        @Override
        public void onTick(long millisUntilFinished) {// 倒计时中,显示剩余秒数
            clickBale = false;
            // Shows whole seconds left, rounded down by integer division: 45900 ms remaining
            // displays "45s".
            get_sms_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override // 当计时停止,恢复获取验证码
        public void onFinish() {
            // Also called directly from the send error handler, so it must leave the button ready
            // for a new request whatever point the countdown had reached.
            get_sms_code.setText(getResources().getString(R.string.get_verification_code));
            clickBale = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep writing to get_sms_code after
        // the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * The empty body ignores the system back key, so only the back icon, which calls finish,
     * leaves this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
