/*
 * Stand-in for Alibaba Baichuan's auth kernel (com.ali.auth.third, vendor SDK, not served): the
 * context the SDK keeps once it is initialised. context stays null until the app's SDK set-up
 * assigns it.
 */
package com.ali.auth.third.core.context;

import android.content.Context;

public class KernelContext {
    public static Context context;

    public static Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }
}
