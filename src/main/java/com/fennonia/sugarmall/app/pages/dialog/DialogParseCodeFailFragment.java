/*
 * Shows a dialog that displays a code string and offers to search for it on one of several sources
 * or to open a link-transform screen. showDialog packs the code and an optional transform flag
 * into the arguments. onCreateView reads them, binds views with ButterKnife and sets the title
 * text and the transform button's visibility. onViewClicked maps each search button to a source
 * string and opens the product list with the title text as keywords. Close and the transform
 * button each return early with their own action.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.utils.SPUtils;

/**
 * 口令解析失败的弹窗，引导用户到搜索界面进行搜索
 */
public class DialogParseCodeFailFragment extends DialogFragment {


    @BindView(R.id.dialogParseCodeFailTitle)
    TextView dialogParseCodeFailTitleView;
    String codeLink;  // 口令信息

    @BindView(R.id.dialogParseCodeFailSearchBtn)
    RoundTextView dialogParseCodeFailSearchBtn;  // 查询按钮

    @BindView(R.id.txt_close)
    LinearLayout txt_close;

    @BindView(R.id.iconPddCircle)
    LinearLayout iconPddCircle;
    @BindView(R.id.iconJdCircle)
    LinearLayout iconJdCircle;
    @BindView(R.id.iconVipCircle)
    LinearLayout iconVipCircle;

    @BindView(R.id.dialogParseCodeFailTransformLinkBtn)
    RoundLinearLayout dialogParseCodeFailTransformLinkBtn;  // 查询转链按钮

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_parse_code_fail, container, false);
        ButterKnife.bind(this, view);

        // The null checks skip the transparent background and the title removal when there is no
        // dialog window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        Bundle bundle = getArguments();
        codeLink = bundle.getString("code");


        // Visibility changes only when the key is present. "true" shows the transform button and
        // any other value hides it. A missing key leaves the layout's own visibility. For example,
        // showDialog(fm, code, "false") hides the button, while showDialog(fm, code, null) leaves
        // it untouched.
        if (bundle.getString("wantTransformLink") != null) {
            wantTransformLink = bundle.getString("wantTransformLink");
            if (wantTransformLink.equals("true")) {
                dialogParseCodeFailTransformLinkBtn.setVisibility(View.VISIBLE);
            } else {
                dialogParseCodeFailTransformLinkBtn.setVisibility(View.GONE);
            }
        }

        // The title holds the code text, and onViewClicked later reads it back as the search
        // keywords.
        dialogParseCodeFailTitleView.setText(codeLink);


        return view;
    }

    private String wantTransformLink;

    @OnClick({R.id.dialogParseCodeFailSearchBtn, R.id.txt_close, R.id.iconPddCircle, R.id.iconJdCircle, R.id.iconVipCircle, R.id.dialogParseCodeFailTransformLinkBtn})
    public void onViewClicked(View view) {
        String source = "";
        switch (view.getId()) {
            case R.id.dialogParseCodeFailSearchBtn:

                source = "taobao";
                break;

            case R.id.txt_close:

                // Close calls SPUtils.del with the key "transform_link", dismisses, and returns
                // before the product-list navigation below.
                SPUtils.del("transform_link");
                dismiss();

                return;

            case R.id.iconPddCircle: //拼多多搜索

                source = "pdd";

                break;
            case R.id.iconJdCircle:  //京东搜索

                source = "jd";

                break;
            case R.id.iconVipCircle:  //唯品会搜索

                source = "vip";

                break;

            case R.id.dialogParseCodeFailTransformLinkBtn:  // 转链按钮, 跳转转链界面

                // Passes the original code from the arguments, not the title text. It returns
                // without dismissing, so the dialog remains shown.
                ARouter.getInstance().build("/app/setting/TransformLinkActivity")
                        .withString("codeLink", codeLink)
                        .navigation();

                return;

        }


        // Keywords come from the title view, which onCreateView set to the code. For example, a JD
        // icon click sends source "jd" with the code as keywords. The dialog is not dismissed
        // after this navigation.
        String keywords = dialogParseCodeFailTitleView.getText().toString();
        ARouter.getInstance().build("/app/ProductListActivity")
                .withString("source", source)
                .withString("keywords", keywords)
                .navigation();
    }


    /**
     * Builds the arguments that onCreateView reads. wantTransformLink is stored only when
     * non-null, so its absence can be told apart from an explicit value.
     */
    public static void showDialog(FragmentManager fragmentManager, String code, String wantTransformLink) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);

        // 转链用
        if (wantTransformLink != null) {
            bundle.putString("wantTransformLink", wantTransformLink);
        }

        show(fragmentManager, bundle);
    }

    private static void show(FragmentManager fragmentManager, Bundle bundle) {
        DialogParseCodeFailFragment dialog = new DialogParseCodeFailFragment();
        dialog.setArguments(bundle);
        // Each call creates a new instance, so two calls put two dialogs on screen under the same
        // tag.
        dialog.show(fragmentManager, "goods detail");
    }
}
