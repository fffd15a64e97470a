/*
 * Shows a bottom-anchored share dialog that sends either an image or a text through ShareModel to
 * one of two share targets, or saves the image to the gallery. The constructor used decides the
 * mode, and onCreate reads the text from the arguments. onCreateView sets up the window and hides
 * saving when there is no image. onClick checks the required app, dispatches to the chosen target
 * and dismisses.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.model.ShareModel;
import com.fennonia.sugarmall.app.utils.CheckInstallApp;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.T;

/**
 * 自定义分享弹窗
 */
public class DialogShareFragment extends DialogFragment {

    @BindView(R.id.shareDownloadBtn)
    LinearLayout shareDownloadBtn;
    @BindView(R.id.shareWechatFriendBtn)
    LinearLayout shareWechatFriendBtn;
    @BindView(R.id.shareFriendsCircleBtn)
    LinearLayout shareFriendsCircleBtn;

    private String content;  // 分享内容
    private Bitmap bitmap;
    private Context context;

    private ShareModel shareModel;

    public DialogShareFragment() {
    }

    /**
     * The constructor used picks the share mode. A bitmap means image share with the save button
     * shown; otherwise content is shared as text and saving is hidden. The content travels in the
     * arguments; the bitmap is too large for saved state, so a re-created image share closes.
     */
    public DialogShareFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Text mode: content goes into the arguments, so getArguments is non-null in onCreate. bitmap
     * stays null, which later hides the save button and selects shareText.
     */
    public DialogShareFragment(String content) {
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        } else if (bitmap == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);

        // Cached here for the save call and messages in onClick.
        context = getContext();
        ButterKnife.bind(this, view);

        // A fresh ShareModel is made on each view creation and used by onClick for both image and
        // text sharing.
        shareModel = new ShareModel();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Gravity BOTTOM with MATCH_PARENT width pins the dialog to the bottom edge at full screen
        // width.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);


        // 没有图片时不显示保存按钮
        if (bitmap == null) {
            shareDownloadBtn.setVisibility(View.GONE);
        }


        return view;
    }


    @OnClick({R.id.shareDownloadBtn, R.id.shareWechatFriendBtn, R.id.shareFriendsCircleBtn})
    public void onClick(View view) {
        String source = "";

        switch (view.getId()) {
            case R.id.shareDownloadBtn:
                // Dismisses only when the save reports success. On failure the dialog stays, and
                // the method returns without sharing either way.
                if (ImgUtils.saveImageToGallery(context, bitmap)) {
                    dismiss();
                    T.showShort(getContext(), "保存图片成功");
                }

                return;
            case R.id.shareFriendsCircleBtn:
                // Both share targets are refused when the package com.tencent.mm is not installed,
                // returning before any share call or dismiss.
                if (!CheckInstallApp.isInstallApp(getContext(), "com.tencent.mm")) {
                    T.showShort(context, "您还未安装微信");
                    return;
                }

                source = "wx_circle";

                break;

            case R.id.shareWechatFriendBtn:
                if (!CheckInstallApp.isInstallApp(getContext(), "com.tencent.mm")) {
                    T.showShort(context, "您还未安装微信");
                    return;
                }
                source = "wx";
                break;

        }

        // 图片分享
        if (bitmap != null) {
            shareModel.shareLocalBitMapByCustom(getActivity(), bitmap, source);
        } else {
            // 文字分享
            shareModel.shareText(getActivity(), content, source);
        }


        // Runs after either share call, for both share targets.
        dismiss();
    }

}
