package com.fennonia.sugarmall.EventBus;

/**
 * Posted by the login check once every login step is complete.
 */
public class IsAuthVersion {

    private final boolean isAuthVersion;

    public IsAuthVersion(boolean isAuthVersion) {
        this.isAuthVersion = isAuthVersion;
    }

    public boolean isAuthVersion() {
        return isAuthVersion;
    }
}
