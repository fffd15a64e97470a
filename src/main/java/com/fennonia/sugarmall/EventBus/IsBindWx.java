package com.fennonia.sugarmall.EventBus;

/**
 * Posted after the WeChat account was bound.
 */
public class IsBindWx {

    private final boolean isBindWx;

    public IsBindWx(boolean isBindWx) {
        this.isBindWx = isBindWx;
    }

    public boolean isBindWx() {
        return isBindWx;
    }
}
