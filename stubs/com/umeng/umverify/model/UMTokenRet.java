/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): a token result, read from
 * and written as JSON with the fields code, msg and token.
 */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** Throws IllegalArgumentException when json is not a JSON object. */
    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new UMTokenRet(object.optString("code", null), object.optString("msg", null),
                    object.optString("token", null));
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("Not a token result: " + json, e);
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
