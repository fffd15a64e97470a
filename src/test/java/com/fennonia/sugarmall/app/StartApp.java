/*
 * Runs the app once the way it starts on a device and prints what it shows. It prints the backend
 * URL, rebuilds the router, then sets up SplashActivity and waits until it starts another
 * activity. It builds MainActivity from that Intent and waits until the home product list holds
 * more than one item. It then prints every visible text in the window's view tree, depth first,
 * and names any activity the application started after that point.
 */
package com.fennonia.sugarmall.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README (not one of the tests): the app as its host starts it, with the
 * stand-in backend on this machine, from the launcher to the main screen, whose texts it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + StandInTestSupport.backend().url());
        RouterTestSupport.init(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below
        // returns the same one.
        StandInTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher " + splash.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());

        // The Intent is used as-is to build MainActivity; the printed name above shows which
        // screen the splash actually chose.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView products = main.findViewById(R.id.home_recyclerView);
        // The home list is filled from the backend asynchronously, so the wait ends once more than
        // one item is present.
        StandInTestSupport.idleUntil(() -> products.getAdapter().getItemCount() > 1);
        System.out.println("main screen:");
        print(main.getWindow().getDecorView());
        // Any activity the main screen started while loading, if there was one; this is read from
        // the application's queue.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null) System.out.println("then opened: " + opened.getComponent().getShortClassName());
    }

    /**
     * Prints one line per visible, non-empty TextView, in tree order. A view that is not VISIBLE
     * returns at once, so none of its children are printed even if they are visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Views without an id print only their text; otherwise the resource entry name
            // prefixes it, for example "  tv_title: text".
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            // Checkboxes, radio buttons and switches that are checked get a "  [checked]" suffix.
            String checked = view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? "  [checked]" : "";
            System.out.println("  " + id + ((TextView) view).getText() + checked);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
