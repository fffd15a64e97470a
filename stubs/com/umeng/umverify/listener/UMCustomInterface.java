/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): a tap on a view the app
 * added to the auth page.
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
