/*
 * Exposes native functions to web pages through the dsbridge library. One-argument methods return
 * a value to the calling script directly, and methods that take a CompletionHandler answer through
 * handler.complete. Several methods turn a JSON argument into an activity launch: the settings and
 * profile screens, the login screen when no token is stored, or one of many screens chosen by
 * jump. Others return the token, set the title on the hosting JsWebViewActivity, or download
 * images on a background thread. Every launch goes through the Context given to the constructor,
 * and token and jump share the intent field.
 */
package com.fennonia.sugarmall.app.utils.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fennonia.sugarmall.app.module.brands.PinPaiActivity;
import com.fennonia.sugarmall.app.module.commission.CommissionPhbActivity;
import com.fennonia.sugarmall.app.module.goods.BaoYouActivity;
import com.fennonia.sugarmall.app.module.goods.douyin.DouActivity;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.vip.TuanYouActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.guide.NewClassActivity;
import com.fennonia.sugarmall.app.module.leaderboard.PHBActivity;
import com.fennonia.sugarmall.app.module.login.v2.WelActivity;
import com.fennonia.sugarmall.app.module.mine.MyInformationActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.share.MyShareUrlActivity;
import com.fennonia.sugarmall.app.module.setting.SetActivity;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity3;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class NativeBridge {
    /**
     * changeTitle casts this to JsWebViewActivity, so that call works only when the bridge was
     * built with such an activity.
     */
    private Context ctx;
    /**
     * Reassigned just before each use in token and in most jump branches; openSet, openMyInfo and
     * the jump "link" branch use local intents instead.
     */
    private Intent intent;

    public NativeBridge(Context context) {
        ctx = context;
    }

    /**
     * 默认（同步）方法
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        // Synchronous echo: a msg of "hi" returns "hi［syn call］" straight to the script.
        return msg + "［syn call］";
    }

    /**
     * 获取token，未登录时打开登录页
     */
    @JavascriptInterface
    public String token(Object msg) {
        // Reads the stored token, with "" as the default. An empty result opens WelActivity and
        // returns "", so the page has to treat "" as not logged in.
        String token = SPUtils.get("token", "");
        if (TextUtils.isEmpty(token) || token == null) {
            intent = new Intent(ctx, WelActivity.class);
            ctx.startActivity(intent);
            return "";
        }
        return token;
    }

    /**
     * 获取app名称
     */
    @JavascriptInterface
    public String appName(Object msg) {
        JSONObject data = new JSONObject();
        String appName = "Q糖";
        // Always returns the same literal; msg is ignored.
        return appName;
    }

    /**
     * 修改标题
     */
    @JavascriptInterface
    public void changeTitle(Object msg, CompletionHandler handler) {
        // msg must be a JSONObject, or the cast throws uncaught. A missing "title" is only logged,
        // and bridge calls may arrive off the main thread, so the TextView update is posted to the
        // UI thread; either way the handler completes with no value.
        JSONObject data = (JSONObject) msg;
        try {
            String title = data.getString("title");
            ((JsWebViewActivity) ctx).runOnUiThread(() -> ((JsWebViewActivity) ctx).tvTitle.setText(title));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete();
    }

    /**
     * 测试异步方法
     */
    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler handler) {
        // Asynchronous echo: the result goes back through the handler instead of a return value.
        handler.complete(msg + " [ asyn call]");
    }

    /**
     * 返回传入的type
     */
    @JavascriptInterface
    public String testOpen(Object msg) throws JSONException {
        // A missing "type" throws a JSONException out of this method, because it is declared
        // rather than caught.
        JSONObject jsonObject = (JSONObject) msg;
        String type = jsonObject.getString("type");
        return type;
    }

    @JavascriptInterface
    public void openSet(Object msg, CompletionHandler handler) {
        Intent intent = new Intent(ctx, SetActivity.class);
        ctx.startActivity(intent);
        // Completes with true right after the launch request, without waiting for the settings
        // screen.
        handler.complete(true);
    }

    @JavascriptInterface
    public void openMyInfo(Object msg, CompletionHandler handler) {
        Intent intent = new Intent(ctx, MyInformationActivity.class);
        ctx.startActivity(intent);
        handler.complete(true);
    }

    @JavascriptInterface
    public void saveImg(Object msg, CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = (JSONObject) msg;
        // "urls" is read on the calling thread, so a missing key throws before any download thread
        // starts.
        JSONArray jsonArray = jsonObject.getJSONArray("urls");
        Runnable mutiTask = () -> {
            // Downloads run one after another on a single new thread, not in parallel; an error
            // while reading or saving one entry is logged, and the loop moves on to the next
            // index.
            for (int i = 0; i < jsonArray.length(); i++) {
                String img_url = null;
                try {
                    img_url = jsonArray.getString(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                // The random part lies in 100000..999999: Math.random() of 0.5 gives (4.5 + 1) *
                // 100000 = 550000, giving a name of the form <yyyyMMdd>_550000.jpg. Two images
                // saved in the same call can still get the same name.
                String imgName = format.format(new Date()) + "_" + (int) ((Math.random() * 9 + 1) * 100000) + ".jpg";

                try {
                    SavePhoto.downloadLyWithName(img_url, imgName, "", ctx.getApplicationContext());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        };
        Thread mThread2 = new Thread(mutiTask);
        mThread2.start();

        // Completes with true as soon as the thread starts, so true means the downloads were
        // started, not that they finished.
        handler.complete(true);
    }


    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void jump(Object msg, CompletionHandler handler) {
        // "link" and "invitation" are handled directly, and any other type is routed by "id". A
        // missing type, url, title or id throws a JSONException, which is logged, and no screen
        // opens.
        JSONObject obj = (JSONObject) msg;
        try {
            String type = obj.getString("type");
            if ("link".equals(type)) {
                // 跳转链接
                String url = obj.getString("url");
                String title = obj.getString("title");
                // This local Intent hides the field for this branch only.
                Intent intent = new Intent(ctx, WebViewActivity3.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                ctx.startActivity(intent);
            } else if ("invitation".equals(type)) {
                // 邀请有礼
                intent = new Intent(ctx, MyShareUrlActivity.class);
                ctx.startActivity(intent);
            } else {
                String id = obj.getString("id");
                // getString turns a numeric id into text, so 8 and "8" both reach case "8". Ids
                // with no case here, such as "12", open nothing.
                switch (id) {
                    case "1":
                        // BaoYouActivity serves several ids, told apart only by the "type" extra:
                        // ids 1, 2, 3, 4, 5, 7, 9 and 19 send 20, 9, 2, 5, 4, 1, 22 and 23.
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "20");
                        ctx.startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "9");
                        ctx.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "2");
                        ctx.startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "5");
                        ctx.startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "4");
                        ctx.startActivity(intent);
                        break;
                    case "6":
                        // 天猫超市
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫超市");
                        intent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                        ctx.startActivity(intent);
                        break;
                    case "7":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "1");
                        ctx.startActivity(intent);
                        break;
                    case "8":
                        // 榜单
                        intent = new Intent(ctx, PHBActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "9":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "22");
                        ctx.startActivity(intent);
                        break;
                    case "10":
                        // 拼多多
                        intent = new Intent(ctx, PddActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "11":
                        // 京东
                        intent = new Intent(ctx, JdActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "13":
                        // 新人指南
                        intent = new Intent(ctx, NewClassActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "14":
                        // 拉新活动
                        intent = new Intent(ctx, WebViewActivity.class);
                        intent.putExtra("title", "拉新活动");
                        intent.putExtra("url", "https://app.example/wap.php/Rookie/index/uid/" + SPUtils.get("uid", ""));
                        ctx.startActivity(intent);
                        break;
                    case "15":
                        // 零元购
                        intent = new Intent(ctx, ZeroBuyActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "17":
                        // 每日签到
                        intent = new Intent(ctx, DailyBonusActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "19":
                        intent = new Intent(ctx, BaoYouActivity.class);
                        intent.putExtra("type", "23");
                        ctx.startActivity(intent);
                        break;
                    case "20":
                        // 天猫国际
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫国际");
                        intent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                        ctx.startActivity(intent);
                        break;
                    case "21":
                        // 品牌
                        intent = new Intent(ctx, PinPaiActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "22":
                        // 生活券
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "生活券");
                        intent.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                        ctx.startActivity(intent);
                        break;
                    case "24":
                        // 排行榜
                        intent = new Intent(ctx, CommissionPhbActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "25":
                        // 美妆
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "天猫美妆");
                        intent.putExtra("url", "https://meizhuang.tmall.com");
                        ctx.startActivity(intent);
                        break;
                    case "26":
                        // 飞猪旅行
                        intent = new Intent(ctx, WebViewActivity3.class);
                        intent.putExtra("title", "飞猪旅行");
                        intent.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                        ctx.startActivity(intent);
                        break;
                    case "27":
                        // 抖音
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", "0");
                        intent = new Intent(ctx, DouActivity.class);
                        intent.putExtras(bundle2);
                        ctx.startActivity(intent);
                        break;
                    case "28":
                        // 唯品会
                        intent = new Intent(ctx, VIPActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "31":
                        // 团油
                        intent = new Intent(ctx, TuanYouActivity.class);
                        ctx.startActivity(intent);
                        break;
                    case "32":

                        HashMap<String, Object> infoMap = new HashMap<>(16);
                        infoMap.put("platformType", Constants.kuaidian_key);
                        infoMap.put("platformCode", SPUtils.get("phone", ""));


                        break;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached whether the try finished or caught a JSONException, so the page's call resolves,
        // with no value, in both cases.
        handler.complete();
    }
}
