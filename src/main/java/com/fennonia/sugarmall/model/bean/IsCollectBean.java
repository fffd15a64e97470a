package com.fennonia.sugarmall.model.bean;

/**
 * is_collect is a String flag, not a boolean.
 */
public class IsCollectBean {
    private String is_collect;

    public String getIs_collect() {
        return is_collect;
    }
}
