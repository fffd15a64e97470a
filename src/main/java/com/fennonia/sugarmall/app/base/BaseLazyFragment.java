package com.fennonia.sugarmall.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennonia.sugarmall.app.utils.BroadcastContants;
import com.fennonia.sugarmall.app.utils.BroadcastManager;
import com.fennonia.sugarmall.app.widget.LoadingDialog;
import com.fennonia.sugarmall.utils.T;

import java.io.Serializable;

/**
 * Base of the app's fragments. lazyload runs once, the first time the fragment is visible with its
 * view created: resumed and not hidden, and for the old ViewPager adapters also the current page.
 * isVisible follows that visibility. The app broadcasts arrive as in BaseActivity.
 */
public abstract class BaseLazyFragment extends Fragment {

    /** The host activity, set on attach; context and mContext are the same object. */
    protected Context context;
    protected Context mContext;
    protected boolean isVisible;

    private boolean lazyLoaded;
    private LoadingDialog loadingDialog;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastContants.sendLoginMessage.equals(action)) {
                ReceiverIsLoginMessage();
            } else {
                ReceiverBroadCastMessage(action, intent.getStringExtra(BaseActivity.EXTRA_MESSAGE),
                        intent.getSerializableExtra(BaseActivity.EXTRA_DATA), intent);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastManager.getInstance(context).addAction(BaseActivity.BROADCAST_ACTIONS, broadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(context).destroy(BaseActivity.BROADCAST_ACTIONS);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
        } else if (isResumed()) {
            onVisible();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            isVisible = false;
        } else if (isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        isVisible = true;
        if (!lazyLoaded && getView() != null) {
            lazyLoaded = true;
            lazyload();
        }
    }

    /** First-visible loading; the view exists when it runs. */
    protected abstract void lazyload();

    /** Called on the login broadcast. */
    protected void ReceiverIsLoginMessage() {
    }

    /** Called on every other app broadcast, with its action, message, data and the intent. */
    protected void ReceiverBroadCastMessage(String action, String message, Serializable data, Intent intent) {
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        T.showShort(context, msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog("正在加载..");
    }

    /**
     * As in WithLoadingActivity, the message is set when the dialog is first created; later calls
     * reuse it as it is.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(context);
            loadingDialog.setMessage(message);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setStatusBar(int color) {
        BaseActivity.setStatusBarColor(requireActivity().getWindow(), color);
    }
}
