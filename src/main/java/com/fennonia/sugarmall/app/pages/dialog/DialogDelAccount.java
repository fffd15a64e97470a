/*
 * Asks the user to confirm deleting their account. The sure button calls delAccount, while cancel
 * and close only dismiss. delAccount sends the request built by ApiManger.sugarApi through
 * RxTools.setSubscribe. On a response with code 200 it deletes the stored token, calls
 * ActivityStack.finishAll and navigates to the /app/MainActivity route with ARouter.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

public class DialogDelAccount extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_del_account, container, false);
        ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        }
        return view;
    }

    @OnClick({ R.id.delAccountSure, R.id.delAccountCancel, R.id.delAccountClose })
    public void click(View view) {
        switch (view.getId()) {
            // Cancel and close fall through to the same dismiss.
            case R.id.delAccountCancel:
            case R.id.delAccountClose:
                dismiss();
                break;
            case R.id.delAccountSure:
                delAccount();
                break;
        }
    }
    /**
     * The dialog does not dismiss itself here. Only a successful response moves the user on,
     * through finishAll and the route navigation.
     */
    public void delAccount() {
        RxTools.setSubscribe(ApiManger.sugarApi().delAccount(), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse value) {
                // Any code other than 200 returns early, so the token is kept and the dialog stays
                // open.
                if (value.code != 200) return;
                SPUtils.del("token");
                ActivityStack.finishAll();
                ARouter.getInstance().build("/app/MainActivity").navigation();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go unchanged to DefaultObserver.onError; nothing here changes stored
                // state.
                super.onError(e);
            }
        });
    }
}
