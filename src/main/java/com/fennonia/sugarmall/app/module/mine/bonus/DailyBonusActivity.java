/*
 * Builds a daily sign-in screen that shows the user's streak, the reward for each of seven days
 * and whether today is already signed. initData starts independent requests for the streak count,
 * the reward setup and the user profile, and loads two banners; the responses can arrive in any
 * order, and each one writes to its own views. onResume asks the server whether today is signed
 * and sets the sign button to match. Tapping the button signs in, then fetches the streak and the
 * button state again and shows a result dialog. qdDefaultBackground is read once from the layout,
 * so the not-yet-signed look can be put back later.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.BonusResponse;
import com.fennonia.sugarmall.model.bean.GetContinuousDayResponse;
import com.fennonia.sugarmall.model.bean.GetUserInfoResponse;
import com.fennonia.sugarmall.model.bean.IsSignTodayResponse;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.model.bean.UserInfoBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 日签
 */
public class DailyBonusActivity extends BaseActivity {

    /**
     * Sign button; isAttend sets its text, enabled state and background from the server's answer.
     */
    @BindView(R.id.txt_qdone)
    TextView txtQdOne;
    /**
     * Shows the streak count exactly as the server sends it, with no parsing.
     */
    @BindView(R.id.txt_num)
    TextView txtNum;
    /**
     * The seven day labels txtOne to txtSeven get their text from getSignMsg, and the default
     * branch of getData recolours them.
     */
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    /**
     * Six connector images between the seven days; getData gives the first N of them the ic_qd_w
     * background for an N-day streak.
     */
    @BindView(R.id.iv_one)
    ImageView lineOne;
    @BindView(R.id.iv_two)
    ImageView lineTwo;
    @BindView(R.id.iv_three)
    ImageView lineThree;
    @BindView(R.id.iv_four)
    ImageView lineFour;
    @BindView(R.id.iv_five)
    ImageView lineFive;
    @BindView(R.id.iv_six)
    ImageView lineSix;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_group_name)
    TextView txtGroupName;
    /**
     * Last streak value from the server, kept as a string; it stays null until the first
     * successful getData response.
     */
    String continuous_day = null;
    /**
     * The sign button's background as inflated from the layout, kept so isAttend can restore it
     * after it has been replaced with R.drawable.aa.
     */
    private Drawable qdDefaultBackground;

    @Override
    protected void initUI() {
        // The layout must be inflated and bound before txtQdOne is read on the next lines;
        // otherwise the field would still be null.
        setContentView(R.layout.activity_bonus);
        ButterKnife.bind(this);
        qdDefaultBackground = txtQdOne.getBackground();
        setStatusBar(Color.parseColor("#F4BD86"));
    }

    @Override
    protected void initData() {
        // getData, getSignMsg, the user-info request and the banner loads are all fire-and-forget,
        // and none waits for another.
        getData();
        getSignMsg();
        String token = SPUtils.get("token", "");
        // On code 0 with data present, the profile is cached in UserModel before the header views
        // are filled from it.
        RxTools.setSubscribe(ApiManger.taokeApi().getUserInfo(token), new DefaultObserver<GetUserInfoResponse>() {
            @Override
            public void onNext(@NonNull GetUserInfoResponse getUserInfoResponse) {
                if (getUserInfoResponse.code == 0){
                    if (getUserInfoResponse.data != null){
                        UserModel.Ins().setUserInfoBean(getUserInfoResponse.data);
                        // The UserBean combines user_detail (id, avatar, nickname), user_msg
                        // (group id, is_forever) and the locally stored token.
                        UserModel.Ins().setUserBean(new UserBean(getUserInfoResponse.data.user_detail.user_id,
                                getUserInfoResponse.data.user_msg.group_id,
                                SPUtils.get("token", ""),
                                getUserInfoResponse.data.user_detail.avatar,
                                getUserInfoResponse.data.user_detail.nickname,
                                getUserInfoResponse.data.user_msg.is_forever));
                        // The name and avatar are read back from UserModel rather than from the
                        // response; the launcher icon is shown while loading and on load failure.
                        if (UserModel.Ins().getUserBean() != null){
                            tvUsername.setText(UserModel.Ins().getUserBean().getName());
                            GlideApp.with(DailyBonusActivity.this).load(UserModel.Ins()
                                    .getUserBean()
                                    .getAvatar())
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .dontAnimate()
                                    .into(civHead);
                        }
                        txtGroupName.setText(getUserInfoResponse.data.user_msg.group_name);
                    }
                }else {
                    // A non-zero code only shows the server message, and the header keeps its
                    // layout defaults.
                    showToast(getUserInfoResponse.msg);
                }
            }
        });
        // The banners do not depend on any response, so they load at the same time as the
        // requests.
        loadImage(ivAdsOne, ADS_ONE_URL);
        loadImage(ivAdsTwo, ADS_TWO_URL);
    }

    /**
     * Asks for the bitmap at its original pixel size, so setImage gets the real width and height
     * to work out the aspect ratio; the disk cache keeps both the source and the decoded result.
     */
    public void loadImage(final ImageView image, final String url) {
        GlideApp.with(image.getContext())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        setImage(image, resource);
                    }
                });
    }

    /**
     * Sizes the view to the full screen width and scales the height to keep the bitmap's aspect
     * ratio. Example: on a 1080-pixel-wide screen, a 750x300 bitmap gives 1080*300/750 = 432
     * pixels high. Integer division drops any fraction.
     */
    private void setImage(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        int width = ScreenUtils.getScreenSize(view.getContext())[0];

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        int height = width * bHeight / bWidth;

        // The layout params are changed in place and not passed back through setLayoutParams.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setImageBitmap(bitmap);
    }

    /** 注入跳转微信小程序动作 */
    @Override
    protected void initListener() {
        // Both banners share one listener, so tapping either one opens the same mini program.
        View.OnClickListener listener = view -> toWeChatMiniApp();
        ivAdsOne.setOnClickListener(listener);
        ivAdsTwo.setOnClickListener(listener);
    }

    /** 跳转到微信小程序 */
    private void toWeChatMiniApp() {
        // The SDK instance comes from SdkHandler's companion; sendReq asks the installed client to
        // open the mini program as its release build.
        IWXAPI api = SdkHandler.Companion.getWxapi();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /** 监听小程序返回结果 */
    public void onResp(BaseResp resp) {
        // Only mini-program launch responses are handled; they are logged with the extMsg the mini
        // program returned, and other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg; // 对应小程序返回的extMsg
            Log.e("testing", "open mini program result:" + extraData);
        }
    }

    /**
     * Switches on the streak string itself. "1" to "6" light that many connectors, and "7" lights
     * all six, since seven days have six gaps. The numbered cases only turn connectors on and
     * never reset the rest: with "3", lineOne to lineThree get ic_qd_w and lineFour to lineSix
     * keep their current background. Any other value, such as "0", resets every connector to
     * ic_qd_u and colours all seven labels org336.
     */
    private void getData() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getContinuousDay(token), new com.fennonia.sugarmall.app.base.DefaultObserver<GetContinuousDayResponse>() {
            @Override
            public void onNext(@NonNull GetContinuousDayResponse response) {
                if (response.code == 0) {
                    continuous_day = response.data.continuous_day;
                    txtNum.setText(continuous_day);
                    switch (continuous_day) {
                        case "1":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "2":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "3":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "4":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFour.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "5":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFour.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFive.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "6":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFour.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFive.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineSix.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        case "7":
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFour.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineFive.setBackgroundResource(R.mipmap.ic_qd_w);
                            lineSix.setBackgroundResource(R.mipmap.ic_qd_w);
                            break;
                        default:
                            txtOne.setTextColor(getResources().getColor(R.color.org336));
                            txtTwo.setTextColor(getResources().getColor(R.color.org336));
                            txtThree.setTextColor(getResources().getColor(R.color.org336));
                            txtFour.setTextColor(getResources().getColor(R.color.org336));
                            txtFive.setTextColor(getResources().getColor(R.color.org336));
                            txtSix.setTextColor(getResources().getColor(R.color.org336));
                            txtSeven.setTextColor(getResources().getColor(R.color.org336));
                            lineOne.setBackgroundResource(R.mipmap.ic_qd_u);
                            lineTwo.setBackgroundResource(R.mipmap.ic_qd_u);
                            lineThree.setBackgroundResource(R.mipmap.ic_qd_u);
                            lineFour.setBackgroundResource(R.mipmap.ic_qd_u);
                            lineFive.setBackgroundResource(R.mipmap.ic_qd_u);
                            lineSix.setBackgroundResource(R.mipmap.ic_qd_u);
                            break;
                    }
                } else {
                    T.showShort(DailyBonusActivity.this, response.msg);
                }
            }
        });
    }

    /**
     * Turns sign_award_type into a reward name: 1 doughnuts, 2 balance, 3 experience. Any other
     * type leaves the name empty, so a label reads "+N".
     */
    private void getSignMsg() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getSignMsg(token), new com.fennonia.sugarmall.app.base.DefaultObserver<BonusResponse>() {
            @Override
            public void onNext(@NonNull BonusResponse bonusResponse) {
                if (bonusResponse.code == 0) {
                    String type = bonusResponse.data.sign_award_type;
                    String title = "";
                    switch (type) {
                        case "1":
                            title = "甜甜圈";
                            break;
                        case "2":
                            title = "余额";
                            break;
                        case "3":
                            title = "经验值";
                            break;
                    }
                    // Model "1" puts the same fixed number on all seven days with no reward name.
                    // Model "2" shows "name+points" for each day from continuous_point indexes 0
                    // to 6, so the list needs at least seven entries; for example, type "3" with
                    // points[2]="15" sets txtThree to 经验值+15. Any other model leaves the labels
                    // unchanged.
                    if ("1".equals(bonusResponse.data.sign_award_model)) {
                        String fixedNum = bonusResponse.data.sign_award_fixed_num;
                        txtOne.setText(fixedNum);
                        txtTwo.setText(fixedNum);
                        txtThree.setText(fixedNum);
                        txtFour.setText(fixedNum);
                        txtFive.setText(fixedNum);
                        txtSix.setText(fixedNum);
                        txtSeven.setText(fixedNum);
                    } else if ("2".equals(bonusResponse.data.sign_award_model)) {
                        ArrayList<String> points = bonusResponse.data.continuous_point;
                        txtOne.setText(title + "+" + points.get(0));
                        txtTwo.setText(title + "+" + points.get(1));
                        txtThree.setText(title + "+" + points.get(2));
                        txtFour.setText(title + "+" + points.get(3));
                        txtFive.setText(title + "+" + points.get(4));
                        txtSix.setText(title + "+" + points.get(5));
                        txtSeven.setText(title + "+" + points.get(6));
                    }
                } else {
                    T.showShort(DailyBonusActivity.this, bonusResponse.msg);
                }
            }
        });
    }

    /**
     * Dispatches on the id of the clicked view. The literal id in the binding list matches none of
     * the cases below, so a click from it does nothing.
     */
    @OnClick({R.id.img_back, R.id.txt_qdone, 2131231826, R.id.txt_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_qdone:
                // A disabled button gets no clicks, so once isAttend has marked today signed this
                // path cannot run again.
                attend();
                break;
            case R.id.txt_record:
                openActivity(AttendRecordActivity.class);
                break;
        }
    }

    /**
     * Checks again every time the screen returns to the front, for example after coming back from
     * AttendRecordActivity, so the button reflects the server's current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isAttend();
    }

    /**
     * "Y" means signed today: the button is disabled and gets the aa drawable. Any other value
     * enables it and puts back the captured layout background.
     */
    private void isAttend() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().isSignToday(token), new com.fennonia.sugarmall.app.base.DefaultObserver<IsSignTodayResponse>() {
            @Override
            public void onNext(@NonNull IsSignTodayResponse response) {
                if (response.code == 0) {
                    if ("Y".equals(response.data.is_sign)) {
                        txtQdOne.setText("已签到");
                        txtQdOne.setEnabled(false);
                        txtQdOne.setBackground(getResources().getDrawable(R.drawable.aa));
                    } else {
                        txtQdOne.setText("立即签到");
                        txtQdOne.setEnabled(true);
                        txtQdOne.setBackground(qdDefaultBackground);
                    }
                } else {
                    T.showShort(DailyBonusActivity.this, response.msg);
                }
            }
        });
    }

    /**
     * Posts the sign-in. On success it starts three actions that do not wait for each other: a
     * fresh streak fetch, a fresh button-state fetch, and a dialog showing the server's message.
     * On failure only a toast appears, and the button keeps its current state.
     */
    private void attend() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().attend(token), new com.fennonia.sugarmall.app.base.DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                if (response.code == 0) {
                    // 获取签到情况
                    getData();
                    // 查询是否已经签到
                    isAttend();
                    // 显示签到结果弹框
                    SignInDialog.create(response.msg).show(getSupportFragmentManager(), "signin");
                } else {
                    T.showShort(DailyBonusActivity.this, response.msg);
                }
            }
        });
    }
    /**
     * Image addresses for the two banners, loaded by initData and sized by setImage.
     */
    private static final String ADS_ONE_URL = "https://cdn.mall-assets.example/app/home/bg_2.jpg";
    private static final String ADS_TWO_URL = "https://cdn.mall-assets.example/app/home/bg_3.jpg";
    /**
     * Declared after the methods that use them; ButterKnife binds them in initUI like the other
     * fields, before initData and initListener can read them.
     */
    @BindView(R.id.iv_ads_one)
    ImageView ivAdsOne;
    @BindView(R.id.iv_ads_two)
    ImageView ivAdsTwo;
}
