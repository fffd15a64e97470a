package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetVipTopCatListResponse. No caller reads it yet, so it has no fields.
 */
public class VIPKindBean {
}
