/*
 * init must run before save, get or del, since they all use the static sp it sets; init takes the
 * application context, so the holder does not keep an activity alive.
 */
package com.fennonia.sugarmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file; values are stored by the type of the value saved and read back by
 * the type of the default.
 */
public class SPUtils {
    private static final String FILE_NAME = "sugar_mall";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Boolean, Integer, Long and Float get typed puts; anything else, Double included, is
        // stored as its toString text, and null stores a null string.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes asynchronously, so save returns before the value is on disk, though reads
        // through sp see it at once.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default lands here and reads the key as a String; if the stored value has
            // another type, SharedPreferences throws ClassCastException.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void del(String key) {
        sp.edit().remove(key).apply();
    }
}
