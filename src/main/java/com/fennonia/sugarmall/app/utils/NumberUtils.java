package com.fennonia.sugarmall.app.utils;

/**
 * Number parsing of server texts.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The whole number the text holds ("1.5" gives 1), 0 for an empty or non-numeric text. */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
