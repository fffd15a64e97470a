package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetGoodsMsgResponse. No caller reads it yet, so it has no fields.
 */
public class GoodsDetailBean {
}
