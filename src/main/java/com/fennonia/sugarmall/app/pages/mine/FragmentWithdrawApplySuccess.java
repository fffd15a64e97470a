/*
 * Screen shown after a withdrawal application. Its one button, after the fast-click check,
 * finishes the host activity captured when the view was created.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.utils.ClickUtil;

public class FragmentWithdrawApplySuccess extends BaseLazyFragment {

    private Activity activity;

    public FragmentWithdrawApplySuccess() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_withdraw_apply_success, container, false);
        ButterKnife.bind(this, rootView);
        // Held so that the click can finish the activity; it is null if the fragment had no
        // activity when its view was created.
        activity = getActivity();
        return rootView;
    }

    @Override
    protected void lazyload() {

    }

    @OnClick({R.id.withdrawApplySure})
    public void click(View view) {
        // The fast-click check runs before the id switch, so it gates every button bound to click.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.withdrawApplySure:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
