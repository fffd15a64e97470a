/*
 * Renders home-page shortcut tiles from HomePageColumnBean entries through the CommonAdapter base,
 * setting an icon and a name and wiring a click on each tile. The click routes by the bean's id.
 * "mt" and "mtyx" each fetch a jump link from the server and open it in an external app. A few ids
 * open the rebate tutorial with the id as source, "share" opens the invite screen, and any other
 * id opens ShopActivity for that column. Both link fetches first require a stored token and a
 * completed invite code; without them the user is sent to login or to invite-code entry instead.
 */
package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.model.UmModel;
import com.fennonia.sugarmall.app.utils.CheckInstallApp;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.MeiTuanResponse;
import com.fennonia.sugarmall.model.bean.HomePageColumnBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SugarHomeIconAdapter extends CommonAdapter<HomePageColumnBean> {

    /**
     * Holds the holder from the most recent convert call; every bind overwrites it.
     */
    public ViewHolder viewHolder;
    private Context context;
    /**
     * Passed to UmModel for the one-key login that starts when no token is stored.
     */
    private Activity activity;

    public SugarHomeIconAdapter(Context context, Activity activity, int layoutId, List<HomePageColumnBean> dataList) {
        super(context, layoutId, dataList);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, HomePageColumnBean t, int position) {
        viewHolder = holder;
        ImageView imageView = holder.getView(R.id.service_icon);
        LinearLayout gridBoxItem = holder.getView(R.id.homeGridBoxItem);
        // A remote icon takes precedence over the local resource. A local value of 0 means no
        // local icon, and with neither set the tile's image is cleared.
        if (t.getIconImg() != null) {
            GlideApp.with(mContext).load(t.getIconImg()).dontAnimate().into(imageView);
        } else if (t.getIconImgLocal() != 0) {
            GlideApp.with(mContext).load(t.getIconImgLocal()).dontAnimate().into(imageView);
        } else {
            GlideApp.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        holder.setText(R.id.service_name, t.getColumnName());
        // The id is captured per tile for the click lambda. It must be non-null, because equals is
        // called on it.
        String id = t.getId();
        gridBoxItem.setOnClickListener(view -> {
            // Clicks that ClickUtil.isFastClick reports are dropped before any routing.
            if (ClickUtil.isFastClick()) return;
            //美团点击
            if (id.equals("mt")) {
                getMtCouponUrl();
            } else if (id.equals("tb") || id.equals("jd") || id.equals("pdd") || id.equals("vip")) {
                // The ids tb, jd, pdd and vip share one tutorial screen, told apart by the source
                // extra.
                ARouter.getInstance().build("/app/ActivityRebateTutorial")
                        .withString("source", id).navigation();
            } else if (id.equals("mtyx")) {
                getMtyxCouponUrl();
            } else if (id.equals("share")) {
                ARouter.getInstance().build("/app/InviteActivity")
                        .navigation();
            } else {
                // This is the fallback for every unlisted id. It passes the id as columnId, the
                // column name as title, index 0 and an empty sort.
                ARouter.getInstance().build("/app/ShopActivity")
                        .withString("stringKey", "stringValue")
                        .withString("title", t.getColumnName())
                        .withInt("index", 0)
                        .withString("columnId", id)
                        .withString("sort", "")
                        .navigation();
            }
        });
    }

    /**
     * Fetches the jump link from getMtyxJumpUrl and opens it. The steps match getMtCouponUrl
     * except for the endpoint.
     */
    private void getMtyxCouponUrl() {
        String token = SPUtils.get("token", "");
        // With no stored token, the login flow starts instead of the request.
        if (TextUtils.isEmpty(token) || token.equals("")) {
            new UmModel(activity).umOneKeyLogin();
            return;
        }
        boolean isCompleteInviteCode = SPUtils.get("is_complete_invite_code", false);
        // The request is sent only once the stored flag says the invite-code step is done;
        // otherwise that screen opens instead.
        if (!isCompleteInviteCode) {
            ARouter.getInstance().build("/app/CompleteInviteCodeActivity")
                    .navigation();
            return;
        }
        RxTools.setSubscribe(ApiManger.sugarApi().getMtyxJumpUrl(), new DefaultObserver<MeiTuanResponse>() {
            @Override
            public void onNext(@NonNull MeiTuanResponse bindInviteCodeResponse) {
                // Any code other than 200 shows the server's msg as a toast and stops, so data is
                // read only on success.
                if (bindInviteCodeResponse.code != 200) {
                    T.showShort(context, bindInviteCodeResponse.msg);
                    return;
                }
                String mt_package_name = "com.sankuai.meituan";
                // If the target app is installed, its deeplink opens directly. If not, a chooser
                // opens the store page for that package. NEW_TASK on both the intent and the
                // chooser lets the start work from a non-Activity context.
                if (CheckInstallApp.isInstallApp(context, mt_package_name)) {
                    Uri uri = Uri.parse(bindInviteCodeResponse.data.deeplink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("market://details?id=" + mt_package_name);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooser = Intent.createChooser(intent, "您还未下载该应用，请先下载");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only DefaultObserver's handling; nothing extra is shown here.
                super.onError(e);

            }
        });
    }

    /**
     * Uses the same login and invite-code gates and the same result handling as getMtyxCouponUrl,
     * but the link comes from getMtJumpUrl.
     */
    private void getMtCouponUrl() {
        String token = SPUtils.get("token", "");
        if (TextUtils.isEmpty(token) || token.equals("")) {
            new UmModel(activity).umOneKeyLogin();
            return;
        }
        boolean isCompleteInviteCode = SPUtils.get("is_complete_invite_code", false);
        if (!isCompleteInviteCode) {
            ARouter.getInstance().build("/app/CompleteInviteCodeActivity")
                    .navigation();
            return;
        }
        RxTools.setSubscribe(ApiManger.sugarApi().getMtJumpUrl(), new DefaultObserver<MeiTuanResponse>() {
            @Override
            public void onNext(@NonNull MeiTuanResponse bindInviteCodeResponse) {
                if (bindInviteCodeResponse.code != 200) {
                    T.showShort(context, bindInviteCodeResponse.msg);
                    return;
                }
                String mt_package_name = "com.sankuai.meituan";
                if (CheckInstallApp.isInstallApp(context, mt_package_name)) {
                    Uri uri = Uri.parse(bindInviteCodeResponse.data.deeplink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("market://details?id=" + mt_package_name);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooser = Intent.createChooser(intent, "您还未下载该应用，请先下载");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooser);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }
}
