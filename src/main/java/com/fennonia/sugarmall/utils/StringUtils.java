package com.fennonia.sugarmall.utils;

import android.widget.TextView;

public class StringUtils {

    /**
     * The view's text, trimmed.
     */
    public static String doViewToString(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Parses a price; null, empty or non-numeric text counts as 0.
     */
    public static double doStringToDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
