/*
 * Invite-code entry page: a text watcher recolours the submit button as the code field fills or
 * empties, and one click handler either submits the code or closes the flow. The code is submitted
 * through a UserModel built once at view creation. Every click is first filtered by
 * ClickUtil.isFastClick. Views are bound in onCreateView before the delegate and the model are
 * read.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.utils.T;

public class FragmentCompleteInviteCode extends BaseLazyFragment {

    @BindView(R.id.input_code)
    EditText input_code;

    @BindView(R.id.completeInviteCodeSubmit)
    RoundLinearLayout completeInviteCodeSubmit;

    private RoundViewDelegate roundViewDelegate;

    private Activity activity;

    /**
     * Holds the last submitted text and is overwritten from the field on each submit click.
     */
    private String inviteCode = "";

    /**
     * One model per view creation, reused for every submit.
     */
    private UserModel userModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complete_invite_code, container, false);
        ButterKnife.bind(this,view);
        roundViewDelegate = completeInviteCodeSubmit.getDelegate();
        activity = getActivity();
        userModel = new UserModel(activity);
        input_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the password page: #333333 with any text, #999999 when empty.
                if(s.length()>0){
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#333333"));
                }else{
                    roundViewDelegate.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {

    }

    @OnClick({R.id.completeInviteCodeSubmit, R.id.completeInviteCodeClose})
    public void onViewClicked(View view) {
        // A tap is dropped entirely when ClickUtil.isFastClick() returns true, before its id is
        // checked.
        if (ClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.completeInviteCodeSubmit:
                // The text is not trimmed, so a code made of spaces is non-empty and gets
                // submitted.
                inviteCode = input_code.getText().toString();
                if (inviteCode.equals("")){
                    // Empty input returns before the model is called; the same message covers a
                    // missing code or phone number.
                    T.showShort(getContext(),"邀请码或手机号为空");
                    return;
                }

                userModel.completeInviteCode(inviteCode);
                break;
            case R.id.completeInviteCodeClose:
                // Finishes the host activity, then also calls ActivityStack.finishLoginActivity.
                activity.finish();
                ActivityStack.finishLoginActivity();
                break;
        }
    }
}
