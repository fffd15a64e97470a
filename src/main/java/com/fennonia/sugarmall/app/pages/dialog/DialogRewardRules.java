/*
 * Shows the reward rules. onCreateView inflates the layout and binds the close button with
 * ButterKnife. It then gives the window a transparent background and no title bar, and closing is
 * the only action the dialog offers.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

/**
 * The share reward rules (static text of the layout) with a close button.
 */
public class DialogRewardRules extends DialogFragment {
    @BindView(R.id.dialogRewardClose)
    RoundTextView dialogRewardClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reward_rules, container, false);
        ButterKnife.bind(this, view);
        // Both window calls are made here, before DialogFragment sets the content, because
        // requestFeature is only accepted then.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @OnClick(R.id.dialogRewardClose)
    public void click(View view) {
        // The rules are static text in the layout, so closing needs no cleanup beyond dismiss.
        dismiss();
    }
}
