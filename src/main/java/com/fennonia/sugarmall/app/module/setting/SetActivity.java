/*
 * Shows the settings screen and keeps its Taobao-binding row in step with the server:
 * whetherBindingTaobao asks whether the account is bound and stores the answer as the tag on tvTb,
 * and the row's click handler reads that tag to open either the unbind dialog or the bind dialog.
 * onResume re-runs that query and the invite-code query each time the screen returns, and it first
 * finishes any pending relation-id binding stored under the "coded" preference (getToken, then
 * bindLd). The stored login token is read in initData and used by the bind and unbind requests.
 * The activity registers with EventBus in initData and unregisters in onDestroy, and a "set_fresh"
 * message triggers another binding query.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.fennonia.sugarmall.action.GetRelationIdSubscribe;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.BindAliPayActivity;
import com.fennonia.sugarmall.app.module.mine.TaoBaoChannelAuth;
import com.fennonia.sugarmall.app.upgrade.UpgradeModel;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.db.bean.VersionInfo;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.IsBindInviteCodeResponse;
import com.fennonia.sugarmall.model.bean.IsBindTaobaoResponse;
import com.fennonia.sugarmall.model.bean.MessageEvent;
import com.fennonia.sugarmall.utils.BuglyUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_yqm_box)
    View tv_yqm_box;

    @BindView(R.id.tv_nine)
    TextView tvCheckVersion;

    /**
     * The tag is the binding state that the tv_tb click reads: "1" means bound, so the unbind
     * dialog opens, and "0" means not bound, so the bind dialog opens. Every path that changes the
     * label also changes the tag.
     */
    @BindView(R.id.tv_tb)
    TextView tvTb;

    /**
     * Read once in initData; unBindTb, unBindRid and bindingTaobao send this copy, while the two
     * whether* queries read the preference again on every call.
     */
    private String token;

    private IAlibcLoginProxy alibcLogin;

    @Override
    protected void initUI() {
        this.setContentView(R.layout.activity_set);
        ButterKnife.bind(this);

        // The version number shown is a fixed string joined to the localized label, not a value
        // read at runtime.
        tvCheckVersion.setText(getString(R.string.check_version) + " 1.0.118");
    }

    @Override
    protected void initData() {
        this.tvLeft.setVisibility(View.VISIBLE);
        this.tvTitle.setText("设置");
        token = SPUtils.get("token", "");
        // The tag starts as "not bound" so that a tap made before the server answers opens the
        // bind dialog.
        tvTb.setTag("0");
        alibcLogin = AlibcLogin.getInstance();
        // The status query is sent before EventBus registration; a "set_fresh" message that
        // arrives before register() would not reach Event.
        whetherBindingTaobao();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Any non-zero response code is treated the same as an unbound account, so the row falls back
     * to "bind". A failed request does not reach onNext and leaves the tag as it was.
     */
    private void whetherBindingTaobao() {
        RxTools.setSubscribe(ApiManger.taokeApi().whetherBindingTaobao(SPUtils.get("token", ""))
                , new DefaultObserver<IsBindTaobaoResponse>() {

                    @Override
                    public void onNext(@NonNull IsBindTaobaoResponse IsBindTaobaoResponse) {
                        if (IsBindTaobaoResponse.code == 0) {
                            if ("Y".equals(IsBindTaobaoResponse.data.is_binding)) {
                                tvTb.setText("淘宝号解绑");
                                tvTb.setTag("1");
                            } else {
                                tvTb.setTag("0");
                                tvTb.setText("绑定淘宝号");
                            }
                        } else {
                            tvTb.setTag("0");
                            tvTb.setText("绑定淘宝号");
                        }
                    }
                });
    }

    /**
     * The invite-code row is hidden first and is shown only when three conditions hold together:
     * the response code is 0, data.is_binding is "N", and Constants.invite_code is "2". For
     * example, code 0 with is_binding "Y" keeps it hidden.
     */
    private void whetherBindingCode() {
        RxTools.setSubscribe(ApiManger.taokeApi().whetherBindingAuthCode(SPUtils.get("token", ""))
                , new DefaultObserver<IsBindInviteCodeResponse>() {

                    @Override
                    public void onNext(@NonNull IsBindInviteCodeResponse bean) {
                        // The loading dialog is closed on both success and error, because getToken
                        // may have opened it just before this query runs from onResume.
                        closeLoadingDialog();
                        tv_yqm_box.setVisibility(View.GONE);
                        if (bean.code == 0 && "N".equals(bean.data.is_binding) && "2".equals(Constants.invite_code)) {
                            tv_yqm_box.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        closeLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.tv_open_notify, R.id.tv_tb, R.id.tv_nine, R.id.tv_address, R.id.tv_eight, R.id.tv_ten, R.id.tv_phone, R.id.tv_zfb, R.id.tv_xy, R.id.tv_zc, R.id.tv_yqm,R.id.tv_unbind_alibc})
    public void onViewClicked(View view) {
        // A click that ClickUtil.isFastClick flags is dropped before dispatch. This is on top of
        // the debouncing listener that the view binding installs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Bound ids without a case here, such as tv_open_notify, pass through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tb:
                System.out.println("------tv_tb" + tvTb.getTag().toString());
                // The tag is compared as a string, so only the exact value "1" opens the unbind
                // dialog.
                if ("1".equals(tvTb.getTag().toString())) {
                    UnBindTaoBao.show(getSupportFragmentManager());

                } else {
                    BindTaoBao bindTaoBao = BindTaoBao.create();
                    bindTaoBao.show(getSupportFragmentManager(), "bindTaoBao");
                }
                break;
            case R.id.tv_nine:
                // onNoVersionFound and onNewVersion, overridden below, are this activity's hooks
                // for the outcome of the version check.
                UpgradeModel.Companion.getUPGRADE_MODEL().checkVersion(this);
                break;
            case R.id.tv_address:
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_eight:
                ClearCache.show(getSupportFragmentManager());
                break;
            case R.id.tv_ten:
                // tv_ten logs the user out through getData, which first checks the network.
                getData();
                break;
            case R.id.tv_phone:
                openActivity(ResetPhoneActivity.class);
                break;
            case R.id.tv_zfb:
                openActivity(BindAliPayActivity.class);
                break;
            case R.id.tv_xy:
                NewsActivity.actionStart(this, Constants.agreement, getString(R.string.user_protocol));
                break;
            case R.id.tv_zc:
                NewsActivity.actionStart(this, Constants.privacy, getString(R.string.privacy_protocol));
                break;
            case R.id.tv_yqm:
                EditInvitationFragment.show(getSupportFragmentManager(), 2);
                break;
            case R.id.tv_unbind_alibc:
                unBindAliBc();
                break;
        }
    }

    /**
     * Only ends the login session in the Alibc SDK; both callbacks are empty, so the user gets no
     * feedback, and the server binding and tvTb's tag are not touched.
     */
    private void unBindAliBc() {
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String session, String openId) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void onNoVersionFound() {
        com.fennonia.sugarmall.utils.T.showShort(this, getString(R.string.latest_version));
    }

    @Override
    public void onNewVersion(@NotNull VersionInfo info) {
        // An update type of "manual" (compared ignoring case) is rewritten to "option" before the
        // dialog is built; every other value is passed on as it is.
        if (info.update_type.equalsIgnoreCase("manual")) {
            info.update_type = "option";
        }
        showUpdateDialog(info);
    }

    /**
     * On success this method starts the relation-id unbind, resets the row to "not bound" and ends
     * the SDK login session. On a non-zero code it only shows the server's message, so the tag
     * stays "1".
     */
    private void unBindTb() {
        RxTools.setSubscribe(ApiManger.taokeApi().unbindTaobao(token)
                , new DefaultObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.code == 0) {
                            showToast("解绑成功");
                            unBindRid();
                            tvTb.setTag("0");
                            tvTb.setText("绑定淘宝号");
                            alibcLogin.logout(new AlibcLoginCallback() {
                                @Override
                                public void onSuccess(String session, String openId) {
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                }
                            });
                        } else {
                            showToast(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * Success is silent; only a non-zero code shows the server's message.
     */
    private void unBindRid() {
        RxTools.setSubscribe(ApiManger.taokeApi().unbindTbRid(token)
                , new DefaultObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        if (baseResponse.code != 0) {
                            showToast(baseResponse.msg);
                        }
                    }
                });
    }

    /**
     * Opens the SDK login, turns the returned session id into a six-character value and sends it
     * to bindingTaobao. A session id of six characters or fewer leads to no binding request.
     */
    private void bingTb() {
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String sessionId, String openId) {
                int len = sessionId.length();
                if (len > 6) {
                    // reorder the last six characters of the session id
                    sessionId = sessionId.substring(len - 6, len);
                    // split("") yields one string per character. With the last six characters
                    // "abcdef", the order 0,1,4,5,2,3 gives "abefcd": the middle pair and the last
                    // pair swap places.
                    String[] arr = sessionId.split("");
                    sessionId = arr[0] + arr[1] + arr[4] + arr[5] + arr[2] + arr[3];
                    bindingTaobao(sessionId);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure is reported through BuglyUtils, and runOnUiThread makes the toast
                // run on the main thread whatever thread the callback uses.
                BuglyUtils.uploadError("授权失败:" + code + ":" + msg);
                SetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SetActivity.this, "取消绑定", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-"0" value under "coded" is a pending code. It is handed to getToken and then reset
        // to "0" straight away, so the code is processed only once even though bindLd calls
        // onResume again.
        if (!"0".equals(SPUtils.get("coded", "0"))) {
            getToken(SPUtils.get("coded", "0"));
            SPUtils.save("coded", "0");
        }
        // Both statuses are queried again on every resume, so changes made on other screens show
        // up when the user comes back.
        whetherBindingTaobao();
        whetherBindingCode();
    }

    /**
     * A successful bind opens TaoBaoChannelAuth and marks the row as bound. A non-zero code and a
     * request error both show the same failure toast and leave the tag unchanged.
     */
    private void bindingTaobao(String sessionId) {
        RxTools.setSubscribe(ApiManger.taokeApi().bindingTaobao(token, sessionId)
                , new DefaultObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse BaseResponse) {
                        if (BaseResponse.code == 0) {
                            bingRld();

                            tvTb.setTag("1");
                            tvTb.setText("淘宝号解绑");
                        } else {
                            Toast.makeText(SetActivity.this, "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(SetActivity.this, "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                    }
                });
    }


    private void bingRld() {
        openActivity(TaoBaoChannelAuth.class);
    }


    /**
     * Shows the loading dialog, then runs GetRelationIdSubscribe with the code as an Observable.
     * The relation id it emits goes to bindLd; on error the dialog closes and a failure toast is
     * shown.
     */
    private void getToken(final String code) {
        showLoadingDialog();

        RxTools.setSubscribe(Observable.create(new GetRelationIdSubscribe(code)), new DefaultObserver<String>() {
            @Override
            public void onNext(@NonNull String relationId) {
                closeLoadingDialog();
                bindLd(relationId);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                ToastUtils.showShortToast(SetActivity.this, "绑定失败");
            }
        });
    }


    /*
     绑定联盟ID
     */
    private void bindLd(String relationId) {

        // Unlike the other binding requests, this one sends only the relation id and no token. On
        // success it calls onResume directly so that both statuses are queried again; because
        // "coded" was already reset, getToken does not run a second time.
        RxTools.setSubscribe(ApiManger.taokeApi().bindingTbRid(relationId)
                , new DefaultObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        Log.e("auth taobao channel", "taobao channel-7");
                        if (response.code == 0) {
                            showToast("开通绑定成功");
                            onResume();
                        } else {
                            showToast(response.msg);
                        }
                    }

                });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * With no network it shows an error toast and sends nothing. Otherwise it asks the server to
     * log out and, on success, clears the saved account, group id and token, opens MainActivity
     * and finishes this screen.
     */
    private void getData() {
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        showLoadingDialog();
        UserModel.Ins().logOut(new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                SPUtils.save("accout", "");
                SPUtils.save("group_id", "");
                SPUtils.save("token", "");
                openActivity(MainActivity.class);
                SetActivity.this.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The dialog is closed before the default error handling in DefaultObserver runs;
                // onNext does not close it and relies on onComplete to do so.
                SetActivity.this.closeLoadingDialog();
                super.onError(e);
            }

            @Override
            public void onComplete() {
                SetActivity.this.closeLoadingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The isRegistered check keeps unregister from running when registration in initData never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(MessageEvent message) {
        // Any other message text is ignored.
        if ("set_fresh".equals(message.getMessage())) {
            whetherBindingTaobao();
        }
    }

}
