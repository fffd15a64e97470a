/*
 * Stand-in for JD Kepler (com.kepler.jd, vendor AAR, not served): the result of a JD call that
 * answers with data or an error.
 */
package com.kepler.jd.Listener;

public interface ActionCallBck {
    boolean onDateCall(int key, String info);

    boolean onErrCall(int key, String error);
}
