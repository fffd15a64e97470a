/*
 * Profile editing screen: it loads the signed-in user's details over the network into a form, lets
 * the user pick an address, birthday, sex and avatar, and submits the edits. getUserMsg stores the
 * response in userBean and refreshUI copies it into the views. editUserMsgRequest reads the same
 * views back, so both must agree on which view holds which field. The avatar path runs from the
 * picker dialog to the crop screen, onActivityResult, an STS token request, a direct
 * object-storage upload and then an avatar-update call. A loading dialog stays open from the token
 * request until an error or the final response.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.BroadcastContants;
import com.fennonia.sugarmall.app.utils.BroadcastManager;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.app.widget.ImageSelectDialog;
import com.fennonia.sugarmall.app.widget.PickerSelectUtils;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.GetOssStsTokenBean;
import com.fennonia.sugarmall.model.bean.GetUserInfoResponse;
import com.fennonia.sugarmall.model.bean.UserInfoBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.TypeConvertUtil;
import com.fennonia.sugarmall.utils.UIUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.util.Random;

@Route(path = "/app/MyInformationActivity")
public class MyInformationActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_avater)
    CircleImageView iv_avater;
    @BindView(R.id.et_one)
    AutoClearEditText et_one;
    @BindView(R.id.et_two)
    AutoClearEditText et_two;
    @BindView(R.id.et_three)
    AutoClearEditText et_three;
    @BindView(R.id.et_four)
    AutoClearEditText et_four;
    @BindView(R.id.et_five)
    AutoClearEditText et_five;
    @BindView(R.id.et_six)
    AutoClearEditText et_six;
    @BindView(R.id.et_seven)
    AutoClearEditText et_seven;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address)
    AutoClearEditText et_adress;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.cb_sex_man)
    RadioButton cb_sex_man;
    @BindView(R.id.cb_sex_woman)
    RadioButton cb_sex_woman;
    /**
     * Set in onActivityResult just before uploadUserAvatar starts; upload reads its path both for
     * the object key and for the bytes to send, so it is null until an image has been cropped.
     */
    private File avaterFile = null;
    private CityPickerView cityDialog;
    /**
     * Filled by ARouter injection from the "nickName" launch extra, keeping its prior value when
     * the extra is absent.
     */
    @Autowired
    String nickName;
    /**
     * Read once from the "token" preference in initData and sent with editUserMsgRequest.
     */
    String token;
    /**
     * Last profile returned by getUserMsg; it stays null until a response with code 0 arrives, and
     * refreshUI does nothing while it is null.
     */
    private UserInfoBean userBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_my_info2);
        ButterKnife.bind(this);
        // Injection takes its value from getIntent() extras.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        token = SPUtils.get("token", "");
        tv_title.setText("修改资料");
        tv_right.setVisibility(View.VISIBLE);
        tv_left.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
        tv_right.setTextColor(getResources().getColor(R.color.white));

        cityDialog = new CityPickerView();

        cityDialog.init(this);

        // Turns off wrap-around scrolling on all three wheels (province, city, district).
        CityConfig cityConfig = new CityConfig.Builder().provinceCyclic(false).
                cityCyclic(false).districtCyclic(false).build();

        cityDialog.setConfig(cityConfig);
        cityDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Writes the "Province-City-District" form that refreshUI also uses and that
                // editUserMsgRequest splits on "-"; picking A, B and C gives "A-B-C".
                tv_address.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {

            }

        });

        getUserMsg();

    }

    @Override
    protected void initListener() {
        rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.cb_sex_man:
                    boolean isChecked = cb_sex_man.isChecked();
                    break;
                case R.id.cb_sex_woman:
                    boolean isChecked2 = cb_sex_woman.isChecked();
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check repeats each time the screen returns to the foreground, not only at
        // creation.
        checkNormalPermissions();
    }

    @OnClick({R.id.tv_left, R.id.ll_avater, R.id.tv_address, R.id.tv_finish, R.id.tv_four, R.id.tv_right})
    public void onViewClicked(View view) {
        // tv_finish and tv_right both submit the form; ll_avater starts the avatar flow.
        switch (view.getId()) {
            case R.id.ll_avater:
                imgSlect = new ImageSelectDialog(getComeActivity(), R.style.ActionSheetDialogStyle).setOnImageSelectDialogListener(s -> {
                    // A null or empty path closes the flow without opening the crop screen.
                    if (s == null || "".equals(s)) {
                        return;
                    }
                    // Crop the chosen image; the result arrives in onActivityResult with request code 1000
                    Intent intent = new Intent(getComeActivity(), CropActivity.class);
                    intent.putExtra("url", s);
                    startActivityForResult(intent, 1000);
                });
                imgSlect.show();
                break;
            case R.id.tv_finish:
            case R.id.tv_right:
                editUserMsgRequest();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_address:
                cityDialog.showCityPicker();
                break;
            case R.id.tv_four:
                // The birthday picker is given tv_four as its target view; editUserMsgRequest
                // later reads the birthday from that same view.
                PickerSelectUtils.getInstence().from(getComeActivity()).
                        TimePicker(tv_four).show();
                break;
        }
    }

    /**
     * Replaced on each avatar click; onActivityResult hands every result to it first.
     */
    private ImageSelectDialog imgSlect = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog gets the first look at each result, for example a photo it started; when it
        // reports the result as handled, the crop check below is skipped.
        if (imgSlect.handleTakePhotoResult(requestCode, resultCode, data)) {
            return;
        }
        // The cropped path arrives under "url". It is shown in iv_avater
        // at once and then uploaded.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            avaterFile = new File(data.getStringExtra("url"));
            GlideApp.with(getComeActivity()).
                    load(data.getStringExtra("url")).
                    into(iv_avater);
            uploadUserAvatar();

        }
    }

    public void refreshUI() {
        if (userBean == null) {
            return;
        }

        if (userBean.user_detail!=null){
            et_one.setText(TypeConvertUtil.getString(userBean.user_detail.nickname, ""));
            et_two.setText(TypeConvertUtil.getString(userBean.user_detail.truename, ""));
            et_four.setText(TypeConvertUtil.getString(userBean.user_detail.height, ""));
            et_five.setText(TypeConvertUtil.getString(userBean.user_detail.weight, ""));
            et_six.setText(TypeConvertUtil.getString(userBean.user_detail.weixin, ""));
            et_seven.setText(TypeConvertUtil.getString(userBean.user_detail.signature, ""));
            tv_four.setText(TypeConvertUtil.getString(userBean.user_detail.birthday, "请选择"));
            // Code "2" selects woman and any other value, "1", "3" or none, selects man;
            // editUserMsgRequest sends back "1", "2" or "3".
            if ("2".equals(userBean.user_detail.sex)) {
                cb_sex_woman.setChecked(true);
            } else {
                cb_sex_man.setChecked(true);
            }
            et_adress.setText(TypeConvertUtil.getString(userBean.user_detail.detail_address, ""));
            // The address is replaced only when a province is present, so an empty profile leaves
            // tv_address as it was; the parts are joined with "-" in the layout the picker writes.
            if (!"".equals(TypeConvertUtil.getString(userBean.user_detail.province, ""))) {
                tv_address.setText(TypeConvertUtil.getString(userBean.user_detail.province, "") + "-" + TypeConvertUtil.getString(userBean.user_detail.city, "")
                        + "-" + TypeConvertUtil.getString(userBean.user_detail.county, ""));
            }
            // The avatar loads only for a non-empty URL; the default icon shows while it loads and
            // on failure, and dontAnimate skips the fade-in.
            if (!TextUtils.isEmpty(userBean.user_detail.avatar)) {
                GlideApp.with(this).load(userBean.user_detail.avatar).
                        placeholder(R.mipmap.icon_defult_boy).
                        error(R.mipmap.icon_defult_boy).
                        dontAnimate().
                        into(iv_avater);
            }
        }
        // The phone comes from the separate user_msg object, so it is filled even when user_detail
        // is null, and the reverse.
        if (userBean.user_msg!=null){
            et_three.setText(TypeConvertUtil.getString(userBean.user_msg.phone, ""));
        }

    }

    /**
     * Loads the current user's profile and fills the form.
     */
    private void getUserMsg() {
        // With no network the screen shows a toast and sends no request, so the form stays empty.
        if(!CommonUtils.isNetworkAvailable(this)){
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getUserInfo(token),new DefaultObserver<GetUserInfoResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                showToast(getString(R.string.get_user_info_error));
            }

            @Override
            public void onNext(@NonNull GetUserInfoResponse getUserInfoResponse) {
                closeLoadingDialog();
                // Code 0 is success here; any other code shows the server message and leaves the
                // form untouched.
                if(getUserInfoResponse.code == 0){
                    userBean = getUserInfoResponse.data;
                    refreshUI();
                }else{
                    showToast(getUserInfoResponse.msg);
                }
            }
        });
    }

    private void uploadUserAvatar() {
        // The dialog stays open until uploadError runs or UpdateUserAvatarHandler completes.
        showLoadingDialog();
        HttpEngine.getStsToken(new DefaultObserver<GetOssStsTokenBean>() {
            @Override
            public void onNext(@NonNull GetOssStsTokenBean getOssStsTokenBean) {
                // Both the outer code and the inner StatusCode must be 200 before uploading; an
                // outer failure shows the server's message, while an inner one shows the default
                // avatar error.
                if (getOssStsTokenBean.code == 200) {
                    if (getOssStsTokenBean.data.StatusCode == 200) {
                        upload(getOssStsTokenBean.data.Endpoint, getOssStsTokenBean.data.AccessKeyId, getOssStsTokenBean.data.AccessKeySecret, getOssStsTokenBean.data.SecurityToken);
                    } else {
                        uploadErrorDefault();
                    }
                } else {
                    uploadError(getOssStsTokenBean.msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                uploadErrorDefault();
            }
        });


    }

    private void uploadError(String msg) {
        closeLoadingDialog();
        showToast(msg);
    }

    private void uploadErrorDefault() {
        uploadError(getString(R.string.upload_avatar_error));
    }

    /**
     * Builds an object-storage client for each upload from the temporary endpoint, key id, secret
     * and security token that the STS response supplied.
     */
    private void upload(final String endpoint, final String id, final String accessKey, final String token) {
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(id, accessKey, token);
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 gives 15000 ms for both the connection and socket timeouts; the client allows
        // at most 5 concurrent requests and retries a failed one twice.
        conf.setConnectionTimeout(15 * 1000);

        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);

        conf.setMaxErrorRetry(2);

        OSS oss = new OSSClient(getApplicationContext(), endpoint, ossStsTokenCredentialProvider, conf);

        String uid = SPUtils.get("uid","");
        String imgUrl = "sugarmall/";
        // Object key: prefix + uid + 4 random digits + original file extension
        String urlPath = avaterFile.getAbsolutePath();
        // Key = "sugarmall/" + uid + four random digits + the extension from the last dot, so uid
        // "42", digits "0371" and a path ending "crop.jpg" give "sugarmall/420371.jpg".
        String objectName = imgUrl + uid + getRandomInt(4) + urlPath.substring(urlPath.lastIndexOf("."));
        // The public URL is built from the same object key, so it points at the object uploaded
        // below.
        String finalUrl = "http://example-bucket.oss-cn-hangzhou.example/" + objectName;
        PutObjectRequest put = new PutObjectRequest("example-bucket", objectName, avaterFile.getAbsolutePath());
        boolean result = false;
        try {
            // putObject blocks until the upload ends; only a non-empty ETag counts as success, and
            // any exception is treated as failure.
            PutObjectResult putRes = oss.putObject(put);
            if (!TextUtils.isEmpty(putRes.getETag())) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        if (!result) {
            uploadErrorDefault();
            return;
        }
        // The server learns the new avatar URL only after the upload succeeds.
        HttpEngine.updateAvatar(finalUrl, new UpdateUserAvatarHandler());

    }

    /**
     * Each character is an independent digit from 0 to 9, and leading zeros are kept, so the
     * result is always exactly length characters; length 4 can give "0371", and length 0 gives "".
     */
    public static String getRandomInt(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }


    /**
     * Handles the avatar-update response: code 200 shows a success toast and broadcasts
     * sendUserMessage so listeners can reload the user; any other code shows the server message,
     * and the dialog closes in onComplete.
     */
    private class UpdateUserAvatarHandler extends DefaultObserver<BaseResponse> {
        @Override
        public void onNext(@NonNull BaseResponse baseResponse) {
            if (baseResponse.code == 200) {
                T.showShortBottom(MyInformationActivity.this, getString(R.string.change_avatar_success));
                BroadcastManager.getInstance(getComeActivity()).sendBroadcast(BroadcastContants.sendUserMessage);
            } else {
                T.showShortBottom(MyInformationActivity.this, baseResponse.msg);
            }
        }
        @Override
        public void onComplete() {
            closeLoadingDialog();
        }

    }

    /**
     * Submits the edited profile.
     */
    private void editUserMsgRequest() {
        // A nickname is required; an empty one stops the request before the loading dialog opens.
        if(TextUtils.isEmpty(UIUtils.getTextEditValue(et_one))){
            showToast(getString(R.string.please_input_user_nickname));
            return;
        }
        showLoadingDialog();
        // Sends "1" for man, "2" for woman and "3" when neither button is checked.
        String sex = "";
        if(cb_sex_man.isChecked()){
            sex = "1";
        }else if(cb_sex_woman.isChecked()){
            sex = "2";
        }else{
            sex = "3";
        }
        String province="",city="",county="";
        // The text must hold two dashes, as written by the picker or refreshUI; the limit of -1
        // keeps empty parts, so "A-B-" splits into "A", "B" and "".
        if (!"".equals(tv_address.getText().toString())){
              province = tv_address.getText().toString().split("-", -1)[0];
              city = tv_address.getText().toString().split("-", -1)[1];
              county = tv_address.getText().toString().split("-", -1)[2];
        }
        // The server message is shown on every reply; only code 0 broadcasts sendUserMessage and
        // closes the screen, and the dialog closes on either error or completion.
        DefaultObserver observer = new DefaultObserver<BaseResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                showToast(baseResponse.msg);
                if(baseResponse.code == 0){
                    BroadcastManager.getInstance(getComeActivity()).sendBroadcast(BroadcastContants.sendUserMessage);
                    finish();
                }
            }

            @Override
            public void onComplete() {
                closeLoadingDialog();
            }
        };
        // Arguments are positional: token, nickname (et_one), real name (et_two), height
        // (et_four), weight (et_five), birthday (tv_four), weixin (et_six), province, city,
        // county, address, signature (et_seven) and sex, mirroring the fields that refreshUI
        // fills.
        RxTools.setSubscribe(ApiManger.taokeApi().
                editUserInfo(token,UIUtils.getTextEditValue(et_one),UIUtils.getTextEditValue(et_two),UIUtils.getTextEditValue(et_four),UIUtils.getTextEditValue(et_five),UIUtils.getTextEditValue(tv_four),
                        UIUtils.getTextEditValue(et_six),province,city,county,et_adress.getText().toString(),UIUtils.getTextEditValue(et_seven),sex),observer);
    }
}
