package com.fennonia.sugarmall.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.fennonia.sugarmall.app.model.CheckWhetherBindSource;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.upgrade.UpgradeDialogFragment;
import com.fennonia.sugarmall.app.upgrade.UpgradeModel;
import com.fennonia.sugarmall.app.utils.BroadcastContants;
import com.fennonia.sugarmall.app.utils.BroadcastManager;
import com.fennonia.sugarmall.app.utils.PermissionUtil;
import com.fennonia.sugarmall.db.bean.VersionInfo;
import com.fennonia.sugarmall.utils.T;

import java.io.Serializable;

/**
 * Base of the app's screens. onCreate runs initUI (layout and view binding), then initData, then
 * initListener. The app broadcasts of BroadcastContants arrive as ReceiverIsLoginMessage (login)
 * or ReceiverBroadCastMessage (all others).
 */
public abstract class BaseActivity extends ClipboardParserActivity implements UpgradeModel.VersionListener {

    /** Extra keys of the app broadcasts handed to ReceiverBroadCastMessage. */
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_DATA = "data";

    static final String[] BROADCAST_ACTIONS = {
            BroadcastContants.sendAllObjectMessage, BroadcastContants.sendUserMessage,
            BroadcastContants.sendLoginMessage, BroadcastContants.sendPaymentSuccessMessage};

    /**
     * The binding check a screen started last (buy or share); kept so it lives as long as the
     * screen.
     */
    protected CheckWhetherBindSource checkWhetherBindSource;

    private DialogHolder dialogHolder;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastContants.sendLoginMessage.equals(action)) {
                ReceiverIsLoginMessage();
            } else {
                ReceiverBroadCastMessage(action, intent.getStringExtra(EXTRA_MESSAGE),
                        intent.getSerializableExtra(EXTRA_DATA), intent);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastManager.getInstance(this).addAction(BROADCAST_ACTIONS, broadcastReceiver);
        initUI();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(this).destroy(BROADCAST_ACTIONS);
    }

    /** Sets the layout and binds the views. */
    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    /** Called on the login broadcast. */
    protected void ReceiverIsLoginMessage() {
    }

    /** Called on every other app broadcast, with its action, message, data and the intent. */
    protected void ReceiverBroadCastMessage(String action, String message, Serializable data, Intent intent) {
    }

    public Activity getComeActivity() {
        return this;
    }

    public void showToast(String msg) {
        T.showShort(this, msg);
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts the login chain of UserModel.checkUserLoginStatus: protocol, then one-key login, then
     * the missing profile steps. Callers use it when no token is stored.
     */
    public void gotoLogin() {
        new UserModel(this).checkUserLoginStatus();
    }

    public void setStatusBar(int color) {
        setStatusBarColor(getWindow(), color);
    }

    /**
     * Colours the status bar; on a light colour the status bar icons turn dark.
     */
    static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public void hideStatusBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        View view = focus != null ? focus : getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void checkNormalPermissions() {
        new PermissionUtil().checkNormalPermissions(this);
    }

    /**
     * One-button tip dialog; the listener runs on the button before the dialog closes.
     */
    public void showTipDialog2(String title, Spanned message, DialogHolder.onClickListener listener, String sure) {
        if (dialogHolder == null) {
            dialogHolder = new DialogHolder(this);
        }
        dialogHolder.showTipDialog(this, title, message, listener, sure);
    }

    /**
     * Shows the upgrade dialog for a cached release and counts the popup, so the release's pop
     * limit and interval apply.
     */
    public void showUpdateDialog(VersionInfo info) {
        UpgradeDialogFragment.create(info.title, info.desc, info.apk_url, info.app_md5, info.update_type, info.path)
                .show(getSupportFragmentManager(), "upgrade");
        UpgradeModel.Companion.getUPGRADE_MODEL().countPopTimes(info.app_md5);
    }

    @Override
    public void onNewVersion(VersionInfo version) {
        showUpdateDialog(version);
    }

    @Override
    public void onNoVersionFound() {
    }
}
