/*
 * Shows a channel authorisation prompt whose icon and texts are chosen by the source string, and
 * reports the user's agreement through a callback. The caller sets source and a listener before
 * showing the dialog. Source is saved under "source" and restored in onCreate, before onCreateView
 * reads it, so it survives recreation. Tapping either the close button or the agree button
 * dismisses the dialog, and only agree calls the listener, always with true.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;

/**
 * 渠道授权
 */
public class DialogSourceAuthTip extends DialogFragment {

    @BindView(R.id.sourceAuthAgree)    RoundTextView sourceAuthAgree;
    @BindView(R.id.sourceAuthIcon)     ImageView sourceAuthIcon;
    @BindView(R.id.sourceAuthTitle)    TextView sourceAuthTitle;
    @BindView(R.id.sourceAuthContent)  TextView sourceAuthContent;

    /**
     * Receives the result when agree is tapped; setListener and clickCallBack both assign this
     * same field.
     */
    private onDialogClickListener listener;
    private String source;  //授权来源，如 pdd
    private IAlibcLoginProxy alibcLogin;
    private boolean clickRes = false;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_source_auth_tip, container, false);
        ButterKnife.bind(this, view);

        // The transparent window background lets the layout's own shape show. The title feature is
        // requested here, before the dialog window is given its content view.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Only "pdd" replaces the icon and texts; any other value leaves the layout as it was
        // inflated.
        switch (source) {
            case "pdd":
                //是否拼多多授权弹框
                GlideApp.with(getContext()).load(R.mipmap.icon_pdd_circle).dontAnimate().into(sourceAuthIcon);
                sourceAuthTitle.setText("申请拼多多授权");
                sourceAuthContent.setText("应拼多多官方要求，获取购买优惠和返利前需要先进行拼多多官方授权！自用省钱，分享奖励，更安全更实惠");
                sourceAuthAgree.setText("拼多多授权");
                break;
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A source set through setSource takes priority; the saved value is used only when the
        // fragment was recreated without one.
        if (source == null && savedInstanceState != null) {
            source = savedInstanceState.getString("source");
        }
        alibcLogin = AlibcLogin.getInstance();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a dialog recreated by the system gets its source back in onCreate.
        outState.putString("source", source);
    }

    @OnClick({R.id.sourceAuthTipClose, R.id.sourceAuthAgree})
    public void click(View view) {
        // This first dismiss runs for every click, so the dialog closes whichever id was tapped;
        // the calls inside the cases repeat it.
        dismiss();
        switch (view.getId()) {
            case R.id.sourceAuthTipClose:
                dismiss();
                break;
            case R.id.sourceAuthAgree:
                // Only the agree button reaches the listener, and it always passes true.
                listener.onClickResult(true);
                dismiss();
                break;
            default:break;
        }
    }

    /**
     * The contract through which the dialog hands its result to the caller.
     */
    public interface onDialogClickListener
    {
        void onClickResult(boolean flag);
    }

    public onDialogClickListener getListener() {
        return listener;
    }

    public void setListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    public void clickCallBack(onDialogClickListener listener){
        this.listener = listener;
    }

}
