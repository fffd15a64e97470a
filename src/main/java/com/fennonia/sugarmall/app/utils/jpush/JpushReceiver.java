/*
 * A broadcast receiver whose onReceive is empty, so every intent it receives is ignored.
 */
package com.fennonia.sugarmall.app.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
