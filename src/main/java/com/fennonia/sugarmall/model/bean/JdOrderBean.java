package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetJDOrderListResponse. No caller reads it yet, so it has no fields.
 */
public class JdOrderBean {
}
