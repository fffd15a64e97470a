/*
 * Holds a payment option with a checked flag that starts false and is reached through isChecked
 * and setChecked.
 */
package com.fennonia.sugarmall.model.bean;

public class PayBean {
    public String id;
    public String title;
    public int type;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
