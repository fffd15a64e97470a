package com.fennonia.sugarmall.app.views;

import android.content.Context;

import com.fennonia.sugarmall.app.widget.CustomDialog;

/**
 * The confirm dialog of the Pinduoduo detail page: the app's CustomDialog under its own name.
 */
public class CustomPddDialog extends CustomDialog {

    private CustomPddDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
