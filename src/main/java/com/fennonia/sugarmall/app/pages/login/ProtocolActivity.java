/*
 * Displays the privacy agreement in a WebView sized to leave room for the button row, and ignores
 * the back key until the user decides. Accepting initialises the privacy-dependent SDKs, stores
 * both consent flags and closes the page. Declining opens a confirmation dialog instead. Script in
 * the loaded page reaches the nested JsInterface under the name "obj" to open the full user
 * agreement or privacy policy pages.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.pages.dialog.DialogCommonFragment;
import com.fennonia.sugarmall.utils.SPUtils;

@Route(path = "/app/ProtocolActivity")
public class ProtocolActivity extends AppCompatActivity {

    @BindView(R.id.protocolWeb)
    WebView webView;
    @BindView(R.id.protocolBtnBox)
    LinearLayout protocolBtnBox;
    @BindView(R.id.protocolNotAccess)
    RoundTextView protocolNotAccess;
    @BindView(R.id.protocolAccess)
    RoundTextView protocolAccess;

    private TelephonyManager telephonyManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.protocol);
        ButterKnife.bind(this);

        //获取窗口管理器
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        //获取屏幕高度
        int screenHeight = outMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  webView.getLayoutParams();
        // Height is the screen height minus 122 dp converted to pixels and rounded: at density 3
        // on a 2340-pixel screen, 122 × 3 + 0.5 = 366.5 truncates to 366, which gives 1974 pixels.
        layoutParams.height = screenHeight-(int)(getApplicationContext().getResources().getDisplayMetrics().density * 122 +0.5f);
        // JavaScript must be enabled for the page to call the "obj" bridge, and the bridge is
        // registered before loadUrl because an added interface only becomes visible to pages
        // loaded afterwards.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(),"obj");
        webView.setLayoutParams(layoutParams);
        webView.loadUrl("file:///android_asset/protocol.html");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.protocolAccess, R.id.protocolNotAccess})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.protocolAccess:

                SdkHandler sdkHandler = new SdkHandler();
                // The SDKs are initialised before the flags are saved. "sdkInit" is stored as the
                // string "1", while ACCESS_PROTOCOL is stored as a boolean, so code that reads
                // them must use matching types.
                sdkHandler.initPrivacySdk(getApplication());
                SPUtils.save("sdkInit", "1");
                SPUtils.save("ACCESS_PROTOCOL", true);
                finish();
                break;
            case R.id.protocolNotAccess:
                String alertTitle = "提示";
                String alertContent = "很抱歉，您需要同意此页面中的用户隐私政策";
                String btnStr1 = "残忍离开";
                String btnStr2 = "同意并进入";
                // Declining neither saves a flag nor closes the page; it only shows the dialog
                // with its leave and agree-and-enter buttons.
                DialogCommonFragment dialogCommonFragment =
                        new DialogCommonFragment(alertTitle, alertContent, btnStr1, btnStr2);
                dialogCommonFragment.show(this.getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this page from ActivityStack's tracking once it is destroyed.
        ActivityStack.remove(this);
    }

    /**
     * Reports whether notifications are currently enabled for the app, as
     * NotificationManagerCompat sees them for the given context.
     */
    public boolean canShowNotification(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    public class JsInterface{
        /**
         * Page script calls this as obj.startActivity(type), and it runs on a WebView background
         * thread rather than the main thread. Only "user_protocol" and "privacy_protocol" open a
         * page; any other type is ignored.
         */
        @JavascriptInterface
        public void startActivity(String type){
           switch (type){
               case "user_protocol":
                   ARouter.getInstance()
                           .build("/app/ProtocolWebPageActivity")
                           .withString("topTitleStr", "用户协议")
                           .withString("webUrl", "file:///android_asset/user_protocol.html")
                           .navigation();
                   break;
               case "privacy_protocol":
                   ARouter.getInstance()
                           .build("/app/ProtocolWebPageActivity")
                           .withString("topTitleStr", "隐私政策")
                           .withString("webUrl", "file:///android_asset/privacy_protocol.html")
                           .navigation();
                   break;
           }
        }
    }

    @Override
    public void onBackPressed() {
    }
}
