/*
 * Holds one content string, set by the constructor, as a request object.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class CopyShareRequest {
    private String content;

    public CopyShareRequest(String content) {
        this.content = content;
    }
}
