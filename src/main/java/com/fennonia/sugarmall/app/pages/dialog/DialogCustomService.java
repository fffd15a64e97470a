/*
 * Shows the service WeChat account taken from the layout text. ButterKnife binds that text and the
 * button's click in onCreateView. The button copies the shown text through ClipboardUtils, which
 * toasts a confirmation. It then tries to launch WeChat, toasting instead when WeChat is missing,
 * and closes the dialog either way.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.utils.T;

/**
 * Customer service: shows the service WeChat account (the layout's text); the button copies it
 * and opens WeChat so the user can add it.
 */
public class DialogCustomService extends DialogFragment {
    @BindView(R.id.customerServiceWx)
    TextView customerServiceWx;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_service, container, false);
        ButterKnife.bind(this, view);
        // The transparent background lets the layout's own shape show. requestFeature works only
        // before the window gets its content, which DialogFragment sets after onCreateView
        // returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @OnClick(R.id.addCustomerServiceWx)
    public void click(View view) {
        // The account is copied before WeChat opens, so the user can paste it there to add the
        // contact.
        ClipboardUtils.copyString(requireContext(), customerServiceWx.getText().toString(), "微信号已复制");
        Intent wechat = requireContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (wechat == null) {
            T.showShort(requireContext(), "您还没有安装微信");
        } else {
            startActivity(wechat);
        }
        // The dialog is closed whether or not WeChat could be launched.
        dismiss();
    }
}
