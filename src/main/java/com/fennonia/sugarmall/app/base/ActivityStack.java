package com.fennonia.sugarmall.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. register() makes every activity join when it is
 * created and leave when it is destroyed.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes the activity just below the top one; the top one is left to the caller.
     */
    public static void finishPreActivity() {
        if (activities.size() >= 2) {
            activities.remove(activities.size() - 2).finish();
        }
    }

    /**
     * Finishes the login screens themselves: those whose class name contains "Login".
     */
    public static void finishLoginActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getSimpleName().contains("Login")) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes the whole login flow: every activity of a login package (pages.login, module.login),
     * including the verify, bind and register steps.
     */
    public static void finishLoginStack() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().contains(".login.")) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Simple class name of the activity below the top one, or "" when there is none.
     */
    public static String getLastActivityName() {
        if (activities.size() < 2) {
            return "";
        }
        return activities.get(activities.size() - 2).getClass().getSimpleName();
    }
}
