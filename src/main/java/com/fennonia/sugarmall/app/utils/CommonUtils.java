package com.fennonia.sugarmall.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennonia.sugarmall.utils.SPUtils;

public class CommonUtils {

    /**
     * Same comparison as CheckAppVersion.compareVersion: 1, 0 or -1 for version1 above, equal to
     * or below version2.
     */
    public static int compareVersion(String version1, String version2) {
        return CheckAppVersion.compareVersion(version1, version2);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Stores the device id for the recommendation requests ("device_type" / "device_value").
     * Needs READ_PHONE_STATE; without it, or where the system no longer hands out the IMEI,
     * nothing is stored and the requests go without a device.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static void saveIMEI(Context context, Activity activity) {
        Context source = activity != null ? activity : context;
        if (ContextCompat.checkSelfPermission(source, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager manager = (TelephonyManager) source.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = manager.getDeviceId();
            if (imei != null && !imei.isEmpty()) {
                SPUtils.save("device_type", "IMEI");
                SPUtils.save("device_value", imei);
            }
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Scroll offset of a list whose rows share one height: rows above the first visible one plus
     * the part of that row scrolled away.
     */
    public static int getScrollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisible = layoutManager.findViewByPosition(position);
        if (firstVisible == null) {
            return 0;
        }
        return position * firstVisible.getHeight() - firstVisible.getTop();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens the dialer with the number filled in; the user starts the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
