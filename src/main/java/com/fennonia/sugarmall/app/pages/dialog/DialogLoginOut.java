/*
 * Confirms logout. onCreateView inflates the layout, gives the window a transparent background and
 * no title, and wires two buttons. Cancel only dismisses. Sure dismisses and then calls loginOut
 * on a new UserModel built on the host activity.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.model.UserModel;

/**
 * Confirmation of logout from the settings page: sure logs out through UserModel.loginOut, cancel
 * only dismisses.
 */
public class DialogLoginOut extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_out, container, false);
        // These window calls come before DialogFragment sets the content, which requestFeature
        // requires.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        view.findViewById(R.id.loginOutCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.loginOutSure).setOnClickListener(v -> {
            // The UserModel is given the host activity, not the dialog, so loginOut runs against
            // the screen that remains once the dialog is closed.
            dismiss();
            new UserModel(requireActivity()).loginOut();
        });
        return view;
    }
}
