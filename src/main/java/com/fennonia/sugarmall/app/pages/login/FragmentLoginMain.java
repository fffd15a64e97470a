/*
 * One-key login page driven by the UMVerify SDK. Each onStart builds a token listener and helper
 * in sdkInit, creates the custom auth page config with that helper, then configures the page and
 * requests a login token. The order matters because BaseUIConfig.init takes the helper and
 * oneKeyLogin uses the config. Results arrive in the listener: a success code leads to
 * UserModel.umLogin with the token, while failures close the activity, fall back to the SMS login
 * destination, or open the login container route. navController and activity are captured in
 * onCreateView for those callbacks.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.module.uverify.config.AuthPageConfig;
import com.fennonia.sugarmall.app.module.uverify.config.BaseUIConfig;
import com.fennonia.sugarmall.app.module.uverify.config.Constant;
import com.fennonia.sugarmall.utils.T;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public class FragmentLoginMain extends BaseLazyFragment {

    private FragmentManager fragmentManager;

    private NavHostFragment navigationHost;

    private UMTokenResultListener mTokenResultListener;

    /**
     * Created in sdkInit on each start and passed to BaseUIConfig; onTokenFailed uses it to close
     * the SDK's login page.
     */
    private UMVerifyHelper mPhoneNumberAuthHelper;

    private boolean checkProtocol = false;

    /**
     * Used by the token callbacks to reach the SMS login destination.
     */
    private NavController navController;

    private Activity activity;

    private TextView mTvResult;
    private ProgressDialog mProgressDialog;

    /**
     * Set in onStart; onResume and both token callbacks need it non-null, which holds because
     * onStart precedes onResume.
     */
    private AuthPageConfig mUIConfig;
    private Constant.UI_TYPE mUIType;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The one-key page's own layout: the container's layout would nest another login graph here.
        View view = inflater.inflate(R.layout.login_main, container, false);
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(getActivity(), R.id.navLogin);

        activity = getActivity();


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // sdkInit must run first, because mPhoneNumberAuthHelper is null until it does.
        sdkInit();
        //自定义授权界面
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_XML, getActivity(), mPhoneNumberAuthHelper);
        // Because this runs in onStart, returning to the started state repeats the SDK setup and
        // asks for a new token.
        oneKeyLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the auth page config.
        mUIConfig.onResume();
    }

    @Override
    protected void lazyload() {

    }

    public void protocolClick() {
        SpannableStringBuilder msp = new SpannableStringBuilder();
        // The span offsets below index this string: the first 《 is at 7 and the second 《 is at 15.
        msp.append("我已阅读并同意《Q糖用户协议》《隐私政策》");
        //用户授权协议
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#333333"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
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
                ds.setColor(Color.parseColor("#333333"));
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

        // 7..15 spans the first bracketed title, and 15..20 starts at the second 《.
        msp.setSpan(userProtocol, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(protocolSpan, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void sdkInit() {
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The dialog is hidden before parsing, so it closes even if parsing throws.
                hideLoadingDialog();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    "600001".equals(tokenRet.getCode());
                    // Only code 600000 logs in with the token and releases the config; any other
                    // parsed code leaves the auth page as it is.
                    if ("600000".equals(tokenRet.getCode())) {
                        UserModel userModel = new UserModel(getActivity());
                        userModel.umLogin(tokenRet.getToken());
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    // An unparsable result falls back to the SMS login destination instead of
                    // logging in.
                    e.printStackTrace();
                    navController.navigate(R.id.fragment_sms_login);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                hideLoadingDialog();
                // The SDK login page is closed before the code is examined, whatever the result.
                mPhoneNumberAuthHelper.quitLoginPage();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Code 700000 closes the host activity; any other code shows a network-failure
                    // message and moves to SMS login.
                    if("700000".equals(tokenRet.getCode())){
                        activity.finish();
                    }else{
                        T.showShort(getContext(),"网络异常，一键登录失败，请检查网络");
                        navController.navigate(R.id.fragment_sms_login);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the failure payload itself cannot be parsed, the login container route is
                    // opened instead.
                    ARouter.getInstance().build("/app/ActivityLoginContainer").navigation();
                }
                // Released after the try block, whichever branch ran.
                mUIConfig.release();
            }
        };
        // The helper is obtained with this listener, so token results from it come back through
        // the callbacks above.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(getContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
    }

    private void oneKeyLogin() {
        mUIConfig.configAuthPage();
        // The token is requested with a 5000 timeout only after configAuthPage has set up the
        // page.
        getLoginToken(5000);
    }

    public void getLoginToken(int timeout) {
        // The result is delivered later to mTokenResultListener, not returned here.
        mPhoneNumberAuthHelper.getLoginToken(getContext(), timeout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; any result code other than 1, such as 0, finishes the
        // host activity.
        if (requestCode == 1002 && resultCode != 1) {
            activity.finish();
        }
    }

    @Override
    public void showLoadingDialog(String loadingText) {
        // The dialog is created on first use and reused, so repeated calls update the message of
        // one spinner dialog.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(loadingText);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if no dialog was ever created, so the callbacks can call it
        // unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
