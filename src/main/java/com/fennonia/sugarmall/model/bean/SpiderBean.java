package com.fennonia.sugarmall.model.bean;

/**
 * List item of SpiderResponse. No caller reads its fields yet, so it has none.
 */
public class SpiderBean {
}
