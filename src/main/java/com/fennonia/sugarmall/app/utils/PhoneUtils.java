package com.fennonia.sugarmall.app.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fennonia.sugarmall.utils.CheckUtil;

public class PhoneUtils {

    /**
     * True when a SIM card is present and readable.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        int state = manager.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isValidPhoneNumber(String phone) {
        return CheckUtil.isMobile(phone);
    }
}
