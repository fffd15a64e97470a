/*
 * Shows the activity_mallshow layout as a DialogFragment whose arg_ok view dismisses it; show(fm)
 * creates a new instance each time under the tag "mall show".
 */
package com.fennonia.sugarmall.app.module.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;

import org.jetbrains.annotations.NotNull;

public class MallShowFragment extends DialogFragment implements View.OnClickListener {

    private String article_id = "1";

    public static void show(FragmentManager fm){
        new MallShowFragment().show(fm,"mall show");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog window spans the screen width
        // and is as tall as its content.
        dialog.getWindow().setLayout(-1,-2);
        return dialog;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mallshow, null);
        // Clicks reach onClick through this listener whether or not a ButterKnife binding exists.
        view.findViewById(R.id.arg_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.arg_ok){
            dismiss();
        }
    }

    /**
     * MallShowFragment_ViewBinding routes debounced arg_ok clicks to this method once it is
     * created for the fragment.
     */
    @OnClick({R.id.arg_ok})
    public void onViewClicked(View view) {

    }
}
