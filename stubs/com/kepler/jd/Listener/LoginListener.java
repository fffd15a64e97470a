/*
 * Stand-in for JD Kepler (com.kepler.jd, vendor AAR, not served): the result of a JD sign-in.
 */
package com.kepler.jd.Listener;

public interface LoginListener {
    void authSuccess();

    void authFailed(int errorCode);
}
