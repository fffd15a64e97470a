package com.fennonia.sugarmall.model.bean;

/**
 * result is true when the user has bound the asked source.
 */
public class WhetherBindSourceBean {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
