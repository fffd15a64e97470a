/*
 * Lets the user replace the account's phone number. It shows the current number masked, requests
 * SMS codes for the current and new numbers, and submits both codes with the new number. The
 * current number arrives in the fragment arguments during onCreate, so onCreateView can mask it
 * after ButterKnife.bind has filled the view fields. Each send button calls click, which calls
 * sendSms, and a successful send starts a 60-second TimeCount on the pressed button. The
 * activity's top-bar right view acts as submit: its listener checks the four inputs, stores them
 * in fields, then changeMobile sends them and navigates up on success.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.ChangeMobileRequest;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

public class FragmentChangeMobile extends BaseLazyFragment {
    private Activity activity;
    @BindView(R.id.changeMobileOldMobileText)
    TextView changeMobileOldMobileText;
    /**
     * Belongs to the host activity, not this fragment's layout, so its listener must be removed in
     * onDestroyView or it keeps calling into this fragment's views.
     */
    private TextView topBarRight;
    @BindView(R.id.changeMobileOldMobileBtn)
    RoundTextView changeMobileOldMobileBtn;
    @BindView(R.id.changeMobileSmsNewBtn)
    RoundTextView changeMobileSmsNewBtn;
    @BindView(R.id.changeMobileSmsNewText)
    EditText changeMobileSmsNewText;
    @BindView(R.id.changeMobileNewMobile)
    EditText changeMobileNewMobile;
    @BindView(R.id.changeMobileSmsOldSms)
    EditText changeMobileSmsOldSms;

    /**
     * The countdown that was started most recently; onDestroyView cancels it.
     */
    private TimeCount timeCount;

    /**
     * Empty defaults let the equals checks run before any input. oldMobile is replaced from the
     * arguments, while newMobile and the codes are filled in when the user submits or requests a
     * code.
     */
    private String oldMobile = "";
    private String newMobile = "";
    private String oldCode = "";
    private String newCode = "";
    private CheckResStatus checkResStatus;
    private NavController navController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller passes the current number under the "oldMobile" key. Without arguments the
        // number stays empty, and click then refuses to send a code for it.
        if (getArguments() != null) {
            oldMobile = getArguments().getString("oldMobile");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_mobile, container, false);
        ButterKnife.bind(this,rootView);
        // Looks up the NavController of the activity's settingFragment host, which changeMobile
        // uses to go back after success.
        navController = Navigation.findNavController(getActivity(), R.id.settingFragment);
        activity = getActivity();
        // The title and right-hand views live in the activity layout, so this relies on the host
        // activity providing tv_title and tv_right.
        TextView tv = activity.findViewById(R.id.tv_title);
        tv.setText("修改手机号");
        checkResStatus = new CheckResStatus(getActivity());
        // Mask the middle four digits of the phone number
        String oldMobile2 = oldMobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        changeMobileOldMobileText.setText(oldMobile2);
        topBarRight = getActivity().findViewById(R.id.tv_right);

        // Checks the inputs in on-screen order and reports only the first empty one, so the
        // request goes out only when all four have text.
        topBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeMobileOldMobileText.getText() == null || changeMobileOldMobileText.getText().equals("")) {
                    T.showShort(context, "请填写手机号");
                } else if (changeMobileSmsOldSms.getText() == null || changeMobileSmsOldSms.getText().toString().equals("")) {
                    T.showShort(context, "请填写验证码");
                } else if (changeMobileNewMobile.getText() == null || changeMobileNewMobile.getText().toString().equals("")) {
                    T.showShort(context, "请填写手机号");
                } else if (changeMobileSmsNewText.getText() == null || changeMobileSmsNewText.getText().toString().equals("")) {
                    T.showShort(context, "请填写验证码");
                } else {
                    // The inputs are copied into fields here because changeMobile reads them from
                    // the fields rather than from parameters.
                    newCode = changeMobileSmsNewText.getText().toString();
                    oldCode = changeMobileSmsOldSms.getText().toString();
                    newMobile = changeMobileNewMobile.getText().toString();
                    // Submitting the current number as the new one stops here, before any network
                    // call.
                    if (oldMobile.equals(newMobile)) {
                        T.showShort(getContext(), "新旧手机号一致，不需要修改");
                    } else {
                        changeMobile();
                    }
                }

            }

        });
        return rootView;
    }

    @OnClick({R.id.changeMobileOldMobileBtn,R.id.changeMobileOldMobile, R.id.changeMobileSmsNewBtn})
    public void click(View v) {
        // Only the two send buttons have cases. A click from changeMobileOldMobile, which the
        // binding also routes here, matches no case and does nothing.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.changeMobileOldMobileBtn:
                // The old number comes from the arguments, not from an editable field, so this
                // branch is taken only when no number was passed.
                if (oldMobile.equals("")) {
                    T.showShort(getContext(), "请填写手机号");
                } else {
                    sendSms(oldMobile, "old");
                }
                break;
            case R.id.changeMobileSmsNewBtn:
                // Reads the new number now so a code can be requested before the form is
                // submitted; submitting reads it again.
                newMobile = changeMobileNewMobile.getText().toString();
                if (newMobile.equals("")) {
                    T.showShort(getContext(), "请填写手机号");
                } else {
                    sendSms(newMobile, "new");
                }
                break;
        }

    }

    /**
     * type is "old" or "new" as passed by click, and it picks which button gets the countdown.
     */
    private void sendSms(String mobile, String type) {
        SendSms sendSms = new SendSms(mobile);
        RxTools.setSubscribe(ApiManger.sugarApi().sendSms(sendSms), new DefaultObserver<BaseResponse>() {

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                // checkResponse runs on every response. The code 200 check then decides between
                // starting the countdown and showing the server's message.
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code == 200) {
                    if (type.equals("old")) {
                        // A total of 60 000 ms with a 1 000 ms interval gives about one label
                        // update per second for a minute.
                        timeCount = new TimeCount(1000 * 60, 1000, changeMobileOldMobileBtn);
                    } else if (type.equals("new")) {
                        timeCount = new TimeCount(1000 * 60, 1000, changeMobileSmsNewBtn);
                    }

                    timeCount.start();
                } else {
                    T.showShort(getContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                // A failed request starts no countdown, so the button stays clickable for another
                // try.
                checkResStatus.checkError(e);

            }
        });
    }

    private void changeMobile() {
        // Sends the old-number code, the new number and its code; the old number itself is not
        // part of the request.
        ChangeMobileRequest changeMobileRequest = new ChangeMobileRequest(oldCode, newMobile, newCode);
        RxTools.setSubscribe(ApiManger.sugarApi().changeMobile(changeMobileRequest), new DefaultObserver<BaseResponse>() {

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code == 200) {
                    T.showLong(getContext(), "修改手机号成功");
                    // Records in shared preferences that the account has a completed mobile
                    // number.
                    SPUtils.save("is_complete_mobile", true);
                    // Masks the new number the same way as onCreateView before leaving the screen.
                    String oldMobile2 = newMobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    changeMobileOldMobileText.setText(oldMobile2);
                    navController.navigateUp();
                } else {
                    T.showShort(getContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaching first means the activity's view no longer calls into this fragment once its
        // views are gone.
        if (topBarRight != null) {
            topBarRight.setOnClickListener(null);
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Countdown shown on a send button: it blocks clicks while running and allows them again when
     * it ends.
     */
    class TimeCount extends CountDownTimer {
        private final TextView textView;

        public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onTick(long l) {
            textView.setClickable(false);
            // With 45 300 ms left, integer division shows 45 followed by the resend suffix; the
            // partial second is dropped.
            textView.setText(l / 1000 + "后重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable so another code can be requested.
            textView.setText("重新发送");
            textView.setClickable(true);
        }
    }
}
