/*
 * Asks for an invite code and submits it through UserModel. initUI binds the views and creates the
 * UserModel and the submit button's background delegate. The text watcher from initListener uses
 * that delegate to darken the button while the field has text. Clicks either submit the typed
 * code, submit a fixed code directly, or close the screen, and the back key is disabled.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.utils.T;

@Route(path = "/app/CompleteInviteCodeActivity")
public class CompleteInviteCodeActivity extends BaseActivity {

    @BindView(R.id.completeInviteCodeSubmit)
    RoundLinearLayout completeInviteCodeSubmit;
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.autoAdditionInviteCode)
    TextView autoAdditionInviteCode;

    
    private RoundViewDelegate roundViewDelegate;

    /**
     * Last code read from the field on submit; starts empty.
     */
    private String inviteCode = "";
    private UserModel userModel;

    @Override
    protected void initListener() {
        input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length counts spaces, so a field of only spaces still darkens the button.
                if (editable.length() > 0)
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                else
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.complete_invite_code);
        ButterKnife.bind(this);

        userModel = new UserModel(this);
        roundViewDelegate = completeInviteCodeSubmit.getDelegate();

        hideStatusBar();
    }

    
    @OnClick({R.id.completeInviteCodeClose, R.id.completeInviteCodeSubmit, R.id.autoAdditionInviteCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.completeInviteCodeClose:
                //如果上一个activity是登录 则返回首页，否则返回上一个activity
                String last_pg = ActivityStack.getLastActivityName();
                if (last_pg.equals("MobileSmsLoginActivity") || last_pg.equals("AccountAndPwdLoginActivity") || last_pg.equals("ProtocolActivity")) {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                } else {
                    finish();
                }
                break;
            case R.id.completeInviteCodeSubmit:
                // The text is not trimmed, so "  " (length 2) differs from "" and is submitted;
                // only a truly empty field shows the empty-code toast.
                inviteCode = input_code.getText().toString();
                if (!inviteCode.equals("")) {
                    userModel.completeInviteCode(inviteCode);
                } else {
                    T.showShort(this,"邀请码或手机号为空");
                }
                break;
            case R.id.autoAdditionInviteCode:
                // Submits the fixed code written here without reading or changing the input field.
                userModel.completeInviteCode("888888");
                break;
            default:
                break;
        }
    }

    /**
     * Left empty so the back key does nothing; the close button is the way out of this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
