package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetArticleMsgResponse: the article's title and its content (HTML).
 */
public class ShopActicleBean {
    public String title;
    public String content;
}
