package com.fennonia.sugarmall.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * Hands ARouter the app's route tables through its own route cache, as its dex scan does on a
 * device (under Robolectric the scan finds no classes), then initialises it again with them.
 */
public final class RouterTestSupport {

    public static void init(Application app) throws Exception {
        // Glide keeps the context of the test that first used it, whose ActivityThread is gone later:
        // the next use builds a new Glide. The old one is dropped, not torn down, since views of an
        // earlier test may still load through it (tearDown stops its threads)
        java.lang.reflect.Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        try {
            ARouter.getInstance().destroy();
            LogisticsCenter.suspend();
        } catch (InitException notInitialisedYet) {
        }
        // interceptors run inline, so a navigation is decided before navigation() returns
        ARouter.setExecutor(new InlineExecutor());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app")))
                .commit();
        ARouter.init(app);
    }

    private static final class InlineExecutor extends java.util.concurrent.ThreadPoolExecutor {
        InlineExecutor() {
            super(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
