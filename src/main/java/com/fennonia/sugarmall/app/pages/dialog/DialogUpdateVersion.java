/*
 * Presents an update prompt that lists two change notes for a newer version; on confirm, it opens
 * a download page chosen by the build's analytics channel. The two-argument constructor also
 * writes the offered version and the given date to shared preferences as JSON under
 * "lastOpenTime". The version info travels in the fragment arguments, and onCreateView reads it
 * back from there, so the text can be rebuilt after the fragment is recreated.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.bean.LastOpenApp;
import com.fennonia.sugarmall.app.bean.VersionInfo;
import com.fennonia.sugarmall.utils.SPUtils;
import com.umeng.analytics.AnalyticsConfig;

public class DialogUpdateVersion extends DialogFragment {
    @BindView(R.id.updateVersion)   RoundTextView updateVersion;
    @BindView(R.id.updateVersionCancel)  RoundTextView updateVersionCancel;
    @BindView(R.id.versionContentTv)     TextView versionContentTv;

    private VersionInfo newVersionInfo;
    private String date;

    /**
     * No-argument constructor, used when the framework recreates the fragment; the arguments saved
     * by the framework then supply the version info.
     */
    public DialogUpdateVersion() {
    }

    /**
     * The preference write happens here, at construction, even if the dialog is never shown.
     * newVersionInfo must be non-null, because its version is read a few lines below.
     */
    public DialogUpdateVersion(VersionInfo newVersionInfo,String date) {
        this.newVersionInfo = newVersionInfo;
        this.date = date;
        Bundle arguments = new Bundle();
        arguments.putSerializable("newVersionInfo", newVersionInfo);
        setArguments(arguments);
        // Pairs the offered version with the caller's date string and stores the pair as fastjson
        // text so it can be read back as a LastOpenApp.
        LastOpenApp lastOpenApp = new LastOpenApp();
        lastOpenApp.setVersion(this.newVersionInfo.getVersion());
        lastOpenApp.setDate(date);
        SPUtils.save("lastOpenTime", JSON.toJSONString(lastOpenApp));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_version, container, false);
        ButterKnife.bind(this, view);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The info is read from the arguments rather than the field, because after recreation the
        // field is null; requireArguments throws if the dialog was built without arguments.
        newVersionInfo = (VersionInfo) requireArguments().getSerializable("newVersionInfo");
        // Builds two numbered lines separated by a blank line. For notes A and B the result is
        // "1.A;\n\n2.B;", and a null note appears as the text null.
        versionContentTv.setText("1."+newVersionInfo.getModuleContent1()+";\n\n"+"2."+newVersionInfo.getModuleContent2()+";");

        return view;
    }

    @OnClick({R.id.updateVersionCancel, R.id.updateVersion})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.updateVersionCancel:
                dismiss();
                break;
            case R.id.updateVersion:
                // The dialog is dismissed before any activity is started, so it is gone when the
                // user comes back.
                dismiss();
                String channel = AnalyticsConfig.getChannel(getContext());
                // A null or empty channel goes to the same store listing as any unknown channel.
                if(channel!=null&&!channel.equals("")) {
                    switch (channel) {
                        // Each of the two named channels opens its own fixed web download page
                        // with a plain view intent.
                        case "pugongying":
                            Uri rateUriPugongying = Uri.parse("https://www.pgyer.com/8TVs");
                            Intent rateIntentPugongying = new Intent(Intent.ACTION_VIEW,rateUriPugongying );
                            startActivity(rateIntentPugongying);
                            break;
                        case "pugongyingtest":
                            Uri rateUriPugongyingTest = Uri.parse("https://www.pgyer.com/bjwg");
                            Intent rateIntentPugongyingTest = new Intent(Intent.ACTION_VIEW,rateUriPugongyingTest );
                            startActivity(rateIntentPugongyingTest);
                            break;
                        default:
                            // Store details link for this package, shown through a chooser titled
                            // with a download prompt; the new-task flag is set on the inner
                            // intent.
                            Uri marketRateUri = Uri.parse("market://details?id=com.fennonia.sugarmall.app");
                            Intent marketRateIntent = new Intent(Intent.ACTION_VIEW,marketRateUri);
                            marketRateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent chooserRate = Intent.createChooser(marketRateIntent, "您还未下载该应用，请先下载");
                            startActivity(chooserRate);
                            break;
                    }
                }else {
                    // Same store listing as the default branch, used for builds that report no
                    // channel.
                    Uri marketRateUri = Uri.parse("market://details?id=com.fennonia.sugarmall.app");
                    Intent marketRateIntent = new Intent(Intent.ACTION_VIEW,marketRateUri);
                    marketRateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent chooserRate = Intent.createChooser(marketRateIntent, "您还未下载该应用，请先下载");
                    startActivity(chooserRate);
                }
                break;
            default:break;
        }
    }
}
