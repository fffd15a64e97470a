/*
 * Activity base that keeps one lazily created LoadingDialog and shows or closes it on request. The
 * dialog is built on the first show call with a message and no touch-outside cancel, then reused
 * by later show calls. closeLoadingDialog drops it to null, so the next show call builds it again,
 * possibly in another style or with another message.
 */
package com.fennonia.sugarmall.app.base;

import androidx.appcompat.app.AppCompatActivity;

import com.fennonia.sugarmall.app.widget.LoadingDialog;

/**
 * 所有需要加载对话框的基类
 */
public class WithLoadingActivity extends AppCompatActivity {

    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Returns early only when the activity is destroyed and is either finishing or already
        // showing the dialog; an IllegalArgumentException from show is ignored.
        if (isDestroyed() && (isFinishing() || (loadingDialog != null && loadingDialog.isShowing()))) {
            return;
        }
        try {
            if(loadingDialog == null){
                loadingDialog = LoadingDialog.createDialog(this);
                loadingDialog.setMessage("正在加载..");
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (IllegalArgumentException ignored) {
        }

    }

    /**
     * Same as showLoadingDialog but builds with createDialogNotFull; an existing dialog is reused
     * whichever style it was built in.
     */
    public void showLoadingNotFull() {
        if (isDestroyed() && (isFinishing() || (loadingDialog != null && loadingDialog.isShowing()))) {
            return;
        }
        try {
            if(loadingDialog == null){
                loadingDialog = LoadingDialog.createDialogNotFull(this);
                loadingDialog.setMessage("正在加载..");
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (IllegalArgumentException ignored) {
        }

    }
    public void showLoadingDialog(String message) {
        if (isDestroyed() && isFinishing()) {
            return;
        }

        // The message is applied only when the dialog is newly built; an existing dialog keeps its
        // earlier text.
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.createDialog(this);
            loadingDialog.setMessage(message);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();
    }

    /**
     * 关闭加载对话框
     */
    public void closeLoadingDialog() {
        if (isDestroyed() && isFinishing()) {
            return;
        }

        // Nulling after dismiss makes the next show call rebuild the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
