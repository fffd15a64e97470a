/*
 * Callback pair that receives an array of attribute strings when attributes are selected or
 * unchecked.
 */
package com.fennonia.sugarmall.app.module.goods.detail;

public interface SKUInterface {
    void selectedAttribute(String[] attributes);
    void uncheckAttribute(String[] attributes);
}
