/*
 * Shows a dialog that offers two paths: open the app installed as com.tencent.mm, or search the
 * text shown in the ss view in one of four in-app search screens. show() adds a new instance under
 * a fixed tag. onCreateDialog sizes the window, and onCreateView inflates ac_dialog2 and sends
 * every clickable view to onClick. The search branches read the keyword from ss, so onClick relies
 * on onCreateView having run first. Every handled click ends with dismissAllowingStateLoss, so the
 * dialog can close even after the host has saved its state.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.jd.JdSearchRestultActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddSearchResultActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipSearchResultActivity;
import com.fennonia.sugarmall.app.module.search.SearchResultActivity;
import com.fennonia.sugarmall.utils.T;

import org.jetbrains.annotations.NotNull;

/**
 * 微信剪切板解析商品弹窗
 */

public class WeChatClipBoardParseDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The message view: its text is both displayed and reused as the search keyword by the four
     * image buttons.
     */
    private TextView ss;

    public static void show(FragmentManager manager) {
        // Each call adds a separate instance under the same tag, and nothing here checks whether
        // one is already showing.
        new WeChatClipBoardParseDialog().show(manager, "wechat clip baord");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ac_dialog2, null);
        rootView.findViewById(R.id.txt_cancle).setOnClickListener(this);
        rootView.findViewById(R.id.txt_ok).setOnClickListener(this);
        rootView.findViewById(R.id.img_t).setOnClickListener(this);
        rootView.findViewById(R.id.img_d).setOnClickListener(this);
        rootView.findViewById(R.id.img_p).setOnClickListener(this);
        rootView.findViewById(R.id.img_v).setOnClickListener(this);
        // GONE rather than INVISIBLE, so ll_root takes up no space in the dialog.
        rootView.findViewById(R.id.ll_root).setVisibility(View.GONE);
        ss = rootView.findViewById(R.id.ss);
        TextView tv_tip = rootView.findViewById(R.id.txt_tip);
        TextView tv_ok = rootView.findViewById(R.id.txt_ok);

        // The string resource set here is the text that the img_* branches later pass on as the
        // search keyword.
        ss.setText(R.string.wechat_copy_success_tips);
        tv_ok.setText("打开");
        tv_tip.setText("温馨提示");
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Lets a tap outside the dialog close it, as well as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        // The window spans the full screen width and is only as tall as its content; it is read
        // after super has built the dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.txt_ok:

                // getLaunchIntentForPackage returns null when com.tencent.mm has no launcher
                // entry, and that is taken as not installed; a toast is shown and the dialog
                // closes without starting anything.
                if (getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(getContext(), "抱歉，你还未安装微信客户端！");
                    dismissAllowingStateLoss();
                    return;
                }
                Intent intent = new Intent();
                // An explicit MAIN/LAUNCHER intent aimed at LauncherUI opens the app as a
                // home-screen launch would; NEW_TASK starts it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(cmp);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dismissAllowingStateLoss();
                break;
            case R.id.img_t:
                Intent intent2 = new Intent(getActivity(), SearchResultActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("content", ss.getText().toString());
                // Only this branch sends the untrimmed text, under "content", together with type
                // 0. The other branches trim it and use "key" (Jd) or "keyword" (Pdd, Vip), so
                // each extra name has to match its target screen.
                bundle2.putInt("type", 0);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                dismissAllowingStateLoss();
                break;
            case R.id.img_d:

                //京东搜索
                Intent jdIntent = new Intent(getActivity(), JdSearchRestultActivity.class);
                jdIntent.putExtra("key", ss.getText().toString().trim());
                startActivity(jdIntent);
                dismissAllowingStateLoss();

                break;
            case R.id.img_p:
                Intent intent5 = new Intent(getActivity(), PddSearchResultActivity.class);
                intent5.putExtra("keyword", ss.getText().toString().trim());
                startActivity(intent5);
                dismissAllowingStateLoss();
                break;
            case R.id.img_v:
                Intent intent3 = new Intent(getActivity(), VipSearchResultActivity.class);
                intent3.putExtra("keyword", ss.getText().toString().trim());
                startActivity(intent3);
                dismissAllowingStateLoss();
                break;
            default:
                break;

        }

    }
}
