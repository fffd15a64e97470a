/*
 * Runs the about-us page inside a host activity whose title view it shares. It sets that title on
 * create and resume and changes it on stop. It shows a fixed local version text, then fetches
 * module 10004 and parses its content as a JSON array of version entries. It looks for the entry
 * whose channel matches the app's analytics channel. If that entry's version compares as newer
 * than the built-in one, it shows the remote version and wires the update row to open an update
 * dialog with that entry and today's date.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.roundview.RoundLinearLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.bean.VersionInfo;
import com.fennonia.sugarmall.app.pages.dialog.DialogUpdateVersion;
import com.fennonia.sugarmall.app.utils.CheckAppVersion;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.DateUtils;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetModuleResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;
import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.List;

public class FragmentAboutUs extends BaseLazyFragment {
    private Activity activity;
    private TextView tvTitle;
    @BindView(R.id.versionCode)
    TextView versionCode;
    @BindView(R.id.localVersion)
    TextView localVersionTv;
    private List<VersionInfo> versionList = new ArrayList<>();
    private String serviceVersion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, root);
        activity = getActivity();
        // The title view belongs to the host activity, not to this fragment's layout, so it is
        // found through the activity.
        tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("关于我们");
        setVersion();
        return root;
    }

    @Override
    public void onStop() {
        // This changes the host's shared title when the page stops, and onResume sets this page's
        // title again on return.
        tvTitle.setText("设置");
        super.onStop();
    }

    @Override
    public void onResume() {
        // The title view is looked up again because the field may point to a view the activity has
        // since replaced.
        tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("关于我们");
        super.onResume();
    }

    @Override
    protected void lazyload() {

    }

    private void setVersion() {
        //当前app版本为1.0.118
        String localVersion = "版本号1.0.118\n示例企业";
        localVersionTv.setText(localVersion);
        // The fetch starts as the view is created, so the version check runs once for each view
        // creation.
        RxTools.setSubscribe(ApiManger.sugarApi().getModule(10004), new DefaultObserver<GetModuleResponse>() {
            @Override
            @RequiresApi(api = 24)
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetModuleResponse getModuleResponse) {
                if (getModuleResponse.code != 200) {
                    T.showShort(context, getModuleResponse.msg);

                } else {
                    versionList = JSONObject.parseArray(getModuleResponse.data.getModuleContent(), VersionInfo.class);
                    for (VersionInfo remoteVersionInfo : versionList) {
                        // The channel the analytics library reports for this install decides which
                        // remote entry applies. Entries for other channels are skipped.
                        String channel = AnalyticsConfig.getChannel(context);
                        if (remoteVersionInfo.getChannel().equals(channel)) {
                            serviceVersion = remoteVersionInfo.getVersion();
                            int result = CheckAppVersion.compareVersion(serviceVersion, "1.0.118");
                            // compareVersion must return exactly 1 for an update to count; any
                            // other result is treated as no update.
                            boolean hasNewVersion = (result == 1);
                            if(!hasNewVersion) {
                                // The return leaves onNext entirely, so no later entry in the list
                                // is examined once the matching channel is not newer.
                                return;
                            }
                            long times = System.currentTimeMillis();

                            try {
                                String myFormatter = "yyyy-MM-dd";
                                // The date is formatted once, as year-month-day, and captured for
                                // the dialog, so it stays the date when the response arrived.
                                String nowTime = DateUtils.stampToDate(times, myFormatter);

                                versionCode.setText(serviceVersion);

                                // The update row gets its click listener only when a newer version
                                // was found.
                                updateVersion.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Taps that ClickUtil.isFastClick reports as too quick are
                                        // ignored, which prevents stacking several dialogs.
                                        if(ClickUtil.isFastClick()) {
                                            return;
                                        }
                                        DialogUpdateVersion dialogUpdateVersion = new DialogUpdateVersion(remoteVersionInfo, nowTime);
                                        dialogUpdateVersion.show(getParentFragmentManager(), "");

                                    }
                                });
                            } catch (Exception e) {
                                // Any exception while formatting the date or setting up the row is
                                // logged, and the row is left as it was.
                                Log.e("`````更新版本号异常", e.getMessage());
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Declared after the methods, but bound by the binding like the other annotated fields.
     */
    @BindView(R.id.updateVersion)
    RoundLinearLayout updateVersion;
}
