/*
 * Shows a confirmation dialog for removing the Taobao binding. The arg_noOk button ends the Alibc
 * SDK login session, sends the relation-id unbind request with the stored token and closes the
 * dialog, while arg_ok only closes it. The token and the SDK instance are set in onCreateView, and
 * the context used by the result toasts is set in onCreateDialog.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import org.jetbrains.annotations.NotNull;

public class UnBindTaoBao extends DialogFragment implements View.OnClickListener {


    private View view;
    private String article_id = "1";
    private String token;
    private IAlibcLoginProxy alibcLogin;
    /**
     * Set from getActivity() in onCreateDialog. The SDK logout callbacks use it for their toasts,
     * and those may run after the dialog has already been dismissed.
     */
    public Context context;


    /**
     * Creates a new instance on every call and shows it with the tag "unbind taobao".
     */
    public static void show(FragmentManager manager) {
        UnBindTaoBao mine = new UnBindTaoBao();
        mine.show(manager, "unbind taobao");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // The window is sized to the full screen width and to the height of its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        context = getActivity();

        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_unbindtb, null);
        // The token is read each time the view is created, so unBindRid sends the value saved at
        // that moment.
        token = SPUtils.get("token", "");
        alibcLogin = AlibcLogin.getInstance();
        view.findViewById(R.id.arg_noOk).setOnClickListener(this);
        view.findViewById(R.id.arg_ok).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // arg_noOk is the button that unbinds. Both requests are only started, and the dialog
            // closes at once without waiting for either result.
            case R.id.arg_noOk:
                unBindTb();
                unBindRid();
                dismiss();
                break;
            // arg_ok only closes the dialog; nothing is sent.
            case R.id.arg_ok:
                dismiss();
                break;
        }
    }


    /**
     * Only ends the login session in the Alibc SDK; a toast at the bottom of the screen reports
     * whether the logout succeeded or failed.
     */
    private void unBindTb() {
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String session, String openId) {
                com.fennonia.sugarmall.utils.T.showShortBottom(UnBindTaoBao.this.context, "解绑淘宝帐号成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                com.fennonia.sugarmall.utils.T.showShortBottom(UnBindTaoBao.this.context, "解绑淘宝帐号失败");
            }
        });

    }

    /**
     * The server response is not checked; neither success nor a non-zero code gives the user any
     * feedback.
     */
    private void unBindRid() {
        RxTools.setSubscribe(ApiManger.taokeApi().unbindTbRid(token)
                , new DefaultObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {

                    }
                });
    }

}
