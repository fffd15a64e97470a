package com.fennonia.sugarmall.EventBus;

/**
 * Posted after the Taobao authorisation is stored.
 */
public class IsBindTb {

    private final boolean isBindTb;

    public IsBindTb(boolean isBindTb) {
        this.isBindTb = isBindTb;
    }

    public boolean isBindTb() {
        return isBindTb;
    }
}
