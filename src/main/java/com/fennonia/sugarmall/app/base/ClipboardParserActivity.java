package com.fennonia.sugarmall.app.base;

import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.utils.SPUtils;

/**
 * Reads the clipboard whenever the window gains focus (the clipboard can only be read then) and
 * hands new text to UserModel.parseCopyContent, which shows the matching product or failure dialog.
 * Nothing is read before the privacy protocol is accepted.
 */
public abstract class ClipboardParserActivity extends TouchDispatcherActivity {

    /**
     * Screens that show their own links or codes turn this off, usually again in every onResume.
     */
    private boolean needDecodeClipboard = true;

    public void setNeedDecodeClipboard(boolean needDecodeClipboard) {
        this.needDecodeClipboard = needDecodeClipboard;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && needDecodeClipboard) {
            decodeClipboard();
        }
    }

    /**
     * The text is stored as "transform_link" with "is_read_clipboard" set, as the binding and
     * parse dialogs expect, and the clipboard is cleared so the same text is parsed only once.
     * ClipboardUtils.getClipboard gives "" for the app's own labelled copies.
     */
    private void decodeClipboard() {
        if (!SPUtils.get("ACCESS_PROTOCOL", false)) {
            return;
        }
        String content = ClipboardUtils.getClipboard(this).trim();
        if (content.isEmpty()) {
            return;
        }
        ClipboardUtils.clearClipboard(this);
        SPUtils.save("transform_link", content);
        SPUtils.save("is_read_clipboard", true);
        new UserModel(this).parseCopyContent(content, getSupportFragmentManager());
    }

    /**
     * Hook for screens that report their own failed loads; the default does nothing.
     */
    protected void loadDataErr(String msg) {
    }
}
