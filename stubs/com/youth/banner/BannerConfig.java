/*
 * Stand-in for banner 1.4 (com.youth.banner, not served): indicator styles and positions.
 */
package com.youth.banner;

public final class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
