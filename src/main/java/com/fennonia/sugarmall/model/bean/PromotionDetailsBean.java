package com.fennonia.sugarmall.model.bean;

/**
 * Payload of PromotionDetailsResponse. No caller reads its fields yet, so it has none.
 */
public class PromotionDetailsBean {
}
