package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body wrapping one content string; built empty and filled with setContent.
 */
public class CommonContentRequest {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
