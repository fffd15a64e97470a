package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetHotSearchResponse. No caller reads it yet, so it has no fields.
 */
public class HotSearchBean {
}
