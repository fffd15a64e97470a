package com.fennonia.sugarmall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TypeConvertUtil {

    /** Format of the server's date-time values. */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The value as text, or the default when it is null or empty.
     */
    public static String getString(Object value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString();
        return text.isEmpty() ? defaultValue : text;
    }

    /**
     * Re-formats a server date-time ("yyyy-MM-dd HH:mm:ss") with the pattern, e.g. "MM月dd日".
     */
    public static String toTimeString(String time, String pattern) throws ParseException {
        SimpleDateFormat server = new SimpleDateFormat(SERVER_TIME, Locale.getDefault());
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(server.parse(time));
    }
}
