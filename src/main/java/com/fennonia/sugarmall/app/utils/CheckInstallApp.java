/*
 * Reports whether a package is installed by asking PackageManager for its PackageInfo; a
 * NameNotFoundException or a null result counts as not installed.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CheckInstallApp {
    private String version = "";


    /**
     * @param context     上下文
     * @param packageName 包名 过滤
     * @return true为已经安装
     */
    public static boolean isInstallApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 asks for no extra details, because only the success of the lookup matters.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
