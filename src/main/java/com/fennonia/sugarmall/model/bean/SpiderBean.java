package com.fennonia.sugarmall.model.bean;

/**
 * List item of SpiderResponse: one ready-made post of the bring-goods list, whose text the user
 * copies to share (the copyShare request carries it back).
 */
public class SpiderBean {
    private String id;
    private String content;

    public String getContent() {
        return content;
    }
}
