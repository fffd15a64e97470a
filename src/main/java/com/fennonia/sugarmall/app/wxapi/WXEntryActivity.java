/*
 * Receives WeChat SDK callbacks and turns a successful authorization code into either an
 * account-binding request or a login. Both onCreate and onNewIntent pass the incoming intent to
 * the shared WeChat API, which calls back into onResp. The authCode field remembers the last code
 * handled, so the same code is not sent to the server twice. When binding succeeds, the result is
 * broadcast on the default EventBus as an IsBindWx event.
 */
package com.fennonia.sugarmall.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennonia.sugarmall.EventBus.IsBindWx;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.BindWxRequest;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import io.reactivex.rxjava3.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    // response type of a SendAuth (login / bind) request
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    /**
     * Taken from SdkHandler in onCreate and reused for every later intent. It must be set before
     * onNewIntent runs.
     */
    private IWXAPI api;

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    private boolean wxLoginHasResponse = false;
    /**
     * Last authorization code handled. It starts empty, and a bind is only sent while it is still
     * empty.
     */
    private String authCode = "";
    /**
     * Turns server responses and errors into user feedback. Created in onCreate, so doBindWxHttp
     * depends on onCreate having run.
     */
    private CheckResStatus checkResStatus;  //异常类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = SdkHandler.Companion.getWxapi();
        api.handleIntent(getIntent(), this);
        checkResStatus = new CheckResStatus(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest callback, not the one
        // that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Success is handled only for SendAuth responses. Denial and cancel are ignored here. Any
        // other error code shows a toast and closes the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //正真授权返回ERR_OK
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    String code = ((SendAuth.Resp) resp).code;
                    String returnState = ((SendAuth.Resp) resp).state;
                    // The state string set on the original request tells a bind apart from a
                    // login. A code equal to authCode is skipped in both branches.
                    if (returnState.equals("wechat_sdk_bind") && !code.equals(authCode)) {//微信绑定
                        // Within one activity instance, only the first bind code is ever sent. A
                        // later, different bind code fails this check and is dropped.
                        if (authCode.equals("")) {
                            authCode = code;
                            doBindWxHttp(code);
                        }
                    } else if (returnState.equals("wechat_sdk_login") && !code.equals(authCode)) {
                        // Unlike binding, a login runs for any code that differs from the previous
                        // one.
                        authCode = code;
                        new UserModel(this).wxLogin(code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                break;
            default:
                T.showShort(getApplicationContext(), "服务器异常，请换用其他登录方式");
                finish();
                break;
        }
    }

    /**
     * 用户确认绑定
     *
     * @param wxCode
     */
    private void doBindWxHttp(String wxCode) {   //微信绑定
        BindWxRequest bindWxRequest = new BindWxRequest(wxCode);
        // Sends the code to the server. The observer runs on whatever thread RxTools schedules it
        // on.
        RxTools.setSubscribe(ApiManger.sugarApi().bindWxInfo(bindWxRequest), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                // Called for every response, before the success check, so error handling also runs
                // on non-200 codes.
                checkResStatus.checkResponse(baseResponse);
                // Only code 200 counts as bound. Any other code shows the server's own msg text.
                if (baseResponse.code == 200) {
                    EventBus.getDefault().post(new IsBindWx(true));
                    T.showShort(getApplicationContext(), "绑定成功");
                } else {
                    T.showShort(getApplicationContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

}
