/*
 * Shows a dialog whose title, body and two button texts come from the fragment arguments and are
 * put into Butter Knife-bound views in onCreateView. Clicks reach onViewClick through the
 * generated DialogCommonFragment_ViewBinding, and each branch first calls dismiss. The first
 * button then finishes the hosting activity and opens the home screen. The second writes values
 * through SPUtils, passes the context to SdkHandler.initUM and the activity to
 * PermissionUtil.checkNormalPermissions. The close icon only dismisses.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.utils.PermissionUtil;
import com.fennonia.sugarmall.utils.SPUtils;

public class DialogCommonFragment extends DialogFragment {
    @BindView(R.id.dialogCommonTitle)
    TextView dialogCommonTitle;
    @BindView(R.id.dialogCommonContent)
    TextView dialogCommonContent;
    @BindView(R.id.dialogCommonBtn1)
    TextView dialogCommonBtn1;
    @BindView(R.id.dialogCommonBtn2)
    TextView dialogCommonBtn2;
    @BindView(R.id.dialogCommonClose)
    ImageView dialogCommonClose;
    private String title;
    private String content;
    private String btn1str;
    private String btn2str;

    /**
     * The framework uses this empty constructor when it re-creates the dialog and restores the
     * saved arguments. An instance built this way and shown directly has no arguments, so
     * requireArguments in onCreateView throws IllegalStateException.
     */
    public DialogCommonFragment() {
    }

    /**
     * The texts travel in the arguments, so a dialog the system re-creates shows them again, and
     * are applied in onCreateView. A null value shows as an empty TextView.
     */
    public DialogCommonFragment(String title, String content, String btn1str, String btn2str) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("content", content);
        arguments.putString("btn1str", btn1str);
        arguments.putString("btn2str", btn2str);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        ButterKnife.bind(this, view);
        // Both checks are needed because getDialog is null when the fragment is not shown as a
        // dialog. The zero color is fully transparent, so only the layout's own background shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        }

        title = requireArguments().getString("title");
        content = requireArguments().getString("content");
        btn1str = requireArguments().getString("btn1str");
        btn2str = requireArguments().getString("btn2str");
        dialogCommonTitle.setText(title);
        dialogCommonContent.setText(content);
        dialogCommonBtn1.setText(btn1str);
        dialogCommonBtn2.setText(btn2str);

        return view;
    }

    /**
     * Dispatch is by view id. Each id named in the annotation needs a case here; an id with no
     * case does nothing.
     */
    @OnClick({ R.id.dialogCommonBtn1, R.id.dialogCommonBtn2, R.id.dialogCommonClose })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dialogCommonBtn1:
                dismiss();
                // With CATEGORY_HOME added below, the ACTION_MAIN intent brings up the device home
                // screen after the hosting activity is finished.
                getActivity().finish();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // 添加类别
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                break;
            case R.id.dialogCommonBtn2:
                dismiss();
                // These calls run in this order: the two keys are written, then initUM gets the
                // context, then the permission check gets the activity.
                SPUtils.save("ACCESS_PROTOCOL", true);
                SPUtils.save("sdkInit", "1");
                new SdkHandler().initUM(getContext());
                SPUtils.save("ACCESS_PROTOCOL", true);
                new PermissionUtil().checkNormalPermissions(getActivity());
                break;
            case R.id.dialogCommonClose:
                dismiss();
                break;
        }
    }
}
