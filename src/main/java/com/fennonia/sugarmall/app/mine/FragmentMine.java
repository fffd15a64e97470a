/*
 * The mine tab. On every resume it asks UserPageInfoModel to load the user page info. When the
 * load reports success and the view still exists, it fills the profile, income and balance views
 * from the model's shared bean. ButterKnife binds the views and click handlers in onCreateView.
 * Every entry opens its screen by an ARouter path, except customer service, which opens a dialog,
 * and the invite-code button, which copies the code.
 */
package com.fennonia.sugarmall.app.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.pages.dialog.DialogCustomService;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.model.UserPageInfoModel;
import com.fennonia.sugarmall.model.bean.UserPageInfoBean;

/**
 * The "mine" tab: the user's profile, invite code, estimated income and balance from the user page
 * info, and the entries to the user's other screens.
 */
@Route(path = "/app/main/FragmentMine")
public class FragmentMine extends BaseLazyFragment {
    /**
     * Each bound field is filled by ButterKnife.bind in onCreateView and is valid only while that
     * view exists.
     */
    @BindView(R.id.fragmentMineAvatarImg)
    ImageView fragmentMineAvatarImg;
    @BindView(R.id.fragmentMineUserNick)
    TextView fragmentMineUserNick;
    @BindView(R.id.fragmentMineInviteCode)
    TextView fragmentMineInviteCode;
    @BindView(R.id.fragmentMineTodayIncome)
    TextView fragmentMineTodayIncome;
    @BindView(R.id.fragmentMineThisMonthIncome)
    TextView fragmentMineThisMonthIncome;
    @BindView(R.id.fragmentMineLastMonthIncome)
    TextView fragmentMineLastMonthIncome;
    @BindView(R.id.fragmentMineTotalIncome)
    TextView fragmentMineTotalIncome;
    @BindView(R.id.fragmentMineBalance)
    TextView fragmentMineBalance;
    @BindView(R.id.fragmentMineMessageBtn)
    ImageView fragmentMineMessageBtn;
    @BindView(R.id.fragmentMineSetting)
    ImageView fragmentMineSetting;
    @BindView(R.id.fragmentMineOrderBtn)
    LinearLayout fragmentMineOrderBtn;
    @BindView(R.id.fragmentMineIncome)
    LinearLayout fragmentMineIncome;
    @BindView(R.id.fragmentMineFans)
    LinearLayout fragmentMineFans;
    @BindView(R.id.fragmentMineCollectBox)
    RelativeLayout fragmentMineCollectBox;
    @BindView(R.id.fragmentMineGrow)
    RelativeLayout fragmentMineGrow;
    @BindView(R.id.mineApplyWithDraw)
    RoundTextView mineApplyWithDraw;
    @BindView(R.id.mineShareToFriend)
    LinearLayout mineShareToFriend;
    @BindView(R.id.mineTransformLink)
    RelativeLayout mineTransformLink;
    @BindView(R.id.mineToCustomerService)
    RelativeLayout mineToCustomerService;
    @BindView(R.id.mineCopyCode)
    RoundTextView mineCopyCode;

    /**
     * Fragments need a public no-argument constructor because the framework recreates them from
     * saved state.
     */
    public FragmentMine() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come first, because the balance listener below uses fragmentMineBalance.
        ButterKnife.bind(this, view);
        // the balance opens its change records
        fragmentMineBalance.setOnClickListener(v -> navigate("/app/BalanceChangeRecord"));
        return view;
    }

    @Override
    protected void lazyload() {
        // onResume loads the page on every showing, the first one included.
    }

    /**
     * Reloads on every return to the tab, so income and balance are current after a withdraw or
     * an order.
     */
    @Override
    public void onResume() {
        // super runs first, so BaseLazyFragment updates isVisible and runs lazyload before the
        // request starts.
        super.onResume();
        loadUserPageInfo();
    }

    private void loadUserPageInfo() {
        // The observer receives only a success flag; the data itself is read back from the model
        // singleton afterwards.
        UserPageInfoModel.Ins().loadUserInfo(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean loaded) {
                // The reply can arrive after the fragment left the screen.
                if (!loaded || !isAdded() || getView() == null) {
                    // Returning here leaves the values of the previous load on screen.
                    return;
                }
                // The bean is the one the model stored during the load that just reported success.
                showUserPageInfo(UserPageInfoModel.Ins().getUserBean());
            }
        });
    }

    private void showUserPageInfo(UserPageInfoBean bean) {
        // The two sections are null-checked separately. A reply with only one part still fills
        // that part and leaves the other section's views as they were.
        UserPageInfoBean.UserInfo userInfo = bean.getUserInfo();
        if (userInfo != null) {
            fragmentMineUserNick.setText(userInfo.getNickname());
            fragmentMineInviteCode.setText(userInfo.getInviteCode());
            fragmentMineTotalIncome.setText(userInfo.getTotalReward());
            fragmentMineBalance.setText(userInfo.getBalance());
            // Both the placeholder and the error image are the launcher icon. dontAnimate swaps
            // the avatar without a transition, which matters because the page reloads on every
            // resume.
            GlideApp.with(context)
                    .load(userInfo.getAvatar())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .dontAnimate()
                    .into(fragmentMineAvatarImg);
        }
        UserPageInfoBean.TkReward tkReward = bean.getTkReward();
        if (tkReward != null) {
            fragmentMineTodayIncome.setText(tkReward.getTodayEstimateReward());
            fragmentMineThisMonthIncome.setText(tkReward.getMonthEstimateReward());
            fragmentMineLastMonthIncome.setText(tkReward.getLastMonthEstimateReward());
        }
    }

    /**
     * fragmentMineViewHistory has no bound field; ButterKnife still finds it by id to attach the
     * click.
     */
    @OnClick({R.id.fragmentMineMessageBtn, R.id.fragmentMineSetting, R.id.fragmentMineOrderBtn,
            R.id.fragmentMineIncome, R.id.fragmentMineFans, R.id.fragmentMineCollectBox,
            R.id.fragmentMineGrow, R.id.mineApplyWithDraw, R.id.mineShareToFriend,
            R.id.mineTransformLink, R.id.mineToCustomerService, R.id.mineCopyCode,
            R.id.fragmentMineViewHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragmentMineMessageBtn:
                navigate("/app/FragmentMessage");
                break;
            case R.id.fragmentMineSetting:
                navigate("/app/SettingActivity");
                break;
            case R.id.fragmentMineOrderBtn:
                navigate("/app/OrderActivity");
                break;
            case R.id.fragmentMineIncome:
                navigate("/app/ActivityIncome");
                break;
            case R.id.fragmentMineFans:
                navigate("/app/ActivityMyFans");
                break;
            case R.id.fragmentMineCollectBox:
                navigate("/app/ActivityMineCollect");
                break;
            case R.id.fragmentMineGrow:
                navigate("/app/ActivityGrowthPlan");
                break;
            case R.id.mineApplyWithDraw:
                navigate("/app/ActivityApplyWithdraw");
                break;
            case R.id.mineShareToFriend:
                navigate("/app/InviteActivity");
                break;
            case R.id.mineTransformLink:
                navigate("/app/setting/TransformLinkActivity");
                break;
            case R.id.fragmentMineViewHistory:
                navigate("/app/ActivityProductViewHistory");
                break;
            case R.id.mineToCustomerService:
                // The child fragment manager ties the dialog to this fragment rather than to the
                // host activity.
                new DialogCustomService().show(getChildFragmentManager(), "");
                break;
            case R.id.mineCopyCode:
                // Copies the text now shown, so before the first load succeeds it copies whatever
                // the layout holds.
                ClipboardUtils.copyString(context, fragmentMineInviteCode.getText().toString(), "复制成功");
                break;
            default:
                break;
        }
    }

    private void navigate(String path) {
        // ARouter takes the group from the first path segment, so every path here falls in the
        // "app" group that the route root registers.
        ARouter.getInstance().build(path).navigation();
    }
}
