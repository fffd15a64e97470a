/*
 * Holds a single flag, is_buy_free_goods, as a String rather than a boolean.
 */
package com.fennonia.sugarmall.model.bean;

public class CanBuyFree {
    public String is_buy_free_goods;
}
