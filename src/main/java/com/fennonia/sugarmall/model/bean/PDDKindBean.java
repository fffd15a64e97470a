package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetPDDTopCatListResponse. No caller reads it yet, so it has no fields.
 */
public class PDDKindBean {
}
