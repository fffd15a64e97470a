/*
 * Shows the invite rules. onCreateView binds the WebView and the button, clears the window
 * background and title, then loads an HTML string resource into the WebView. The button only
 * dismisses, which returns the user to the screen underneath.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

/**
 * The invite rules, an HTML text shown in a WebView; the button closes the dialog and leaves the
 * user on the invite screen to share.
 */
public class DialogShareRule extends DialogFragment {
    @BindView(R.id.shareRuleContent)
    WebView shareRuleContent;
    @BindView(R.id.dialogShareBtn)
    RoundTextView dialogShareBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_rule, container, false);
        ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // loadDataWithBaseURL takes the markup as a raw string, so the non-ASCII text in the
        // resource needs no percent or base64 encoding. With a null base URL, relative links in it
        // have no page to resolve against.
        shareRuleContent.loadDataWithBaseURL(null, getString(R.string.share_rule_content), "text/html", "utf-8", null);
        return view;
    }

    @OnClick(R.id.dialogShareBtn)
    public void click(View view) {
        // The button only closes the dialog; any sharing happens on the screen that opened it.
        dismiss();
    }
}
