package com.fennonia.sugarmall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennonia.sugarmall.standin.StandInBackend;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * One stand-in backend for the test run (one per Robolectric sandbox), on the address of sugarmall.backend (set by the pom):
 * ApiManger reads it once, when it is first built, which is already in the Application's onCreate.
 */
public final class StandInTestSupport {
    private static StandInBackend backend;

    public static synchronized StandInBackend backend() throws Exception {
        // A test starts with clicks let through, whatever the last test did: ButterKnife takes a click
        // only once the main looper ran the re-enable task the last click posted (Robolectric drops
        // it when a test ends right after a click), and the app's ClickUtil drops a click within
        // 800 ms of the last one, in any test
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        java.lang.reflect.Field lastClick = com.fennonia.sugarmall.app.utils.ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        if (backend == null) {
            backend = new StandInBackend();
        }
        // Each Robolectric sandbox (another graphics mode, SDK) loads these classes anew, so has a
        // backend of its own: the one of the sandbox now testing takes over the address.
        if (System.getProperties().get(SERVING) != backend) {
            Object serving = System.getProperties().get(STOP_SERVING);
            if (serving instanceof Runnable) ((Runnable) serving).run();
            String address = System.getProperty("sugarmall.backend", "http://127.0.0.1:0");
            System.setProperty("sugarmall.backend", backend.start(URI.create(address).getPort()));
            System.getProperties().put(SERVING, backend);
            System.getProperties().put(STOP_SERVING, (Runnable) backend::stop);
        }
        return backend;
    }

    private static final String SERVING = "sugarmall.backend.serving";
    private static final String STOP_SERVING = "sugarmall.backend.stop";

    /** A user of the stand-in, signed in on the app as its login does, every step complete. */
    public static Store.User logIn(String mobile) throws Exception {
        Store store = backend().store;
        Store.User user = store.login(mobile, store.sendSmsCode(mobile));
        SPUtils.save("ACCESS_PROTOCOL", true);
        SPUtils.save("token", user.token);
        SPUtils.save("is_complete_mobile", true);
        SPUtils.save("is_complete_invite_code", true);
        return user;
    }

    /** Steps of a test that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps with the stand-in not listening, as when the network is down: the app's
     * requests fail. It listens again on its address afterwards.
     */
    public static void whileDown(Steps steps) throws Exception {
        StandInBackend down = backend();
        down.stop();
        try {
            steps.run();
        } finally {
            down.start(URI.create(System.getProperty("sugarmall.backend")).getPort());
        }
    }

    /**
     * Runs the main looper, its clock going on 10 ms a round, until the condition holds: results
     * are delivered there, and the screens post delayed work.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
