/*
 * Turns a tapped home-grid entry into navigation: routerChange(Context, HomeGridBean) switches on
 * the entry's type code. Depending on the code, it starts an in-app screen with extras, copies a
 * value to the clipboard and launches another installed app, posts EventBus messages, or starts a
 * network request whose callback navigates or shows a dialog. The given Context is stored in
 * mContext so that the callbacks in getLuckyPack and isChecked, which run after routerChange
 * returns, can still start activities and build dialogs. Those paths therefore need
 * routerChange(Context, ...) to have run on the same instance first. A second overload maps a bare
 * type string from a BaseActivity onto a subset of the same destinations.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.goods.BaoYouActivity;
import com.fennonia.sugarmall.app.module.goods.TqgNewActivity;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.guide.NewClassActivity;
import com.fennonia.sugarmall.app.module.leaderboard.PHBActivity;
import com.fennonia.sugarmall.app.module.mine.QdActivity;
import com.fennonia.sugarmall.app.module.setting.KfActivity;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity2;
import com.fennonia.sugarmall.app.widget.CustomDialog;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.LuckPackModel;
import com.fennonia.sugarmall.model.bean.HomeGridBean;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.MessageEvent;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * app内路由
 */
public class RouterUtils {

    /**
     * Context captured by the first routerChange overload and read later by the network callbacks
     * and the merchant-type dialog, so on a shared instance it holds the Context of the most
     * recent call to routerChange(Context, HomeGridBean).
     */
    Context mContext ;

    /**
     * Dispatches on data.type, a numeric string matched by exact text, so "01" or " 1" match
     * nothing. Types with no case, such as "12", "25", "27" and "28", fall to default and do
     * nothing, and a null type throws NullPointerException because a String switch hashes it. Some
     * codes share a destination: "7" and "8" both claim the lucky pack, and "15" and "23" both
     * open PHBActivity.
     */
    public void routerChange( Context context,  HomeGridBean data ){
        // Assigned before any branch runs, because getLuckyPack and isChecked take no Context
        // parameter and read mContext from their callbacks instead.
        mContext = context;
        switch (data.type){
            case "1":
                //H5页面
                Intent js = new Intent(context, JsWebViewActivity.class);
                js.putExtra("title",data.title);
                js.putExtra("url",data.href);
                context.startActivity(js);
                break;
            case "2":
                //跳转到淘宝
                PackageManager packageManager=context.getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which selects the else branch: nothing is started and
                // nothing is copied.
                Intent intent =packageManager.getLaunchIntentForPackage("com.taobao.taobao");
                if(intent!=null){
                    // The clipboard is filled only when the app exists, and before it is launched,
                    // so the value is already there when the other app opens. This branch copies
                    // type_value, while types "3" and "4" copy href.
                    ClipboardManager cmbq = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipq = ClipData.newPlainText("Label",data.type_value);
                    cmbq.setPrimaryClip(clipq);
                    context.startActivity(intent);
                }else {
                    // Reports the missing app through T.showShort with a string resource; the
                    // other store branches pass literal text instead.
                    T.showShort(context,context.getString(R.string.not_install_taobao));
                }
                break;
            case "3":
                //跳转到京东
                PackageManager packageManager1=context.getPackageManager();
                // Same pattern as type "2" with a different package; here the clipboard gets
                // data.href.
                Intent intent1 =packageManager1.getLaunchIntentForPackage("com.jingdong.app.mall");
                if(intent1!=null){
                    ClipboardManager cmbq = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipq = ClipData.newPlainText("Label",data.href);
                    cmbq.setPrimaryClip(clipq);
                    context.startActivity(intent1);
                }else {
                    T.showShort(context,"未安装京东客户端");
                }
                break;
            case "4":
                //跳转到拼多多
                PackageManager packageManager3=context.getPackageManager();
                Intent intent3 =packageManager3.getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                if(intent3!=null){
                    ClipboardManager cmbq = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipq = ClipData.newPlainText("Label",data.href);
                    cmbq.setPrimaryClip(clipq);
                    context.startActivity(intent3);
                }else {
                    T.showShort(context,"未安装拼多多客户端");
                }
                break;
            case "5":
                //跳转到唯品会
                PackageManager packageManager4=context.getPackageManager();
                // Like type "2", this copies type_value rather than href.
                Intent intent4 =packageManager4.getLaunchIntentForPackage("com.achievo.vipshop");
                if(intent4!=null){
                    ClipboardManager cmbq = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipq = ClipData.newPlainText("Label",data.type_value);
                    cmbq.setPrimaryClip(clipq);
                    context.startActivity(intent4);
                }else {
                    T.showShort(context,"未安装唯品会客户端");
                }
                break;
            case "6":
                //跳转到年货节活动
                Intent intent2 = new Intent(context, WebViewActivity2.class);
                intent2.putExtra("title","年货节");
                intent2.putExtra("url","");
                context.startActivity(intent2);
                break;
            case "7":
                //领取红包
                getLuckyPack();
                break;
            case "8":
                //领取红包
                getLuckyPack();
                break;
            case "9":
                //跳转到商品详情
                Bundle bundle = new Bundle();
                bundle.putString("num_iid",data.type_value);
                Intent startPro = new Intent(context, PromotionDetailsActivity.class);
                startPro.putExtras(bundle);
                context.startActivity(startPro);
                break;
            case "10":
                //跳转到拉新活动
                Intent xk = new Intent(context, JsWebViewActivity.class);
                xk.putExtra("title","拉新活动");
                // The address ends with whatever SPUtils.get returns for "uid" at the moment of
                // the tap.
                xk.putExtra("url","https://h5.shop.example/wap.php/Rookie/index/uid/"+ SPUtils.get("uid",""));
                context.startActivity(xk);
                break;
            case "11":
                //跳转到0元购
                context.startActivity(new Intent(context, ZeroBuyActivity.class));
                break;
            case "13":
                context.startActivity(new Intent(context, NewClassActivity.class));
                break;
            case "14":
                // No activity is started for "14"; two MessageEvent objects go to the default
                // EventBus, "shequ_select_one" first and then "shequ".
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));
                break;
            case "15":
                //跳转到排行榜
                context.startActivity(new Intent(context, PHBActivity.class));
                break;
            case "16":
                // Types "16", "17", "19" and "20" all open BaoYouActivity and differ only in the
                // "type" extra, "4", "22", "1" and "2" respectively, each also passing the entry's
                // title.
                Intent shop = new Intent(context, BaoYouActivity.class);
                shop.putExtra("type","4");
                shop.putExtra("title",data.title);
                context.startActivity(shop);
                break;
            case "17":
                Intent spbh = new Intent(context, BaoYouActivity.class);
                spbh.putExtra("type","22");
                spbh.putExtra("title",data.title);
                context.startActivity(spbh);
                break;
            case "18":
                //跳转到达人说
                Intent phb = new Intent(context, JsWebViewActivity.class);
                phb.putExtra("title","达人说");
                phb.putExtra("url","https://h5.shop.example/Public/h5app/#/daren");
                context.startActivity(phb);
                break;
            case "19":
                Intent hy = new Intent(context, BaoYouActivity.class);
                hy.putExtra("type","1");
                hy.putExtra("title",data.title);
                context.startActivity(hy);
                break;
            case "20":
                Intent zt = new Intent(context, BaoYouActivity.class);
                zt.putExtra("type","2");
                zt.putExtra("title",data.title);
                context.startActivity(zt);
                break;
            case "21":
                context.startActivity(new Intent(context, TqgNewActivity.class));
                break;
            case "22":
                context.startActivity(new Intent(context, PddActivity.class));
                break;
            case "23":
                //跳转到排行榜
                context.startActivity(new Intent(context, PHBActivity.class));
                break;
            case "24":
                context.startActivity(new Intent(context, JdActivity.class));
                break;
            case "26":

                //商家申请
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("请选择商家类型！");
                builder.setTitle("");
                builder.setPositiveButton("个人", (dialog, which) -> {
                    dialog.dismiss();
                    isChecked(1);
                });
                builder.setNegativeButton("企业", (dialog, which) -> {
                    dialog.dismiss();
                    isChecked(2);
                });
                builder.create().show();

                break;
            case "29":
                //跳转到客服页面
                context.startActivity(new Intent(context, KfActivity.class));
                break;
            default:

                break;

        }
    }


    /**
     * Covers only "11" and "13" through "24". Any other value, including "1"-"10", "26" and "29",
     * does nothing because there is no default branch. It never assigns mContext, and none of its
     * branches read it. The BaoYouActivity branches here set only the "type" extra, with no title,
     * and a null type throws NullPointerException.
     */
    public void routerChange( BaseActivity context, String type  ){
        switch (type){
            case "11":
                //跳转到0元购
                context.openActivity(ZeroBuyActivity.class);
                break;
            case "13":
                context.openActivity(NewClassActivity.class);
                break;
            case "14":
                EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
                EventBus.getDefault().post(new MessageEvent("shequ"));
                break;
            case "15":
            // Labels "15" and "23" share one branch here, where the first overload repeats the
            // same body twice.
            case "23":
                //跳转到排行榜
                context.openActivity(PHBActivity.class);
                break;
            case "16":
                Intent shop = new Intent(context, BaoYouActivity.class);
                shop.putExtra("type","4");
                context.startActivity(shop);
                break;
            case "17":
                Intent spbh = new Intent(context, BaoYouActivity.class);
                spbh.putExtra("type","22");
                context.startActivity(spbh);
                break;
            case "18":
                //跳转到达人说
                Intent phb = new Intent(context, JsWebViewActivity.class);
                phb.putExtra("title","达人说");
                phb.putExtra("url","https://h5.shop.example/Public/h5app/#/daren");
                context.startActivity(phb);
                break;
            case "19":
                Intent hy = new Intent(context, BaoYouActivity.class);
                hy.putExtra("type","1");
                context.startActivity(hy);
                break;
            case "20":
                Intent zt = new Intent(context, BaoYouActivity.class);
                zt.putExtra("type","2");
                context.startActivity(zt);
                break;
            case "21":
                context.openActivity(TqgNewActivity.class);
                break;
            case "22":
                context.openActivity(PddActivity.class);
                break;
            case "24":
                context.openActivity(JdActivity.class);
                break;

        }
    }

    /**
     * Requests the lucky pack through LuckPackModel and, for each response, opens QdActivity with
     * the returned money and a message. Only onNext is overridden, so errors go to
     * DefaultObserver's own handling. Reads mContext, so routerChange(Context, ...) must have set
     * it on this instance.
     */
    private void getLuckyPack(){
        LuckPackModel model = new LuckPackModel();
        model.loadLuckPack(new DefaultObserver<LuckPackResponse>() {
            @Override
            public void onNext(@NonNull LuckPackResponse luckPackResponse) {
                Intent intent = new Intent(mContext, QdActivity.class);
                intent.putExtra("money",luckPackResponse.money);
                // The "hongbao" value is saved as 1 for every response that reaches onNext, before
                // the code is checked, so failure codes set it too.
                SPUtils.save("hongbao",1);
                // Code 0 gets a fixed message and any other code shows the server's msg; money is
                // passed in both cases.
                if (luckPackResponse.code == 0){
                    intent.putExtra("mess","新年红包已存至余额~");
                }else {
                    intent.putExtra("mess",luckPackResponse.msg);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the stored token to isStoreCheck through RxTools.setSubscribe and reacts only in
     * onNext. Code 0 does nothing, code 2 shows a dialog whose message can be copied, and any
     * other code hands msg to T.showShort.
     */
    private void isChecked(int type) {
        String token = SPUtils.get("token", "");

        RxTools.setSubscribe(ApiManger.taokeApi().isStoreCheck(token), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 0) {
                    if (baseResponse.code == 2) {
                        //商家申请
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        // The dialog text and the copied text are both baseResponse.msg, so the
                        // positive button puts exactly what is shown on the clipboard.
                        builder.setMessage(baseResponse.msg);
                        builder.setTitle("");
                        builder.setPositiveButton("复制", (dialog, which) -> {
                            dialog.dismiss();

                            ClipboardManager cmbq = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipq = ClipData.newPlainText("Label", baseResponse.msg);
                            cmbq.setPrimaryClip(clipq);
                            T.showShort(mContext, "复制成功");
                        });
                        // The negative button only dismisses; no other state changes.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {

                        T.showShort(mContext, baseResponse.msg);
                    }
                }
            }
        });
    }
}
