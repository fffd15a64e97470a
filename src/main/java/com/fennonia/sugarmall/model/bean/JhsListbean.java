package com.fennonia.sugarmall.model.bean;

/**
 * List item of GetJHSGoodsResponse. No caller reads it yet, so it has no fields.
 */
public class JhsListbean {
}
