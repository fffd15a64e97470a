package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetPDDOrderListResponse. No caller reads it yet, so it has no fields.
 */
public class PddOrderBean {
}
