/*
 * Decides which runtime permissions an Activity still needs, requests them under one request code,
 * and after the result arrives shows a dialog that leads to the app's system settings page. Each
 * check method picks a permission group and passes it to checkPermissions, which requests only the
 * entries that findDeniedPermissions returns. verifyNormalPermissions takes the grant results from
 * the Activity's callback. On any failure it shows the dialog and clears isNeedCheck, so later
 * checkNormalPermissions and checkPhotoPermission calls on the same instance do nothing, while the
 * other check methods still make requests.
 */
package com.fennonia.sugarmall.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {


    public static String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public static String[] readPhonePermissions = {Manifest.permission.READ_PHONE_STATE};
    //需要动态请求权限的列表
    public static String[] needPermissions = {Manifest.permission.READ_PHONE_STATE};
    public static String[] photoPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] getPhoneNumPermissions = {Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS};

    /**
     * Passed to startActivityForResult when the settings page opens, so the Activity can tell that
     * return apart in onActivityResult.
     */
    public static final int SETTING_REQUESTCODE = 1;
    /**
     * Request code handed to requestPermissions; the Activity's onRequestPermissionsResult
     * receives it together with the grant results.
     */
    public static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Per-instance gate that starts true; only verifyNormalPermissions turns it off, and nothing
     * here turns it back on.
     */
    private boolean isNeedCheck = true;

    public void checkLocationPermission(Activity activity) {
        checkPermissions(activity, locationPermissions);
    }

    public void checkNormalPermissions(Activity activity) {
        if (isNeedCheck) {
            checkPermissions(activity, needPermissions);
        }
    }

    public void checkPhoneNumPermission(Activity activity) {
        checkPermissions(activity, getPhoneNumPermissions);
    }

    public void checkPhotoPermission(Activity activity) {
        if (isNeedCheck) {
            checkPermissions(activity, photoPermissions);
        }
    }

    public void checkPhonePermissions(Activity activity) {
        checkPermissions(activity, readPhonePermissions);
    }

    /**
     * Requests the same group as checkNormalPermissions but ignores isNeedCheck, so it still asks
     * after a denial has been reported.
     */
    public void forceCheckNormalPermissions(Activity activity) {
        checkPermissions(activity, needPermissions);
    }

    private void checkPermissions(Activity activity, String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(activity, permissions);
        // When every permission is already granted, nothing is requested, so no system dialog or
        // result callback follows.
        if (needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(activity,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    public List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        // A permission is kept if it is not granted, or if the platform says a rationale should be
        // shown.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权，否则提示去设置
     */
    public void verifyNormalPermissions(Activity activity, int[] grantResults) {
        if (!verifyPermissions(grantResults)) {
            showMissingPermissionDialog(activity);
            isNeedCheck = false;
        }
    }

    /**
     * A single non-granted entry fails the whole set; an empty array has no entry to fail, so it
     * yields true.
     */
    public boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 显示提示信息
     */
    public void showMissingPermissionDialog(final Activity activity) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.set_permission_title));
        builder.setTitle("");
        builder.setPositiveButton(activity.getString(R.string.set),
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    intent.setData(Uri.parse("package:"
                            + activity.getPackageName()));
                    activity.startActivityForResult(intent, SETTING_REQUESTCODE);
                });

        builder.setNegativeButton(activity.getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    /**
     * 检查权限是否授权
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        // Below Android M the loop is skipped and true is returned without any per-permission
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                // Returns false at the first denied permission, so true means that none of the
                // given permissions is denied, or that the device is below M.
                if (lacksPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断是否缺少权限
     */
    public boolean lacksPermission(Context context, String permission) {
        // Only an explicit PERMISSION_DENIED counts; checkSelfPermission reports either granted or
        // denied.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
