package com.fennonia.sugarmall.model.bean;

/**
 * Payload of GetResourceResponse. No caller reads it yet, so it has no fields.
 */
public class SuCaiBean {
}
