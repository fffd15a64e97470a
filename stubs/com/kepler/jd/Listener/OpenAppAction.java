/*
 * Stand-in for JD Kepler (com.kepler.jd, vendor AAR, not served): progress of opening a JD page.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
