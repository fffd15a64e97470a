/*
 * Shows the user's profile (avatar, nickname, gender, birthday) and lets the user change each
 * item. getUserInfo loads the profile into userBasicInfoBean and fills the views. Taps open a
 * nickname editor, a gender picker, a birthday picker or an image chooser. A picked gender or date
 * goes straight to editUserInfo. A new avatar takes a longer path: image chooser, crop screen,
 * onActivityResult, getStsToken for temporary credentials, upload to object storage, then
 * editUserInfo with the public URL. Each successful edit calls getUserInfo again, so the views are
 * redrawn from the server's copy.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker;
import com.github.gzuliyujiang.wheelpicker.SexPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.mine.CropActivity;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.ImageSelectDialog;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.CompleteUserInfoRequest;
import com.fennonia.sugarmall.https.response.StsTokenResponse;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.model.impl.SugarUserModelImpl;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.util.Random;

/**
 * Registered with ARouter under this path so other screens can open it by path string; the
 * nickname editor is opened from here the same way.
 */
@Route(path = "/app/ActivityUserInfo")
public class ActivityUserInfo extends BaseActivity implements OnNumberPickedListener, OnOptionPickedListener, OnDatePickedListener, OnTimePickedListener {
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.userInfoNickName)
    TextView userInfoNickName;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.improveUserInfoTab)
    RelativeLayout improveUserInfoTab;
    @BindView(R.id.fragmentUserAvatar)
    RelativeLayout fragmentUserAvatar;
    @BindView(R.id.userInfoBirthday)
    TextView userInfoBirthday;
    @BindView(R.id.userInfoGender)
    RelativeLayout userInfoGender;
    @BindView(R.id.userInfoBirthdayBox)
    RelativeLayout userInfoBirthdayBox;
    @BindView(R.id.fragmentUserInfoAvatarImg)
    CircleImageView fragmentUserInfoAvatarImg;
    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.userInfoGenderText)
    TextView userInfoGenderText;
    /**
     * Built once in initUI and reused for every gender tap, so each tap re-applies width, default
     * value and listeners to the same instance.
     */
    private SexPicker picker;
    /**
     * Last profile returned by getUserInfo. It is null until the first successful response, and
     * the nickname, gender and birthday taps return early while it is null.
     */
    private UserBasicInfoBean userBasicInfoBean;
    /**
     * Each network callback passes its response or error here first, before acting on it.
     */
    private CheckResStatus checkResStatus;

    /**
     * Kept as a field because onActivityResult must hand camera and gallery results back to the
     * dialog that launched them.
     */
    private ImageSelectDialog imageSelectDialog = null;
    /**
     * Cropped image file set by onActivityResult; upload reads its path both for the extension in
     * the object key and as the file to send.
     */
    private File avatarFile = null;
    private String avatarImg = "";


    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        setContentView(R.layout.improve_user_info);
        ButterKnife.bind(this);

        //初始化窗口
        picker = new SexPicker(this);

        // The shared header is shown here with only the back button and the title.
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setText("个人信息");

        checkResStatus = new CheckResStatus(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart redraws the views from the server whenever the user comes back from
        // another activity, such as the nickname editor opened below.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.tv_left, R.id.improveUserInfoTab, R.id.fragmentUserAvatar, R.id.userInfoGender, R.id.userInfoBirthdayBox})
    public void onClick(View view) {
        // Drops taps that ClickUtil judges too close to the previous one, on top of the per-view
        // debouncing in the generated binding.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.improveUserInfoTab:
                // Reads userBasicInfoBean, which only a successful getUserInfo fills; until then
                // this tap, and those on gender and birthday, do nothing.
                if (userBasicInfoBean == null) return;
                // The current nickname is passed as an extra. Nothing comes back through
                // onActivityResult; the onRestart reload picks up any change.
                ARouter.getInstance().build("/app/ActivityEditUserInfo")
                        .withString("nickName", userBasicInfoBean.getNickname()).navigation();
                break;
            case R.id.fragmentUserAvatar://编辑头像
                // A fresh dialog is created on each tap and replaces the field, so
                // onActivityResult forwards results only to the latest one.
                imageSelectDialog = new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle)
                        .setOnImageSelectDialogListener(url -> {
                            // A null or empty selection is ignored. Otherwise the image path goes
                            // to the crop screen with request code 1000, which onActivityResult
                            // matches.
                            if (url == null || "".equals(url)) {
                                return;
                            }
                            Intent crop = new Intent(getComeActivity(), CropActivity.class);
                            crop.putExtra("url", url);
                            startActivityForResult(crop, 1000);
                        });
                imageSelectDialog.show();

                break;
            case R.id.userInfoGender://修改性别
                if (userBasicInfoBean == null) return;
                picker.setBodyWidth(140);
                picker.setIncludeSecrecy(false);// 去除保密选项
                // Only "m" preselects 男; any other stored value preselects 女.
                if (userBasicInfoBean.getGender().equals("m")) {
                    picker.setDefaultValue("男");
                } else {
                    picker.setDefaultValue("女");
                }
                picker.setOnOptionPickedListener(this);

                //实时监听，滚动时把当前选项显示在标题上
                picker.getWheelLayout().setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onOptionSelected(int index, Object item) {
                        picker.getTitleView().setText(picker.getWheelView().formatItem(index));
                    }
                });
                picker.show();
                break;
            case R.id.userInfoBirthdayBox: //修改生日
                if (userBasicInfoBean == null) return;

                //初始化窗口
                BirthdayPicker birthdayPicker = new BirthdayPicker(this);
                // A stored birthday is split on "-" as year, month, day, so "1995-03-07" gives
                // 1995, 3, 7. Without one, the picker opens on 2000-12-12.
                if (userBasicInfoBean.getBirthday() != null) {
                    String[] str = userBasicInfoBean.getBirthday().split("-");
                    birthdayPicker.setDefaultValue(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]));
                } else {
                    birthdayPicker.setDefaultValue(2000, 12, 12);    //默认出生日期
                }
                // The chosen date arrives in onDatePicked, which formats and saves it.
                birthdayPicker.setOnDatePickedListener(this);
                birthdayPicker.show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照/相册的结果交给 ImageSelectDialog 处理
        if (imageSelectDialog != null && imageSelectDialog.handleTakePhotoResult(requestCode, resultCode, data)) {
            return;
        }
        // Only a successful crop with request code 1000 and data continues. The crop screen
        // returns the cropped file's path in "url", which is shown at once and then uploaded.
        if (resultCode == RESULT_OK && requestCode == 1000) {// 裁剪图片结果
            if (data != null) {
                avatarImg = data.getStringExtra("url");
                avatarFile = new File(data.getStringExtra("url"));
                GlideApp.with(this).load(data.getStringExtra("url")).into(fragmentUserInfoAvatarImg);

                // The profile is not changed here; getStsToken starts the chain that ends in
                // editUserInfo once the upload succeeds.
                getStsToken();
            }
        }
    }

    /**
     * 获取阿里云ossToken
     */
    private void getStsToken() {
        RxTools.setSubscribe(ApiManger.sugarApi().getStsToken(), new DefaultObserver<StsTokenResponse>() {
            @Override
            public void onNext(@NonNull StsTokenResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                // Only code 200 goes on to upload with the returned endpoint and temporary
                // credentials; any other code just shows the server's message.
                if (baseResponse.code != 200) {
                    T.showShort(getApplicationContext(), baseResponse.msg);
                } else {

                    upload(baseResponse.data.endpoint, baseResponse.data.accessKeyId,
                            baseResponse.data.accessKeySecret, baseResponse.data.securityToken);

                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

    /**
     * Public URL of the object being uploaded. upload writes it just before sending, and
     * ossCompletedCallback reads it on success to save as the avatar.
     */
    private String fullAvatarUrl = "";

    /**
     * 上传到阿里云
     */
    private void upload(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        // STS credentials are a temporary key pair plus a session token, so the client can write
        // to storage without long-lived keys.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        String pubAvatarImg = "https://sample-bucket.oss.example/";
        String userId = SPUtils.get("uid", "");
        // The extension runs from the last dot of the full path, so /x/crop_1.jpg gives ".jpg".
        // The key then becomes upload/<uid>/<nine random digits>.jpg.
        String fileName = avatarFile.getAbsolutePath();
        int i = fileName.lastIndexOf(".");
        String extension = fileName.substring(i);

        String origUrl = "upload/" + userId + "/" + getRandomInt(9) + "" + extension;
        fullAvatarUrl = pubAvatarImg + origUrl;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("sample-bucket", origUrl, avatarFile.getAbsolutePath());
        // asyncPutObject returns at once; the outcome arrives later in ossCompletedCallback.
        oss.asyncPutObject(put, ossCompletedCallback);

    }

    /**
     * Shared by every upload. On success it saves fullAvatarUrl as the only changed profile field.
     * On failure it only logs, so the cropped image stays on screen while the server keeps the old
     * avatar.
     */
    private OSSCompletedCallback ossCompletedCallback = new OSSCompletedCallback() {
        @Override
        public void onSuccess(OSSRequest request, OSSResult result) {
            editUserInfo(fullAvatarUrl, null, null, null, null, null, null);
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
            // 请求异常
            if (clientException != null) {
                // 本地异常如网络异常等
                clientException.printStackTrace();
            }
            if (serviceException != null) {
                // 服务异常
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
        }
    };


    //随机数
    public static String getRandomInt(int i) {
        // Builds a string of i decimal digits, each drawn 0–9 on its own, so leading zeros are
        // kept: getRandomInt(3) may give "042". With i of zero or less it returns an empty string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < i; j++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }


    //用户控件回调区域
    @Override
    public void onNumberPicked(int position, Number item) {

    }

    @Override
    public void onOptionPicked(int position, Object item) {
        String gender;
        // Maps the picked SexEntity to the server's gender code: id "1" becomes "m" and any other
        // id becomes "f". Then only that field is saved.
        if (((SexEntity) item).getId().equals("1")) {
            gender = "m";
        } else {
            gender = "f";
        }
        editUserInfo(null, null, gender, null, null, null, null);
    }

    //获取用户资料
    private void getUserInfo() {
        // On code 200 this stores the profile, fills avatar, nickname, gender text and birthday,
        // and saves the bean through SugarUserModelImpl. Any other code only shows the message.
        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onNext(@NonNull UserBasicInfoResponse userBasicInfoResponse) {
                checkResStatus.checkResponse(userBasicInfoResponse);
                if (userBasicInfoResponse.code != 200) {
                    T.showShort(getApplicationContext(), userBasicInfoResponse.msg);
                } else {
                    userBasicInfoBean = userBasicInfoResponse.data;
                    GlideApp.with(getApplicationContext())
                            .load(userBasicInfoBean.getAvatar())
                            .into(fragmentUserInfoAvatarImg);

                    userInfoNickName.setText(userBasicInfoBean.getNickname());

                    String gender;
                    // Only "m" shows 男; every other value shows 女, matching the gender picker's
                    // default.
                    if (userBasicInfoBean.getGender().equals("m")) {
                        gender = "男";
                    } else {
                        gender = "女";
                    }
                    userInfoGenderText.setText(gender);
                    userInfoBirthday.setText(userBasicInfoBean.getBirthday());

                    new SugarUserModelImpl().saveUserInfo(userBasicInfoBean);

                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

    //更新用户资料
    private void editUserInfo(String avatar, String nick_name, String gender, String birthday, String country, String province, String city) {

        // Callers pass null for the fields they are not changing; each caller in this class sets
        // exactly one field.
        CompleteUserInfoRequest completeUserInfoRequest = new CompleteUserInfoRequest(avatar, nick_name, gender, birthday, country, province, city);

        RxTools.setSubscribe(ApiManger.sugarApi().completeUserInfo(completeUserInfoRequest),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        checkResStatus.checkResponse(baseResponse);
                        if (baseResponse.code != 200) {
                            T.showShort(getApplicationContext(), baseResponse.msg);
                        } else {
                            // Stores the avatar argument under "user_avatar" on every successful
                            // edit, null included, then reloads the profile so the views match the
                            // server.
                            SPUtils.save("user_avatar", avatar);
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(@Nullable @NonNull Throwable e) {
                        super.onError(e);
                        checkResStatus.checkError(e);
                    }
                });
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        String monthString = String.valueOf(month);
        String dayString = String.valueOf(day);
        // Month and day are padded to two digits, so 2001, 3, 7 becomes "2001-03-07", the same
        // dash-separated form the birthday tap splits.
        if (month < 10) {
            monthString = "0" + month;
        }
        if (day < 10) {
            dayString = "0" + day;
        }
        String birthday = year + "-" + monthString + "-" + dayString;
        editUserInfo(null, null, null, birthday, null, null, null);
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {

    }


}
