/*
 * Stand-in for the JD open API SDK (com.jd.open.api.sdk, vendor jar, not served): the checked
 * error of a JD API call.
 */
package com.jd.open.api.sdk;

public class JdException extends Exception {
    public JdException(String message) {
        super(message);
    }
}
