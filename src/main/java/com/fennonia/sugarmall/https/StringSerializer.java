/*
 * Gson deserializer that turns any JSON value bound to a String into text, returning an empty
 * string for empty results.
 */
package com.fennonia.sugarmall.https;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON的空数组解析为空字符串，其它数组原样转为字符串
 */
public class StringSerializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray()) {
            String value = json.getAsJsonArray().toString();

            if (TextUtils.isEmpty(value)) {
                return "";
            } else if (value.startsWith("[") && value.startsWith("]", 1)) {
                return "";
            } else {
                return value;
            }

        } else {
            String value = json.getAsString();

            return TextUtils.isEmpty(value) ? "" : value;
        }
    }
}
