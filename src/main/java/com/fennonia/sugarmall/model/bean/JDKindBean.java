package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetJDTopCatListResponse. No caller reads it yet, so it has no fields.
 */
public class JDKindBean {
}
