/*
 * Shows a short interstitial before sending the user to another shopping app. It shows a random
 * reassurance line, a label and icon matched to the type argument and, when given, the rebate
 * amount. A two-second CountDownTimer then dismisses the dialog and opens jumpUrl. The "taobao"
 * type goes through AlibcTrade.openByUrl and the "jd" type through the Kepler web view service.
 * Any other type uses an ACTION_VIEW intent when its package is installed, or otherwise a chooser
 * over a market details link. The close view and onDestroyView both cancel the timer, so no jump
 * follows a close.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.CheckInstallApp;
import com.fennonia.sugarmall.utils.BuglyUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;

public class DialogDownloadAppFragment extends DialogFragment {
    @BindView(R.id.dialogDownloadClose)
    LinearLayout dialogDownloadClose;
    @BindView(R.id.dialogDownloadTag)
    TextView dialogDownloadTag;
    @BindView(R.id.dialogDownloadAppTitle)
    TextView dialogDownloadAppTitle;
    @BindView(R.id.dialogDownloadAppTargetIcon)
    ImageView dialogDownloadAppTargetIcon;
    @BindView(R.id.dialogDownloadAppRebate)
    TextView dialogDownloadAppRebate;
    /**
     * These are filled from the arguments in onCreateView before the timer starts, and onFinish
     * reads type and jumpUrl.
     */
    private String type;
    private String rebate;
    private String jumpUrl;

    public DialogDownloadAppFragment() {
    }

    public DialogDownloadAppFragment(String type, String rebate, String jumpUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("rebate", rebate);
        arguments.putString("jumpUrl", jumpUrl);
        setArguments(arguments);
    }

    /**
     * Created and started in onCreateView; onDestroyView and the close click both call cancel on
     * it.
     */
    private  TimeCountDow timeCountDow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_app, container, false);
        ButterKnife.bind(this, view);
        type = requireArguments().getString("type");
        rebate = requireArguments().getString("rebate");
        jumpUrl = requireArguments().getString("jumpUrl");
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        }
        String[] titleList = {
            "确认收货即可返利",
            "余额满1元即可提现",
            "每月25号余额到账",
            "下单1分钟内跟踪到订单",
        };

        // nextInt(4) returns 0 to 3, one index per entry of titleList. Adding or removing a line
        // means changing this bound too.
        int i = new Random().nextInt(4);
        String title = titleList[i];
        dialogDownloadAppTitle.setText(title);

        // These defaults stay when type matches no case: an empty label and the empty icon.
        int tagIcon = R.mipmap.empty;
        String tagTitle = "";
        // type must be non-null, because a switch on a null String throws NullPointerException.
        // Its keys should match those in onFinish so that the label agrees with the jump.
        switch (type) {
            case "vip": // 唯品会
                tagTitle = "跳转到唯品会";
                tagIcon = R.mipmap.icon_home_vip;
                break;
            case "pdd": // 拼多多
                tagTitle = "跳转到拼多多";
                tagIcon = R.mipmap.sugar_icon_pdd2x;
                break;
            case "taobao":
                tagTitle = "跳转到淘宝";
                tagIcon = R.mipmap.bind_tb;
                break;
            case "mt":
                tagTitle = "跳转到美团";
                tagIcon = R.mipmap.icon_small_mt_waimai;
                break;
            case "jd":
                tagTitle = "跳转到京东";
                tagIcon = R.mipmap.sugar_icon_jd2x;
                break;
        }
        dialogDownloadTag.setText(tagTitle);
        dialogDownloadAppTargetIcon.setImageResource(tagIcon);

        // A null or empty rebate leaves the layout's own text. Otherwise a currency sign is
        // prefixed, so "3.5" is shown as "¥3.5".
        if (rebate != null && !rebate.equals("")) {
            dialogDownloadAppRebate.setText("¥" + rebate);
        }

        // 2 * 1000 ms with a 1000 ms interval gives a two-second wait. onTick does nothing, so
        // only onFinish has an effect.
        timeCountDow = new TimeCountDow(2 * 1000, 1000);
        timeCountDow.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing by back or an outside touch stops the jump too.
        timeCountDow.cancel();
    }

    /**
     * Cancelling before dismiss keeps onFinish from firing after the user has chosen to close.
     */
    @OnClick(R.id.dialogDownloadClose)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.dialogDownloadClose:
                timeCountDow.cancel();
                dismiss();
                break;
        }
    }

    /**
     * An inner, non-static class, so onFinish can read type and jumpUrl and call dismiss on the
     * enclosing fragment.
     */
    class TimeCountDow extends CountDownTimer {

        public TimeCountDow(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() { // 倒计时结束进行跳转
            // dismiss runs first, so the dialog is closed before the other app or the chooser
            // opens.
            dismiss();
            Uri uri;
            String pkg = "";
            Intent marketIntent;
            // pkg and the market uri are chosen together for each type. A type outside these cases
            // leaves pkg empty and uri null.
            switch (type) {
                case "vip": // 唯品会
                    pkg = "com.achievo.vipshop";
                    uri = Uri.parse("market://details?id=" + "com.achievo.vipshop");
                    break;
                case "mt":
                    pkg = "com.sankuai.meituan";
                    uri = Uri.parse("market://details?id=" + "com.sankuai.meituan");
                    break;
                case "pdd": // 拼多多
                    pkg = "com.xunmeng.pinduoduo";
                    uri = Uri.parse("market://details?id=" + "com.xunmeng.pinduoduo");
                    break;
                case "taobao":
                    pkg = "com.taobao.taobao";
                    uri = Uri.parse("market://details?id=" + "com.taobao.taobao");
                    break;
                case "jd": // 京东
                    pkg = "com.jingdong.app.mall";
                    uri = Uri.parse("market://details?id=" + "com.jingdong.app.mall");
                    break;
                default:
                    uri = null;
                    break;
            }
            // The "taobao" and "jd" types skip the install check and hand jumpUrl to their SDKs;
            // pkg and uri are used only in the last branch.
            if (type.equals("taobao")) { // 淘宝
                openTabaoUrl();
            } else if (type.equals("jd")) { // 京东
                try {
                    // A JSONException from this call is only printed; the dialog is already
                    // dismissed and no other jump is tried.
                    KeplerApiManager.getWebViewService().openJDUrlPage(jumpUrl, new KeplerAttachParameter(), getContext(), null, 2000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // When the package is installed, jumpUrl is opened with ACTION_VIEW, so the system
                // picks the activity that handles that link.
                if (CheckInstallApp.isInstallApp(getContext(), pkg)) {
                    Uri taoBaoUri = Uri.parse(jumpUrl);
                    // 传入Intent参数
                    Intent intent = new Intent(Intent.ACTION_VIEW, taoBaoUri);
                    // 跳转到对应App的商品页
                    getContext().startActivity(intent);
                } else {
                    // 未安装时跳转到应用市场
                    marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // The chooser's title is a prompt asking the user to download the app first,
                    // and it lets the user pick among the apps that handle the market link.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(marketIntent, "您还未下载该应用，请先下载"));
                }
            }
        }
    }

    /**
     * Only prints whether the Kepler login started from mHandler succeeded or failed; no page is
     * opened afterwards.
     */
    private final LoginListener mLoginListener = new LoginListener() {
        @Override
        public void authSuccess() {
            System.out.println("`````LoginListener授权成功");
        }

        @Override
        public void authFailed(int i) {
            System.out.println("`````LoginListener授权失败");
        }
    };

    /**
     * Handles messages whose what is 1 and whose obj is "login" or "unlogin". The first opens
     * jumpUrl in the Kepler item detail page, and the second starts the Kepler login with
     * mLoginListener. A Handler built with the no-argument constructor uses the looper of the
     * thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (msg.obj.equals("login")) {
                    KeplerApiManager.getWebViewService().openItemDetailsWebViewPage(jumpUrl, new KeplerAttachParameter());
                } else if (msg.obj.equals("unlogin")) { //用户未登录
                    KeplerApiManager.getWebViewService().login(getActivity(), mLoginListener); //登录接口
                }
            }
        }
    };

    /**
     * Turns the login-state callback into a message: onDateCall leads to "login" and onErrCall to
     * "unlogin". Each callback posts a Runnable that then sends the message, so the result reaches
     * mHandler's thread before handleMessage runs. Both callbacks return false.
     */
    private void checkJdLoginStatus() {
        // 检查京东登录状态，结果交给 mHandler 处理
        KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
            @Override
            public boolean onDateCall(int i, String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.obj = "login";
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                });
                return false;
            }

            @Override
            public boolean onErrCall(int i, String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.obj = "unlogin";
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                });
                return false;
            }
        });
    }

    private void openTabaoUrl() {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("alisdk://");
        new HashMap<>();
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        AlibcTradeCallback alibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                //打开电商组件，用户操作中错误信息回调。
                BuglyUtils.uploadError("i--" + errCode + "--" + errMsg);
            }

            @Override
            public void onSuccess(int code, Object result) {
            }
        };
        AlibcTrade.openByUrl(getContext()
            , jumpUrl
            , alibcShowParams
            , alibcTaokeParams
            , null
            , alibcTradeCallback);

    }
}
