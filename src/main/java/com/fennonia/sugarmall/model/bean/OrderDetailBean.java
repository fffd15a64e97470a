package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

/**
 * Mall order list payload. OrderDetail2 is the line-item type that OrderDetailBean2.detail also
 * uses; no caller reads their fields yet.
 */
public class OrderDetailBean {

    public static class OrderDetail2 implements Serializable {
    }
}
