/*
 * Decides whether to show the update dialog by fetching a version list from server module 10004
 * and using the entries whose channel matches the lowercased phone manufacturer. checkUpdate picks
 * the rule by whether a LastOpenApp record is stored under "lastOpenTime". With none, an entry
 * newer than the built-in 1.0.118 triggers the dialog. With one, an entry newer than the stored
 * version, or a stored date from an earlier day, triggers it. Each matching entry also rewrites
 * the is_auth_version flag that isHuaweiAuthVersion reads.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.fennonia.sugarmall.app.bean.LastOpenApp;
import com.fennonia.sugarmall.app.bean.VersionInfo;
import com.fennonia.sugarmall.app.pages.dialog.DialogUpdateVersion;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetModuleResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 检查APP版本号
 */
public class CheckAppVersion {

    private List<VersionInfo> versionList;

    private Context context;
    private FragmentManager fragmentManager;

    /**
     * This flag is shared across all matching entries and all calls on this instance: once true,
     * only the elapsed-day branch can set it back to false.
     */
    private boolean needUpdate = false;

    private boolean isNewVersion = false;

    public CheckAppVersion(FragmentManager fragmentManager, Context context) {
        this.versionList = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    /**
     * 获取版本信息
     * 判断版本是否需要更新
     * 是否显示每日一提示更新弹窗
     */
    public void checkUpdate() {
        String lastAppInfo = SPUtils.get("lastOpenTime", "");
        // An absent or empty record means no earlier open was saved, so the online version is
        // compared with the built-in version instead of a stored one.
        if (lastAppInfo == null || lastAppInfo.equals("")) {
            getAppVersion(false);
        } else {
            getAppVersion(true);
        }
    }



    public void getAppVersion(Boolean localCache) {
        /*
            获取版本信息
        */
        RxTools.setSubscribe(ApiManger.sugarApi().getModule(10004), new DefaultObserver<GetModuleResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onNext(@NonNull GetModuleResponse result) {
                // A code other than 200, or an empty module body, shows nothing and leaves
                // versionList as it was.
                if (result.code == 200) {
                    if (result.data != null && result.data.getModuleContent() != null && !result.data.getModuleContent().equals("")) {

                        versionList = JSONObject.parseArray(result.data.getModuleContent(), VersionInfo.class);
                        for (VersionInfo item : versionList) {
                            // Compared with each entry's channel, so an entry whose channel is
                            // "huawei" applies only on devices whose manufacturer lowercases to
                            // huawei.
                            String phoneBrand = Build.MANUFACTURER.toLowerCase();
                            if (item.getChannel().equals(phoneBrand)) {
                                String onlineVersion = item.getVersion();
                                if (!localCache) {
                                    /**
                                     * 线上版本高于当前版本
                                     */
                                    if (compareVersion(onlineVersion, "1.0.118") == 1) {
                                        needUpdate = true;
                                    }
                                } else {
                                    LastOpenApp lastApp = JSONObject.parseObject(SPUtils.get("lastOpenTime", ""), LastOpenApp.class);

                                    /**
                                     * 线上版本高于上次打开的版本，否则距上次提示满一天再提示
                                     */
                                    if (compareVersion(onlineVersion, lastApp.getVersion()) == 1) {
                                        needUpdate = true;
                                    } else {
                                        String lastOpenTimeStamp = lastApp.getDate();
                                        long nowTamp = System.currentTimeMillis();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            // The stored yyyy-MM-dd day parses to its local
                                            // midnight. Any record from an earlier calendar day
                                            // therefore reaches the 86,400,000 ms threshold, while
                                            // one dated today never does.
                                            long lastTamp = sdf.parse(lastOpenTimeStamp).getTime();
                                            needUpdate = nowTamp - lastTamp >= (24 * 3600 * 1000);
                                        }catch (Exception e){
                                            // A parse failure only logs, leaving needUpdate at its
                                            // previous value.
                                            Log.d("`````日期比较错误",e.getMessage());
                                        }
                                    }
                                }

                                // Written for every matching entry, so when several entries match,
                                // the last one decides the flag.
                                if ("1.0.118".equals(item.getAuthVersion())) {
                                    SPUtils.save("is_auth_version", true);
                                } else {
                                    SPUtils.save("is_auth_version", false);
                                }

                                if (needUpdate) {
                                    String nowTamp = DateUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
                                    new DialogUpdateVersion(item, nowTamp).show(fragmentManager, "");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 比较版本号，以点号分割后逐段按数字比较，缺少的段按0处理
     *
     * @param version1
     * @param version2
     * @return 1则version1大于version2
     * 0则version1等于version2
     * -1则version1小于version2
     */
    public static int compareVersion(String version1, String version2) {
        // Segments are compared numerically up to the longer array's length, and a missing segment
        // counts as 0. For example, "1.2" vs "1.10" gives 0, then 2 − 10 → −1; "1.0" vs "1" gives
        // 0, then 0 − 0 → 0. A non-numeric segment makes Integer.parseInt throw
        // NumberFormatException.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int minLen, diff = 0;
        minLen = Math.max(v1.length, v2.length);
        for (int i = 0; i < minLen; i++) {
            diff = (i < v1.length ? Integer.parseInt(v1[i]) : 0) - (i < v2.length ? Integer.parseInt(v2[i]) : 0);
            if (diff != 0) {
                diff = diff > 0 ? 1 : -1;
                break;
            }
        }
        return diff;
    }

    public static boolean isHuaweiAuthVersion(Context context) {
        // True only when the Umeng channel is exactly "huawei" and the is_auth_version flag saved
        // by getAppVersion is true. A null channel, or a flag never saved (default false), gives
        // false.
        String channel = AnalyticsConfig.getChannel(context);
        if (channel == null) {
            return false;
        }
        if (!channel.equals("huawei")) {
            return false;
        }
        if (!SPUtils.get("is_auth_version", false)) {
            return false;
        }
        return true;
    }

}
