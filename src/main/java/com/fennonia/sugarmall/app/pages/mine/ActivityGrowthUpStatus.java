/*
 * Shows the state of a growth-plan application. Route injection fills growthUpStatus from the
 * launching intent, and initUI inflates one of three status layouts into a container to match.
 * Only the applying layout has an action: a button that copies a fixed string to the clipboard and
 * then tries to open another installed app. The top bar's back button closes the page.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.utils.T;

@Route(path = "/app/main/ActivityGrowthUpStatus")
public class ActivityGrowthUpStatus extends BaseActivity {


    @BindView(R.id.tv_left) TextView backBtn;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.bg_head) LinearLayout topBar;
    /**
     * Filled from the "growthUpStatus" extra by route injection in initUI. The handled values are
     * APPLY_SUCCESS, APPLY_FAIL and APPLYING.
     */
    @Autowired
    String growthUpStatus;
    @BindView(R.id.growthStatus) FrameLayout growthStatusPage;

    @Override
    public void initUI() {
        setContentView(R.layout.activity_growthup_status);
        ButterKnife.bind(this);
        // Injection must come before the switch below, which reads the injected field.
        ARouter.getInstance().inject(this);
        showTopBar();

        // Emptying the container first leaves exactly one status layout in it.
        growthStatusPage.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // A value that matches no case leaves the container empty, so only the top bar shows.
        switch(growthUpStatus) {
            case "APPLY_SUCCESS":
                    // With no parent passed, the layout attributes on the inflated root are not
                    // applied; addView gives the view the container's default layout params.
                    LinearLayout applySuccessView = (LinearLayout) layoutInflater.inflate(R.layout.fragment_growthup_apply_success, null);
                    growthStatusPage.addView(applySuccessView);
                break;
            case "APPLY_FAIL":
                    LinearLayout applyFailView = (LinearLayout) layoutInflater.inflate(R.layout.fragment_growthup_apply_fail, null);
                    growthStatusPage.addView(applyFailView);
                break;
            case "APPLYING":
                LinearLayout applyingView = (LinearLayout) layoutInflater.inflate(R.layout.fragment_growthup_applying, null);
                growthStatusPage.addView(applyingView);
                RoundTextView copyWxCodeBtn = applyingView.findViewById(R.id.copyWxCode);
                copyWxCodeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The copy happens before the launch attempt, so the text stays on the
                        // clipboard even when the app cannot be opened.
                        ClipboardUtils.copyStr("wxid_example01",getComeActivity());
                        try {
                            // An explicit component targeting another package's launcher activity,
                            // started in a new task. If that package or activity is absent,
                            // startActivity throws ActivityNotFoundException, which is caught
                            // below and shown as a toast.
                            Intent intent= new Intent(Intent.ACTION_MAIN);
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        }catch (ActivityNotFoundException e) {//打开微信toast错误
                            T.showShort(getApplicationContext(),"您还未安装微信");
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setNeedDecodeClipboard(false);
    }

    private void showTopBar(){
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        tv_title.setText("成长计划");
        // The back button gets its listener here because this screen has no click binding for it.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
