/*
 * A dialog asking the user to bind a Taobao account: confirm starts the Taobao login and closes
 * the dialog at once. The login callback arrives later and either posts "set_fresh" on EventBus
 * and opens TaoBaoChannelAuth, or shows the failure message in a toast.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.mine.TaoBaoChannelAuth;
import com.fennonia.sugarmall.model.bean.MessageEvent;
import com.fennonia.sugarmall.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks to bind a Taobao account. Confirm opens the Taobao sign-in; once signed in, the settings
 * screen is told to refresh ("set_fresh") and the channel authorization follows.
 */
public class BindTaoBao extends DialogFragment {

    public static BindTaoBao create() {
        return new BindTaoBao();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_source, container, false);
        ((TextView) view.findViewById(R.id.bindSourceTitle)).setText("淘宝授权");
        ((TextView) view.findViewById(R.id.bindSourceContent)).setText("购买淘宝商品获得返利前，需要先授权绑定淘宝账号");
        view.findViewById(R.id.bindSourceCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.bindSourceOk).setOnClickListener(v -> {
            bindTaoBao();
            dismiss();
        });
        return view;
    }

    private void bindTaoBao() {
        // The application context is taken before the dialog is dismissed, because the callback
        // runs after dismissal, when requireContext() would throw.
        Context context = requireContext().getApplicationContext();
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String userId, String nick) {
                // Any EventBus subscriber to "set_fresh" learns that the login succeeded before
                // the authorization screen starts.
                EventBus.getDefault().post(new MessageEvent("set_fresh"));
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
                // because that context has no task of its own.
                context.startActivity(new Intent(context, TaoBaoChannelAuth.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is not shown; only msg is appended to the toast text.
                T.showShort(context, "淘宝授权失败:" + msg);
            }
        });
    }
}
