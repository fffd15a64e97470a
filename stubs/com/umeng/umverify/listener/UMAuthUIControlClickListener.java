/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): taps on the auth page's own
 * controls, by code with a JSON payload.
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
