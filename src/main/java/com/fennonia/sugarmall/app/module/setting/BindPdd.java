/*
 * A dialog asking the user to authorize Pinduoduo: cancel just closes it, while confirm opens
 * WebViewActivity on the authorization URL passed to create() and then closes.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.views.WebViewActivity;

/**
 * Asks to authorize Pinduoduo; confirm opens the authorization page given to create().
 */
public class BindPdd extends DialogFragment {
    private static final String AUTH_URL = "auth_url";

    /**
     * The URL travels in the fragment's arguments, which the framework restores when it recreates
     * the dialog; a plain field would be lost at that point.
     */
    public static BindPdd create(String authUrl) {
        BindPdd dialog = new BindPdd();
        Bundle arguments = new Bundle();
        arguments.putString(AUTH_URL, authUrl);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_source, container, false);
        ((TextView) view.findViewById(R.id.bindSourceTitle)).setText("拼多多授权");
        ((TextView) view.findViewById(R.id.bindSourceContent)).setText("购买拼多多商品获得返利前，需要先进行拼多多官方授权");
        view.findViewById(R.id.bindSourceCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.bindSourceOk).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), WebViewActivity.class);
            intent.putExtra("title", "拼多多授权");
            // requireArguments() throws when the dialog was not built through create(), since
            // nothing else sets its arguments.
            intent.putExtra("url", requireArguments().getString(AUTH_URL));
            startActivity(intent);
            // The dismiss follows startActivity, so the dialog is already gone when the user
            // returns from the page.
            dismiss();
        });
        return view;
    }
}
