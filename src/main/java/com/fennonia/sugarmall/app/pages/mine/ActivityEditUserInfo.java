/*
 * Lets the user edit a nickname and submit it. initUI binds the views, injects the current
 * nickname from the intent, focuses the field with the keyboard shown and puts the cursor at the
 * end. Submitting sends a profile-completion request carrying only the nickname; a 200 response
 * shows a toast and closes the screen, any other code shows the server message.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.CompleteUserInfoRequest;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

@Route(path = "/app/ActivityEditUserInfo")
public class ActivityEditUserInfo extends BaseActivity {
    @BindView(R.id.editUserInfoNickName)
    EditText editUserInfoNickName;
    @BindView(R.id.editUserInfoBox)
    LinearLayout editUserInfoBox;
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.editUserInfoSubmit)
    RoundTextView editUserInfoSubmit;

    @Autowired
    String nickName;

    /**
     * Created in initUI and used by the request callbacks to inspect responses and errors.
     */
    private CheckResStatus checkResStatus;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        checkResStatus=new CheckResStatus(this);
        // Injection runs after binding so nickName is available before the field is filled below.
        ARouter.getInstance().inject( this);
        editUserInfoNickName.setFocusable(true);
        editUserInfoNickName.setFocusableInTouchMode(true);
        editUserInfoNickName.requestFocus();
        // Asks for the soft keyboard to be shown whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editUserInfoNickName.setText(nickName);
        // Places the cursor after the prefilled text; if no nickname was passed the field starts
        // empty and the cursor sits at 0.
        editUserInfoNickName.setSelection(editUserInfoNickName.getText().length());
    }

    @OnClick({R.id.editUserInfoSubmit})
    public void click(View view) {
        if(view.getId()==R.id.editUserInfoSubmit){
            // No length or emptiness check is made here; the text is sent exactly as typed.
            nickName=editUserInfoNickName.getText().toString();
            // Only the nickname argument is set; every other request field is null.
            editUserInfo(null, nickName,
                null, null, null, null, null);
        }

    }

    /**
     * Builds the request from the seven arguments in constructor order and subscribes to the API
     * call through RxTools.setSubscribe; the callbacks show toasts and may finish this activity.
     */
    private void editUserInfo(String avatarUrl, String nickname, String realName, String levelId, String address,
                              String smsCode, String wechatId){
            CompleteUserInfoRequest completeUserInfoRequest=new CompleteUserInfoRequest(avatarUrl,nickname,
                realName,levelId,address,smsCode,wechatId);

            Observable<BaseResponse> observable=   ApiManger.sugarApi().completeUserInfo(completeUserInfoRequest);
        RxTools.setSubscribe(observable, new DefaultObserver<BaseResponse>() {

            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
              // Every response is passed to checkResStatus before the code check below.
              checkResStatus.checkResponse(baseResponse);
                // Example: code 200 shows the success toast and closes the screen; any other code,
                // such as 500, shows the msg field and keeps the screen open.
                if(baseResponse.code!=200){
                    T.showShort(getApplicationContext(),baseResponse.msg);
                }else{
                    T.showShort(getApplicationContext(),"昵称修改成功");
                   finish();
                }

            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                // DefaultObserver's own error handling runs first, then the error goes to
                // checkResStatus.
                super.onError(e);
                checkResStatus.checkError(e);
            }

        });

    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }



}
