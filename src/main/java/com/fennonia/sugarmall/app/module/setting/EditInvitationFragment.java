/*
 * Lets the user bind an inviter after signing up. show() puts "from" into the arguments and shows
 * the dialog. The confirm button reads and trims the field at click time and hands the text to
 * bind. bind rejects empty input, uses CheckUtil.isMobile to decide whether the text is a phone
 * number or a code, and sends it with the stored token. The server's message is always toasted,
 * and the dialog closes only on success.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

/**
 * Fills in the inviter afterwards (the settings' invite-code row, shown while none is bound): an
 * invite code, or the inviter's mobile, sent with bingAuthCode. "from" tells where it was opened (2: settings).
 */
public class EditInvitationFragment extends DialogFragment {

    public static void show(FragmentManager manager, int from) {
        EditInvitationFragment fragment = new EditInvitationFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("from", from);
        fragment.setArguments(arguments);
        fragment.show(manager, "edit invitation");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_invitation, container, false);
        EditText code = view.findViewById(R.id.et_code);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The text is read when the button is pressed, so the request uses whatever the field
        // holds at that moment.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> bind(code.getText().toString().trim()));
        return view;
    }

    private void bind(String code) {
        // Input that is empty or whitespace-only only produces a prompt toast and sends no
        // request.
        if (code.isEmpty()) {
            T.showShort(requireContext(), "请输入邀请码或手机号");
            return;
        }
        // a mobile is the inviter's phone, anything else an invite code
        boolean mobile = CheckUtil.isMobile(code);
        // Exactly one of the two value arguments is non-null. Input that CheckUtil.isMobile
        // accepts goes in the first slot, with null in the second. Input such as "AB12" goes in
        // the second slot, with null in the first. When no token is stored, an empty string is
        // sent.
        RxTools.setSubscribe(ApiManger.taokeApi().bingAuthCode(SPUtils.get("token", ""),
                mobile ? code : null, mobile ? null : code), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
                // The reply can arrive after the dialog has been detached. getContext is then
                // null, and the callback returns before the toast and dismiss, which both need an
                // attached fragment.
                if (getContext() == null) return;
                T.showShort(getContext(), response.msg);
                // On failure the dialog stays open with the entered text, so the user can correct
                // it and confirm again.
                if (response.isSuccess()) {
                    dismiss();
                }
            }
        });
    }
}
