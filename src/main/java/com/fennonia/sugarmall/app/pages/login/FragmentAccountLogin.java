/*
 * Account-and-password login page: a watcher on the password field recolours the submit button,
 * one click handler routes back, submit and switch-page taps, and protocolClick turns the
 * agreement line into two tappable links. onCreateView binds the views before protocolClick runs
 * and before the submit button's delegate is read, because both use bound fields. Submit requires
 * a non-empty trimmed password and a checked agreement toggle before it passes the account and
 * password to UserModel.CommonLogin. Switching pages goes through the activity's navLogin
 * controller.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.utils.T;

/**
 * The lazyload hook is left empty, so all setup happens in onCreateView.
 */
public class FragmentAccountLogin extends BaseLazyFragment {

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
     * Delegate of the submit button, cached in onCreateView so the watcher can change its
     * background on each edit.
     */
    private RoundViewDelegate roundViewDelegate;

    /**
     * Host activity captured at view creation; it is used to finish on back and to look up the nav
     * controller.
     */
    private Activity activity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_login, container, false);
        ButterKnife.bind(this, view);
        protocolClick();
        roundViewDelegate = accountLoginSubmit.getDelegate();
        activity = getActivity();
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the password length drives the colour: dark #333333 once any character is
                // typed, grey #999999 when cleared to empty. The account field has no watcher, so
                // it does not affect the button.
                if (s.length() > 0) {
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                } else {
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
        return view;
    }

    /**
     * The account and password fields are bound here too, but no case matches them, so their
     * clicks pass through the switch with no effect.
     */
    @OnClick({R.id.input_account, R.id.input_pwd, R.id.accountLoginSubmit, R.id.accountLoginBack, R.id.toOneKeyLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accountLoginBack:
                activity.finish();
                break;
            case R.id.accountLoginSubmit:
                // Both inputs are trimmed, so a password made only of spaces counts as empty.
                String account = inputAccount.getText().toString().trim();
                String pwd = inputPwd.getText().toString().trim();
                // Checks run in order: an empty password stops first even when the toggle is off,
                // and a login is attempted only when both pass. The account is not checked and may
                // be empty.
                if (pwd.equals("")) {
                    T.showShort(getContext(), "密码错误");
                } else if (!protocolCheckToggle.isChecked()) {
                    T.showShort(getContext(), "请先阅读并同意用户隐私条款");
                } else {
                    // A new UserModel is built on each submit from the host activity; the type
                    // string and the trailing null are passed as they are.
                    UserModel userModel = new UserModel(getActivity());
                    userModel.CommonLogin("account_pwd", account, pwd, null);
                }
                break;
            case R.id.toOneKeyLogin:
                // Looks up the controller from the host activity's navLogin host, not from this
                // fragment's view.
                NavController navController = Navigation.findNavController(activity, R.id.navLogin);
                // Moves the navLogin graph to its login_main destination.
                navController.navigate(R.id.login_main);
                break;
        }
    }

    public void protocolClick() {
        SpannableStringBuilder msp = new SpannableStringBuilder();
        // The sentence is 19 characters long, and the span offsets below index into it.
        msp.append("我已阅读并同意《用户协议》《隐私政策》");
        //用户授权协议
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in #409EFF with no underline, replacing the default link style.
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Both links open the same routed page and differ only in the title and the
                // bundled asset HTML file.
                ARouter.getInstance().build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "用户协议")
                        .withString("webUrl", "file:///android_asset/user_protocol.html")
                        .navigation();
            }
        };
        //隐私协议
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#409EFF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "隐私政策")
                        .withString("webUrl", "file:///android_asset/privacy_protocol.html")
                        .navigation();
            }
        };

        // Characters 0 to 6 are the lead text, 7..13 covers 《用户协议》 (six characters with brackets)
        // and 13..19 covers 《隐私政策》 to the end; changing the sentence means recomputing both
        // ranges.
        msp.setSpan(userProtocol, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(protocolSpan, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // clicks do nothing.
        accountLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        accountLoginProtocol.setText(msp);
    }

    /**
     * Nothing is deferred to lazy loading; the page is fully set up in onCreateView.
     */
    @Override
    protected void lazyload() {

    }


}
