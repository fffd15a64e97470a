/*
 * Runs the welcome screen's WeChat sign-in and its links to other login screens and the legal
 * texts. A tap sends a WeChat authorization request built in initData. Each time the screen
 * resumes, it reads the preference key wx_code and, if that holds an authorization code, getOpenId
 * trades the code for an openid and access token. checkIsBind then asks the backend whether that
 * openid already has an account: if it does, the token and uid are stored and the screen closes;
 * if not, getAvatarInfo fetches the nickname and avatar and offers a dialog that opens
 * BindPhoneActivity. A separate phone path, checkRegisterMobPhone followed by actBind, ends with
 * the same preference writes.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.https.HttpUtils;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.BindInfo;
import com.fennonia.sugarmall.model.bean.CheckRegisterResponse;
import com.fennonia.sugarmall.model.bean.IsBindResponse;
import com.fennonia.sugarmall.model.bean.OneKeyLoginBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import cz.msebera.android.httpclient.Header;

import io.reactivex.rxjava3.annotations.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other code can open the screen by path, the same way
 * ViewOnClicked opens "/app/login_main".
 */
@Route(path = "/app/WelActivity")
public class WelActivity extends BaseActivity {

    /**
     * WeChat authorization request built once in initData and reused on every tap of the WeChat
     * button; it is null until initData runs, so initData must run before that button can be used.
     */
    private SendAuth.Req req;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_once_login);
        // Must come after setContentView, because binding looks up the clickable views in the
        // layout that was just set, and a missing view makes the lookup fail.
        ButterKnife.bind(this);
        ParallaxHelper.disableParallaxBack(this);
        hideStatusBar();
    }


    @Override
    protected void initData() {

        req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for profile access, which the later sns/userinfo call in
        // getAvatarInfo needs to read nickname and headimgurl.
        req.scope = "snsapi_userinfo";
        // The state gets the current time in milliseconds appended, so a time of 123456 gives
        // "hkx123456", and two screens built at different moments send different values.
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "cancle" 表示用户取消了微信授权，否则 wx_code 为授权码
        if ("cancle".equals(SPUtils.get("wx_code", ""))) {
            T.showShort(WelActivity.this, getString(R.string.cancel_wechat_login));
        } else if (!"".equals(SPUtils.get("wx_code", ""))) {
            // Any other non-empty value is taken as an authorization code and exchanged. The key
            // is read again for each check rather than held in a local.
            getOpenId(SPUtils.get("wx_code", ""));
        }
        // Cleared on every resume, whatever was found, so a code or cancel marker causes at most
        // one exchange or message; without this, each later resume would reuse a spent code.
        SPUtils.save("wx_code", "");
    }

    /**
     * Exchanges the authorization code at WeChat's oauth2/access_token endpoint and hands openid
     * and access_token to checkIsBind. Every failure path, whether transport, error body or parse
     * error, ends in the same "授权失败" message with no retry.
     */
    private void getOpenId(String wx_code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + wx_code + "&grant_type=authorization_code";
        RequestParams param = new RequestParams();
        HttpUtils.get(url, param, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // An error reply can arrive through onSuccess, so any body containing the text
                // errcode, such as {"errcode":1,"errmsg":"x"}, is rejected before parsing.
                if (responseString.contains("errcode")) {
                    T.showShort(WelActivity.this, "授权失败");
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseString);
                    // getString throws JSONException if openid or access_token is missing, and the
                    // catch below turns that into the failure message.
                    checkIsBind(jsonObject.getString("openid"), jsonObject.getString("access_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(WelActivity.this, "授权失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                T.showShort(WelActivity.this, "授权失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

        });
    }

    /**
     * Asks the backend through isBindThirdParty, with type "wx", whether this openid belongs to an
     * account. Code 0 counts as bound, and any other code is treated as not bound and goes on to
     * the profile fetch. The loading dialog opened here is closed on both the result path and the
     * error path.
     */
    private void checkIsBind(String openId, String access_token) {

        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().isBindThirdParty("wx", openId), new DefaultObserver<BindInfo>() {
            @Override
            public void onNext(@NonNull BindInfo isBindResponse) {
                closeLoadingDialog();
                if (isBindResponse.code == 0) {

                    // Token and uid come from the nested data object and are saved before
                    // finish(), so they are already stored when the screen closes.
                    SPUtils.save("token", isBindResponse.data.token);
                    SPUtils.save("uid", isBindResponse.data.uid);
                    SPUtils.save("is", "1");
                    finish();

                } else {
                    getAvatarInfo("wx", openId, access_token);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                T.showShort(WelActivity.this, "授权失败");
            }
        });
    }

    /**
     * Fetches the nickname and avatar for an account with no binding and offers to bind a phone
     * number. The type argument picks the provider queried and is also passed on as the "type"
     * extra. The dialog's confirm action starts BindPhoneActivity with type, openid, name and
     * avatar.
     */
    private void getAvatarInfo(final String type, final String openId, final String accessToken) {
        if ("qq".equals(type)) {
            Tencent mTencent;
            try {
                // If the QQ SDK instance cannot be created, the method returns without any message
                // or dialog.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
            } catch (Exception e) {
                return;
            }
            UserInfo mUserInfo = new UserInfo(this, mTencent.getQQToken());
            mUserInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // optString returns an empty string for a missing key, so a reply without
                    // nickname or figureurl_qq_2 still reaches the dialog, with empty values.
                    JSONObject json = (JSONObject) o;
                    String name = json.optString("nickname");
                    String avatar = json.optString("figureurl_qq_2");

                    showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), () -> {
                        Intent intent = new Intent(WelActivity.this, BindPhoneActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("openid", openId);
                        intent.putExtra("name", name);
                        intent.putExtra("avatar", avatar);
                        startActivity(intent);
                    }, "去绑定");

                }

                // QQ errors, cancellation and warnings are ignored, so the user sees neither a
                // message nor the dialog.
                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }


                @Override
                public void onWarning(int code) {

                }
            });

        } else {
            // Uses the access token and openid that getOpenId obtained and checkIsBind passed
            // through.
            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
            RequestParams param = new RequestParams();
            HttpUtils.get(url, param, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    if (responseString.contains("errcode")) {
                        T.showShort(WelActivity.this, "授权失败");
                        return;
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                        // Unlike the QQ branch, getString throws when nickname or headimgurl is
                        // missing, so that reply shows the failure message instead of the bind
                        // dialog.
                        String name = jsonObject.getString("nickname");
                        String avatar = jsonObject.getString("headimgurl");

                        showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), () -> {
                            Intent intent = new Intent(WelActivity.this, BindPhoneActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("openid", openId);
                            intent.putExtra("name", name);
                            intent.putExtra("avatar", avatar);
                            startActivity(intent);
                        }, "去绑定");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(WelActivity.this, "授权失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable throwable) {
                    T.showShort(WelActivity.this, "授权失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }
            });

        }
    }

    /**
     * Single handler for every bound view, chosen by view id.
     */
    @OnClick({R.id.img_back, R.id.v2_img_wechat, R.id.v2_tv_oncelogin, R.id.v2_tv_otherlogin,R.id.v2_tv_shengming, R.id.v2_tv_xieyi})
    public void ViewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.v2_img_wechat:
                PackageManager packageManager = getPackageManager();
                // A null launch intent for package com.tencent.mm is taken to mean WeChat is not
                // installed, so no request is sent.
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                if (intent == null) {
                    T.showShort(this, R.string.please_install_wechat);
                    return;
                }
                // sendReq does not wait for a result. This screen reads the outcome only in
                // onResume, from the wx_code preference.
                SdkHandler.Companion.getWxapi().sendReq(req);
                break;
            case R.id.v2_tv_oncelogin:
                ARouter.getInstance().build("/app/login_main").navigation();
                break;
            case R.id.v2_tv_otherlogin:
                openActivity(GetVerifyCodeActivity.class);
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, getString(R.string.user_privacy));
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, getString(R.string.user_protocol));
                break;
        }
    }

    private void preVerify() {
    }


    private void toFastLogin() {
    }

    private void submitPrivacyGrantResult(boolean b) {
    }

    /**
     * Sends a token, operator and access code to the backend's checkRegisterMobPhone. Code 0 saves
     * token and uid and closes the screen. With code 105, an invite_code constant of "1" opens
     * FastRegisterActivity with the returned phone, and any other value calls actBind with the
     * same three values. Any other code shows the server's msg.
     */
    private void checkRegisterMobPhone(String token, String operator, String accessCode) {
        showLoadingDialog();
        // The arguments go in as token, accessCode, operator, which is not this method's own
        // parameter order.
        RxTools.setSubscribe(ApiManger.taokeApi().checkRegisterMobPhone(token, accessCode,operator), new DefaultObserver<CheckRegisterResponse>() {
            @Override
            public void onNext(@NonNull CheckRegisterResponse isBindResponse) {
                closeLoadingDialog();
                if (isBindResponse.code == 0) {
                    SPUtils.save("token", isBindResponse.token);
                    SPUtils.save("uid", isBindResponse.uid);
                    SPUtils.save("is", "1");
                    finish();
                    SPUtils.save("is", "1");
                }else if ( 105 == isBindResponse.code) {
                    if ("1".equals(Constants.invite_code)) {
                        Intent intent = new Intent(WelActivity.this, FastRegisterActivity.class);
                        intent.putExtra("phone", isBindResponse.data.phone);
                        startActivity(intent);
                    } else {
                        actBind(token, operator, accessCode);
                    }

                }else {
                    showToast(isBindResponse.msg);
                }
            }

            // Errors only close the dialog, and no message is shown.
            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * Logs in through HttpEngine.loginMobPhone with the same access code, token and operator.
     * Success here is code 200, not 0 as in the other backend calls in this class.
     */
    private void actBind(String token, String operator, String accessCode) {
        showLoadingDialog(getString(R.string.loging));
        HttpEngine.loginMobPhone(accessCode, token, operator, new DefaultObserver<OneKeyLoginBean>() {
            @Override
            public void onNext(@NonNull OneKeyLoginBean isBindResponse) {
                closeLoadingDialog();
                if (200 == isBindResponse.code) {
                    showToast(getString(R.string.login_success));
                    // group_id and uid are stored as their string forms, so a uid of 42 is saved
                    // as "42". The same values also go into the UserModel user bean.
                    SPUtils.save("group_id", isBindResponse.group_id + "");
                    UserModel.Ins().setUserBean(new UserBean(isBindResponse.uid + "", isBindResponse.group_id + "", isBindResponse.token));
                    SPUtils.save("token", isBindResponse.token);
                    SPUtils.save("uid", String.valueOf(isBindResponse.uid));
                    SPUtils.save("is", "1");
                    finish();
                } else {
                    showToast(isBindResponse.msg);
                }
            }

            // Also closes the dialog when the stream completes. No onError override is given, so
            // errors go to DefaultObserver's own handling.
            @Override
            public void onComplete () {
                closeLoadingDialog();
            }
        });

    }


}
