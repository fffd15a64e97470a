/*
 * Stand-in for Umeng share's WeChat callback activity (com.umeng.socialize.weixin, not served):
 * the base of the app's WXEntryActivity. Umeng share is not available here, so there is no share
 * for a WeChat request or response to complete.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
