/*
 * Shown after share images have been saved. The count is stored in the arguments by the
 * one-argument constructor and read back in onCreateView into a message. The button tries to
 * launch WeChat and toasts if it is not installed. Both the close icon and the button then
 * dismiss.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Intent;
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

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.utils.T;

/**
 * Shown after the share images were saved to the gallery for WeChat moments: tells how many were
 * saved and opens WeChat, where the user posts them.
 */
public class DialogToWxFragment extends DialogFragment {
    @BindView(R.id.dialogToWxImageNum)
    TextView dialogToWxImageNum;
    @BindView(R.id.dialogToWxClose)
    ImageView dialogToWxClose;
    @BindView(R.id.dialogToWxBtn)
    RoundTextView dialogToWxBtn;

    /**
     * The count is kept as a string and inserted into the message as it was passed.
     */
    private String imageNum;

    /**
     * The framework recreates the fragment through this empty constructor and restores the
     * arguments stored by the other one.
     */
    public DialogToWxFragment() {
    }

    public DialogToWxFragment(String imageNum) {
        Bundle arguments = new Bundle();
        arguments.putString("imageNum", imageNum);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_to_wx, container, false);
        ButterKnife.bind(this, view);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // For imageNum "3", the message reads 已保存3张图片到相册. The arguments must exist, or
        // requireArguments throws.
        imageNum = requireArguments().getString("imageNum");
        dialogToWxImageNum.setText("已保存" + imageNum + "张图片到相册");
        return view;
    }

    @OnClick({R.id.dialogToWxClose, R.id.dialogToWxBtn})
    public void click(View view) {
        // Only the button launches WeChat; the close icon skips straight to dismiss.
        if (view.getId() == R.id.dialogToWxBtn) {
            Intent wechat = requireContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (wechat == null) {
                T.showShort(requireContext(), "您还没有安装微信");
            } else {
                startActivity(wechat);
            }
        }
        dismiss();
    }
}
