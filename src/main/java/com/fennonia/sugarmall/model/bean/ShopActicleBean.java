package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetArticleMsgResponse. No caller reads it yet, so it has no fields.
 */
public class ShopActicleBean {
}
