/*
 * Wraps a single action string, set at construction, as a request object.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class MsgPushRequest {
    private String action;

    public MsgPushRequest(String action) {
        this.action = action;
    }
}
