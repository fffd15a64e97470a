package com.fennonia.sugarmall.app.module.goods.vip;

import android.text.TextUtils;

import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTyLinkResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

/**
 * "团油" (fuel discounts): asks TaoKe for the user's fuel page (Ty getTyLink with the token and the
 * phone) and shows it in the web page screen; on failure only the server's message is shown.
 */
public class TuanYouActivity extends WebViewActivity {

    @Override
    protected void initData() {
        tvTitle.setText("团油");
        RxTools.setSubscribe(ApiManger.taokeApi().getTyLink(SPUtils.get("token", ""), SPUtils.get("phone", "")),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetTyLinkResponse>() {
                    @Override
                    public void onNext(GetTyLinkResponse response) {
                        if (response.isSuccess() && response.data != null && !TextUtils.isEmpty(response.data.ty_link)) {
                            webView.loadUrl(response.data.ty_link);
                        } else {
                            showToast(response.msg);
                        }
                    }
                });
    }
}
