/*
 * Handles a notification tap: it saves the intent's title and message under inform_title and
 * inform_message, then brings MainActivity forward.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.utils.SPUtils;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        Intent i = new Intent(context, MainActivity.class);
        SPUtils.save("inform_title", title );
        SPUtils.save("inform_message", message );
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP with
        // SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
