/*
 * Stand-in for JD Kepler (com.kepler.jd, vendor AAR, not served): extra tracking values sent with
 * a JD page; the app sets none.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
