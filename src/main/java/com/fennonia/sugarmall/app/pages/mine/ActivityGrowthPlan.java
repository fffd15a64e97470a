/*
 * Shows the signed-in user's progress toward a level-up. On start it fetches the growth figures
 * once, then fills in the avatar, nickname, level and two progress bars, and restyles the apply
 * button when the server says the user qualifies. The reply is kept in growthUpInfo and
 * applyStatus. The click handler reads them later to decide whether the apply button opens the
 * status page, sends an application through applyForLevelUp, or only shows a toast. The other
 * buttons navigate by route path or open a service dialog.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.pages.dialog.DialogCustomService;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.CheckResponse;
import com.fennonia.sugarmall.https.response.GrowthUpResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.annotations.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Route(path = "/app/ActivityGrowthPlan")
public class ActivityGrowthPlan extends BaseActivity {

    @BindView(R.id.tv_title) TextView topTitle;
    @BindView(R.id.tv_left) TextView backBtn;
    @BindView(R.id.growthPlanAvatar) CircleImageView growthPlanAvatar;
    @BindView(R.id.growthPlanUserNick) TextView growthPlanUserNick;
    @BindView(R.id.growthPlanUserLevel) TextView growthPlanUserLevel;
    @BindView(R.id.growthPlanIncome) ProgressBar growthPlanIncome;
    @BindView(R.id.growthPlanInviteNum) ProgressBar growthPlanInviteNum;
    @BindView(R.id.growthPlanToShop) RoundTextView growthPlanToShop;
    @BindView(R.id.growthPlanToInvite) RoundTextView growthPlanToInvite;
    @BindView(R.id.applyGrowthBtn) RoundTextView applyGrowthBtn;
    @BindView(R.id.growthPlanAddCustomer) RoundTextView growthPlanAddCustomer;
    @BindView(R.id.activityGrowthPlanTV) TextView activityGrowthPlanTV;
    @BindView(R.id.activityGrowthPlanTextView) TextView activityGrowthPlanTextView;
    @BindView(R.id.incomeProgressNum) TextView incomeProgressNum;
    @BindView(R.id.inviteProgressNum) TextView inviteProgressNum;
    /**
     * Application state from the last growth reply. It stays null until a reply with a payload
     * arrives, and a non-empty value makes the apply button open the status page instead of
     * applying.
     */
    private String applyStatus;
    private CheckResStatus checkResStatus;

    /**
     * Last payload received. It stays null before the first reply, which makes the apply button
     * fall through to the not-eligible toast.
     */
    private GrowthUpResponse.data growthUpInfo;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_growth_plan);
        // Binding has to follow setContentView, since the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        topTitle.setText("成长计划");
        backBtn.setVisibility(View.VISIBLE);
        // Both request callbacks use this helper, so it is created here, ahead of any reply being
        // handled.
        checkResStatus = new CheckResStatus(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getGrowUpInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the base class's clipboard-decoding flag each time the screen comes back, after
        // super.onResume has run.
        setNeedDecodeClipboard(false);
    }

    private void getGrowUpInfo(){
        // RxTools.setSubscribe runs the request and hands the result to this observer: onNext
        // fills the screen and onError reports the failure.
        RxTools.setSubscribe(ApiManger.sugarApi().getGrowUpInfo(), new DefaultObserver<GrowthUpResponse>() {
            @Override
            public void onNext(@NonNull GrowthUpResponse response) {
                checkResStatus.checkResponse(response);
                if(response.code!=200){
                    T.showShort(getApplicationContext(),response.msg);
                    if (response.data == null) {
                        return;
                    }
                }
                // The payload is kept even when code is not 200. Only a reply without a payload
                // stops after the toast above.
                growthUpInfo = response.data;
                applyStatus = response.data.applyStatus;

                //更新头像
                if (!SPUtils.get("user_avatar","").equals("")){
                    String avatarUrl = SPUtils.get("user_avatar","");
                    GlideApp.with(ActivityGrowthPlan.this).load(avatarUrl).dontAnimate().into(growthPlanAvatar);
                }else{
                    GlideApp.with(ActivityGrowthPlan.this).load(R.mipmap.icon_sugar).dontAnimate().into(growthPlanAvatar);
                }
                //更新用户昵称
                if (!SPUtils.get("user_nick","").equals("")){
                    String nick = SPUtils.get("user_nick","");

                    growthPlanUserNick.setText(nick);
                }else{
                    growthPlanUserNick.setText("sugar user");
                }

                //更新用户等级
                String userLevelTip = growthPlanUserLevel.getText().toString().replace("99",String.valueOf(response.data.userLevel));
                growthPlanUserLevel.setText(userLevelTip);

                //更新用户收益进度条
                activityGrowthPlanTV.setText("个人近30天结算预估收益>="+growthUpInfo.last30daysRewards+"元");
                BigDecimal incomeX = new BigDecimal(response.data.userLast30daysRewards);
                BigDecimal incomeY = new BigDecimal(response.data.last30daysRewards);
                // The ratio is rounded half-up to two decimals and scaled to a percentage. For
                // example, 37.5 of 100 gives 0.375, rounded to 0.38, so the bar is set to 38. An
                // earned value above the target gives a ratio above 1: 150/100 sets 150, which the
                // bar clamps to its max.
                double incomeProgress =  incomeX.divide(incomeY,2, RoundingMode.HALF_UP).doubleValue();
                growthPlanIncome.setProgress((int)(incomeProgress*100));
                incomeProgressNum.setText(response.data.userLast30daysRewards+"/"+response.data.last30daysRewards);

                //更新用户邀请进度条
                activityGrowthPlanTextView.setText("有效直邀好友>="+growthUpInfo.validFriendNumber+"人");
                BigDecimal inviteX = new BigDecimal(response.data.userValidFriendNumber);
                BigDecimal inviteY = new BigDecimal(response.data.validFriendNumber);
                // Same scaling as the income bar: 2 valid friends against a target of 3 give
                // 0.666…, rounded to 0.67, so progress is 67.
                double inviteProgress = inviteX.divide(inviteY,2, RoundingMode.HALF_UP).doubleValue();
                growthPlanInviteNum.setProgress((int)(inviteProgress*100));
                inviteProgressNum.setText(response.data.userValidFriendNumber+"/"+response.data.validFriendNumber);

                //更新用户申请成长计划按钮状态
                if (response.data.canApplyLevelUp){
                    applyGrowthBtn.getDelegate().setBackgroundColor(Color.parseColor("#333333"));
                    applyGrowthBtn.setClickable(true);
                    applyGrowthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // Failures of this request are reported through the static CheckResponse helper.
                CheckResponse.checkError(getApplicationContext(),e);
            }
        });
    }

    /**
     * The view binding wires each of the five listed ids to this method through a listener that
     * drops rapid repeat clicks.
     */
    @OnClick({ R.id.tv_left, R.id.growthPlanToShop,R.id.growthPlanToInvite,R.id.applyGrowthBtn,R.id.growthPlanAddCustomer})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_left: {//回退
                finish();
                break;
            }
            case R.id.growthPlanToShop:
                ARouter.getInstance().build("/app/MainActivity").navigation();
                break;
            case R.id.growthPlanToInvite:
                ARouter.getInstance().build("/app/InviteActivity").navigation();
                break;
            case R.id.applyGrowthBtn:
                // Checked in order: an existing application wins, then eligibility from the last
                // reply, then a toast. Before the first reply both fields are null, so the toast
                // is shown.
                if (applyStatus != null && !applyStatus.isEmpty()) {
                    // an application was made: its state (APPLYING, APPLY_SUCCESS, APPLY_FAIL)
                    ARouter.getInstance().build("/app/main/ActivityGrowthUpStatus").withString("growthUpStatus", applyStatus).navigation();
                } else if (growthUpInfo != null && growthUpInfo.canApplyLevelUp){
                    applyForLevelUp();
                }else{
                    T.showShort(this,"未达到申请条件");
                }
                break;
            case R.id.growthPlanAddCustomer:
                DialogCustomService dialogCustomService = new DialogCustomService();
                dialogCustomService.show(getSupportFragmentManager(), "");
                break;
        }
    }


    //申请成长计划升级
    private void applyForLevelUp(){
        RxTools.setSubscribe(ApiManger.sugarApi().applyLevelUp(), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                checkResStatus.checkResponse(response);
                if(response.code != 200){
                    T.showShort(getApplicationContext(),response.msg);
                }else{
                    // The status page reads this extra through route injection and picks its
                    // applying layout for it.
                    ARouter.getInstance().build("/app/main/ActivityGrowthUpStatus").withString("growthUpStatus","APPLYING").navigation();
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // Errors here go through the checkResStatus instance rather than the static
                // CheckResponse used for the growth request.
                checkResStatus.checkError(e);
            }
        });
    }



}
