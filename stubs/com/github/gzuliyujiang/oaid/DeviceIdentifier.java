/*
 * Stand-in for AndroidPicker's oaid (com.github.gzuliyujiang.oaid, not served). Reading the
 * device's advertising id (OAID) needs vendor services that aren't here: register only keeps the
 * application.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }
}
