/*
 * Shows the bundled protocol page in a WebView and waits for the user to accept or decline it.
 * onCreateView sizes the WebView to the screen height minus a fixed 122dp strip, which leaves room
 * for the button row. Declining opens a prompt dialog and changes no state. Accepting stores two
 * preference flags, initializes the SDK through SdkHandler and then runs PermissionUtil's
 * permission check. When the fragment is destroyed, its host activity is removed from
 * ActivityStack.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogCommonFragment;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.PermissionUtil;
import com.fennonia.sugarmall.utils.SPUtils;

public class FragmentProtocol extends BaseLazyFragment {
    @BindView(R.id.protocolWeb)
    WebView webView;
    @BindView(R.id.protocolBtnBox)
    LinearLayout protocolBtnBox;
    @BindView(R.id.protocolNotAccess)
    RoundTextView protocolNotAccess;
    @BindView(R.id.protocolAccess)
    RoundTextView protocolAccess;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.protocol, container, false);
        ButterKnife.bind(this, root);

        // Worked example: with density 3.0 the strip is (int)(122 * 3.0 + 0.5) = 366px, so on a
        // 2000px-high display the WebView gets 1634px.
        DisplayMetrics metrics = new DisplayMetrics();
        // getActivity() must be non-null here, which holds while the fragment is attached during
        // onCreateView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        // The cast requires the WebView's parent in R.layout.protocol to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) webView.getLayoutParams();
        //dp转px，取邻近的整数
        float density = getContext().getResources().getDisplayMetrics().density;
        int pixelHei = (int) (122 * density + 0.5f);
        params1.height = screenHeight - pixelHei;
        webView.setLayoutParams(params1);
        webView.loadUrl("file:///android_asset/protocol.html");

        return root;

    }

    /**
     * Nothing is deferred; all setup happens in onCreateView.
     */
    @Override
    protected void lazyload() {

    }

    @OnClick({R.id.protocolNotAccess, R.id.protocolAccess})
    public void onViewClick(View view) {
        // If ClickUtil.isFastClick reports a rapid repeat, the click is dropped before either
        // branch runs, so the dialog or SDK setup is not triggered twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.protocolNotAccess:
                // Arguments are title, message and two button labels; it is shown with an empty
                // tag.
                DialogCommonFragment dialog = new DialogCommonFragment("提示", "很抱歉，您需要同意此页面中的用户隐私政策", "再想想", "同意并进入");
                dialog.show(getParentFragmentManager(), "");
                break;
            case R.id.protocolAccess:
                // "sdkInit" is stored as the string "1", but ACCESS_PROTOCOL is stored as a
                // boolean, so readers must use matching types for each key.
                SPUtils.save("sdkInit", "1");
                //初始化友盟SDK
                SdkHandler sdkHandler = new SdkHandler();
                sdkHandler.initUM(getContext());

                SPUtils.save("ACCESS_PROTOCOL", true);
                // The permission check runs only after both consent flags are saved and the SDK is
                // initialized.
                PermissionUtil permissionUtil = new PermissionUtil();
                permissionUtil.checkNormalPermissions(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the activity here ties its ActivityStack entry to the lifetime of this
        // fragment.
        ActivityStack.remove(getActivity());
    }
}
