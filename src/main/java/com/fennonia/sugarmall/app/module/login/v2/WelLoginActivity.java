/*
 * Runs the login screen's WeChat sign-in and links to phone login, registration and the legal
 * texts. The WeChat path matches WelActivity step by step: a shared authorization request is sent,
 * onResume consumes the code stored under wx_code, getOpenId exchanges it for an openid and access
 * token, checkIsBind asks the backend whether the openid has an account, and an account with no
 * binding is offered BindPhoneActivity with its nickname and avatar. Both screens read and clear
 * the same wx_code key and write the same token, uid and is keys. Unlike WelActivity, this screen
 * makes the status bar transparent and lays its content under it.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DialogHolder;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpUtils;
import com.fennonia.sugarmall.model.bean.BindInfo;
import com.fennonia.sugarmall.model.bean.IsBindResponse;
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

public class WelLoginActivity extends BaseActivity {

    /**
     * WeChat request built once in initData and reused on each tap of the WeChat button; it is
     * null until initData has run.
     */
    private SendAuth.Req req;
    private Tencent tencent;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        ParallaxHelper.disableParallaxBack(this);

        if (Build.VERSION.SDK_INT >= 21) { // 如果大于等于安卓5.0采取全屏
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the layout extend under the
            // status bar. LIGHT_STATUS_BAR asks for dark status icons, but it only takes effect
            // from API 23, so on API 21 and 22 the icons stay light.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the setStatusBarColor call on
            // the next line to have any effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置状态栏的颜色
        }
    }

    @Override
    protected void initData() {

        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds is appended, so 123456 gives "hkx123456".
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
            T.showShort(WelLoginActivity.this, "取消微信登录");
        } else if (!"".equals(SPUtils.get("wx_code", ""))) {
            // Any other non-empty value is taken as an authorization code.
            getOpenId(SPUtils.get("wx_code", ""));
        }
        // Cleared on every resume so each code or cancel marker is acted on once; otherwise later
        // resumes would exchange the same code again.
        SPUtils.save("wx_code", "");
    }

    /**
     * Exchanges the authorization code at WeChat's oauth2/access_token endpoint and passes openid
     * and access_token on to checkIsBind. Transport errors, error bodies and parse errors all show
     * the same message with no retry.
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
                // An error reply can come through onSuccess, so any body containing the text
                // errcode, such as {"errcode":1}, is rejected before parsing.
                if (responseString.contains("errcode")) {
                    T.showShort(WelLoginActivity.this, "授权失败");
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseString);
                    // getString throws if openid or access_token is missing, and the catch turns
                    // that into the failure message.
                    checkIsBind(jsonObject.getString("openid"), jsonObject.getString("access_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(WelLoginActivity.this, "授权失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                T.showShort(WelLoginActivity.this, "授权失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

        });
    }

    /**
     * Asks the backend through isBindThirdParty, with type "wx", whether this openid has an
     * account. Code 0 stores the token and uid from data and closes the screen, and any other code
     * moves on to fetching the WeChat profile. The loading dialog is closed on both the result
     * path and the error path.
     */
    private void checkIsBind(String openId, String access_token) {

        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().isBindThirdParty("wx", openId), new DefaultObserver<BindInfo>() {
            @Override
            public void onNext(@NonNull BindInfo isBindResponse) {
                closeLoadingDialog();
                if (isBindResponse.code == 0) {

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
                // Backend errors show "登录失败" here, while the WeChat steps show "授权失败".
                T.showShort(WelLoginActivity.this, "登录失败");
            }
        });
    }

    /**
     * Fetches the nickname and avatar and offers a dialog whose confirm action starts
     * BindPhoneActivity with the extras type, openid, name and avatar. The type value decides
     * which provider is queried.
     */
    private void getAvatarInfo(final String type, final String openId, final String accessToken) {
        if ("qq".equals(type)) {


            UserInfo mUserInfo = new UserInfo(this, tencent.getQQToken());
            mUserInfo.getUserInfo(new IUiListener() {
                                      @Override
                                      public void onComplete(Object o) {
                                          JSONObject json = (JSONObject) o;
                                          // optString gives an empty string for a missing key, so
                                          // the dialog still appears, with empty name or avatar.
                                          String name = json.optString("nickname");
                                          String avatar = json.optString("figureurl_qq_2");

                                          showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), new DialogHolder.onClickListener() {
                                              @Override
                                              public void onClickSure() {
                                                  Intent intent = new Intent(WelLoginActivity.this, BindPhoneActivity.class);
                                                  intent.putExtra("type", type);
                                                  intent.putExtra("openid", openId);
                                                  intent.putExtra("name", name);
                                                  intent.putExtra("avatar", avatar);
                                                  startActivity(intent);
                                              }
                                          }, "去绑定");

                                      }

                                      // QQ errors, cancellation and warnings produce no message
                                      // and no dialog.
                                      @Override
                                      public void onError(UiError uiError) {

                                      }

                                      @Override
                                      public void onCancel() {

                                      }


                                      @Override
                                      public void onWarning(int code) {

                                      }
                                  }

            );

        } else {
            // Uses the token and openid obtained in getOpenId.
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
                        T.showShort(WelLoginActivity.this, "授权失败");
                        return;
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseString);
                        // getString throws on a missing nickname or headimgurl, so that reply
                        // shows the failure message instead of the dialog.
                        String name = jsonObject.getString("nickname");
                        String avatar = jsonObject.getString("headimgurl");

                        showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), new DialogHolder.onClickListener() {
                            @Override
                            public void onClickSure() {
                                Intent intent = new Intent(WelLoginActivity.this, BindPhoneActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("openid", openId);
                                intent.putExtra("name", name);
                                intent.putExtra("avatar", avatar);
                                startActivity(intent);
                            }
                        }, "去绑定");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(WelLoginActivity.this, "授权失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable throwable) {
                    T.showShort(WelLoginActivity.this, "授权失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }


            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.v2_tv_reg, R.id.v2_tv_phonelogin, R.id.v2_tv_shengming, R.id.v2_tv_wechat, R.id.v2_tv_xieyi})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.v2_tv_reg:
                openActivity(RegisterActivity.class);
                break;
            case R.id.v2_tv_phonelogin:
                openActivity(LoginActivity.class);

                break;
            case R.id.v2_tv_shengming:
                // The titles here are literal strings, while WelActivity takes the titles for the
                // same two pages from string resources.
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_wechat:
                PackageManager packageManager = getPackageManager();
                // A null launch intent for com.tencent.mm is taken to mean WeChat is missing, so
                // no request is sent.
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                if (intent == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // Does not wait for a result; this screen picks up the outcome only in onResume,
                // through wx_code.
                SdkHandler.Companion.getWxapi().sendReq(req);
                break;

        }
    }


}
