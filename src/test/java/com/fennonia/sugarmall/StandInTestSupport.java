package com.fennonia.sugarmall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennonia.sugarmall.standin.StandInBackend;

import java.util.function.BooleanSupplier;

/**
 * One stand-in backend for the whole test run: ApiManger reads its address once, when it is first
 * built.
 */
public final class StandInTestSupport {
    private static StandInBackend backend;

    public static synchronized StandInBackend backend() throws Exception {
        if (backend == null) {
            backend = new StandInBackend();
            System.setProperty("sugarmall.backend", backend.start());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds: results are delivered there. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
