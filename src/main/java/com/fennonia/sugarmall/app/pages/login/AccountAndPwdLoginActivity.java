/*
 * Lets a user sign in with an account and password, or switch to one-key or SMS login. initUI
 * inflates the layout, binds the views, picks the switch label from a stored flag plus SIM
 * presence, builds the clickable agreement text and takes the submit button's background delegate.
 * The watcher set in initListener then recolors that button as the password field fills or
 * empties. onClick checks the password and the agreement toggle before handing off to UserModel.
 * The switch button repeats the same flag-and-SIM test to choose between UmModel and the SMS login
 * route.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.graphics.Color;
import android.os.Build;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.model.UmModel;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.PhoneUtils;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

@Route(path = "/app/AccountAndPwdLogin")
public class AccountAndPwdLoginActivity extends BaseActivity {

    @BindView(R.id.input_account)
    TextView inputAccount;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.accountLoginBack)
    ImageView accountLoginBack;
    @BindView(R.id.accountLoginProtocol)
    TextView accountLoginProtocol;
    @BindView(R.id.toOneKeyLogin)
    TextView toOneKeyLogin;
    @BindView(R.id.protocolCheckToggle)
    ToggleButton protocolCheckToggle;
    @BindView(R.id.accountLoginSubmit)
    RoundLinearLayout accountLoginSubmit;

    /**
     * Background delegate of the submit button. initUI assigns it and the password watcher uses
     * it, so it must be set before the first text change.
     */
    private RoundViewDelegate roundViewDelegate;
    /**
     * Whether a SIM card is present. initUI replaces the initial true with PhoneUtils.hasSimCard,
     * and the switch button reuses it so the label and the action agree.
     */
    private boolean hasSim = true;

    @Override
    protected void initListener() {
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty password, even one of only spaces, turns the submit button
                // #333333; clearing the field returns it to #999999. The color only reflects
                // state, because submit checks the trimmed password again.
                if (editable.length() > 0)
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                else
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.account_login);
        ButterKnife.bind(this);

        // One-key login is offered only when the stored one_key_login_is_ok flag is true and a SIM
        // is present; otherwise the label falls back to SMS login. onClick repeats this test to
        // decide the action.
        hasSim = PhoneUtils.hasSimCard(this);
        //初始化登录类型
        if ((boolean) SPUtils.get("one_key_login_is_ok", false) && hasSim) {
            toOneKeyLogin.setText("一键登录");
        } else {
            toOneKeyLogin.setText("短信登录");
        }

        protocolClick();
        roundViewDelegate = accountLoginSubmit.getDelegate();

        // On API 21 and above the layout extends under a transparent status bar, and the
        // light-status-bar flag asks for dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
    }

    /**
     * The two input fields are wired here too, but they fall to the default branch, so tapping
     * them does nothing extra.
     */
    @OnClick({R.id.input_account, R.id.input_pwd, R.id.accountLoginSubmit, R.id.accountLoginBack, R.id.toOneKeyLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accountLoginBack:
                finish();
                break;
            case R.id.accountLoginSubmit:
                // Taps that ClickUtil.isFastClick() flags are dropped before any check or login
                // call.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                String accountText = inputAccount.getText().toString().trim();
                String pwdText = inputPwd.getText().toString().trim();

                // Checks run in order: an empty trimmed password shows the wrong-password toast,
                // then an unchecked agreement toggle shows the read-and-agree toast. Only when
                // both pass is CommonLogin called, with the account text trimmed but not checked.
                if (pwdText.equals("")) {
                    T.showShort(getApplicationContext(), "密码错误");
                } else if (!protocolCheckToggle.isChecked()) {
                    T.showShort(getApplicationContext(), "请先阅读并同意用户隐私条款");
                } else {
                    //登录
                    new UserModel(this).CommonLogin("account_pwd", accountText, pwdText, null);
                }
                break;
            case R.id.toOneKeyLogin:
                // 一键登录或短信登录
                finish();
                // finish() only marks this screen for closing, so the branch below still runs and
                // opens one-key login through UmModel or routes to the SMS login page.
                if ((boolean) SPUtils.get("one_key_login_is_ok", false) && hasSim) {
                    new UmModel(this).umOneKeyLogin();
                } else {
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用户协议点击
     *
     */
    public void protocolClick() {
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("我已阅读并同意《用户协议》《隐私政策》");

        // Each span opens the shared protocol web page with its own title and bundled asset file,
        // and draws its text in #409EFF with no underline.
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转到用户协议
                ARouter.getInstance().build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "用户协议")
                        .withString("webUrl", "file:///android_asset/user_protocol.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转隐私政策
                ARouter.getInstance().build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "隐私政策")
                        .withString("webUrl", "file:///android_asset/privacy_protocol.html")
                        .navigation();

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }
        };

        // The sentence has 19 characters: indices 0–6 are the lead-in, 7–12 hold 《用户协议》 and 13–18
        // hold 《隐私政策》, so the end-exclusive ranges are 7–13 and 13–19. Editing the text means
        // recomputing these offsets.
        s.setSpan(click1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(click2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets taps reach the ClickableSpans; without it the text shows colored
        // but does not respond.
        accountLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        accountLoginProtocol.setText(s);
    }
}
