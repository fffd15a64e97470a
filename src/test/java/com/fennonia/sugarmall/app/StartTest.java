/*
 * Tests the app's start-up path and the bottom tabs of MainActivity under Robolectric, against the
 * backend from StandInTestSupport. Each test builds a new router for the test's application. The
 * splash tests check that the next activity opens with and without cached ads. Other tests log in
 * a user, switch tabs by checking radio buttons, and wait with idleUntil for screens that load
 * over the network. What the app sent is checked on the Store.User records the backend keeps: open
 * counts, shared texts and favourites.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.mine.FragmentMine;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.splash.SplashActivity;
import com.fennonia.sugarmall.app.pages.HomeFragment;
import com.fennonia.sugarmall.app.pages.login.ProtocolActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolWebPageActivity;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        StandInTestSupport.backend();
        RouterTestSupport.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashWithoutAdsOpensMainWhoseHomeShowsTheStandInCatalogue() throws Exception {
        // With no ads cached, the splash opens MainActivity by itself once idled.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandInTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView products = main.findViewById(R.id.home_recyclerView);
        TabLayout tabs = main.findViewById(R.id.homeTabs);
        // Both the tab titles and the product list come from the backend, so the wait covers both
        // before the titles are compared.
        StandInTestSupport.idleUntil(() -> tabs.getTabCount() > 1 && products.getAdapter().getItemCount() > 1);

        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("女装", tabs.getTabAt(1).getText());
        assertTrue(products.getAdapter().getItemCount() > 1);
    }

    @Test
    public void cachedAdsCountDownAndSkipOpensMain() throws Exception {
        // Two cached ads make the splash show its countdown instead of moving on.
        SPUtils.save("splash_ads", "{\"list\":[{\"id\":\"1\",\"type\":\"5\"},{\"id\":\"2\",\"type\":\"5\"}]}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // After one idle the clock reads "2" and nothing has been started yet; only the skip click
        // below opens MainActivity.
        assertEquals("2", ((TextView) splash.findViewById(R.id.clock)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.skipColock).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackFromTheBackgroundReportsAnOpen() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000006");
        // Any activity will do: the open is reported when the app comes back from the background,
        // not by this page.
        ActivityController<ProtocolWebPageActivity> page = Robolectric.buildActivity(ProtocolWebPageActivity.class,
                new Intent().putExtra("webUrl", "about:blank")).setup();
        page.pause().stop();
        // Restarting after stop brings the app back to the foreground.
        page.restart(); // restarting starts it again
        StandInTestSupport.idleUntil(() -> user.opens > 0);
        // the app's own start-up open may go out after the login too: the next return counts one more
        int reported = user.opens;
        page.pause().stop();
        page.restart();
        StandInTestSupport.idleUntil(() -> user.opens > reported);

        // Exactly one open is counted for one return, not more.
        assertEquals(reported + 1, user.opens);
    }

    /**
     * Built with no Intent and idled once, so the first tab's fragment is in place before the test
     * switches tabs.
     */
    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theMineTabWithoutLoginOpensTheGateInstead() throws Exception {
        MainActivity main = main();
        // Starts made while setting up the main screen are dropped, so the next Intent is the one
        // the tab switch causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), gate.getComponent().getClassName());
        // The switch is refused: the first tab stays checked and the home fragment stays in the
        // frame.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_1)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
    }

    @Test
    public void theBringGoodsTabListsThePostsAndReportsACopy() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000004");
        MainActivity main = main();
        ((RadioButton) main.findViewById(R.id.toBringGoodsBtn)).setChecked(true);
        // The tab's view appears only after its fragment is inflated and its posts are loaded.
        StandInTestSupport.idleUntil(() -> main.findViewById(R.id.bringGoodsContent) != null);

        TextView first = main.findViewById(R.id.bringGoodsContent);
        assertTrue(first.getText().toString().startsWith("今日好物"));
        main.findViewById(R.id.bringGoodsCopy).performClick();
        StandInTestSupport.idleUntil(() -> !user.shared.isEmpty());
        // The copied post's full text is what the backend records as shared.
        assertEquals(first.getText().toString(), user.shared.get(0));
    }

    @Test
    public void theCollectTabListsTheUsersFavourites() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000005");
        // Copied so the catalogue's product stays unchanged; only this user's favourite has a
        // coupon amount of 4.
        JsonObject favourite = StandInTestSupport.backend().store.product("1002").deepCopy();
        favourite.addProperty("couponAmount", 4);
        user.collected.add(favourite);
        MainActivity main = main();
        ((RadioButton) main.findViewById(R.id.rb_5)).setChecked(true);
        StandInTestSupport.idleUntil(() -> main.findViewById(R.id.myCollectProducts) != null
                && ((RecyclerView) main.findViewById(R.id.myCollectProducts)).getAdapter().getItemCount() > 0);

        RecyclerView list = main.findViewById(R.id.myCollectProducts);
        // Exactly the one favourite added above is listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theMineTabShowsTheLoggedInUsersPage() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000003");
        MainActivity main = main();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        // The nickname is filled in after the user info loads, so the wait covers both the view
        // and its text.
        StandInTestSupport.idleUntil(() -> main.findViewById(R.id.fragmentMineUserNick) != null
                && ((TextView) main.findViewById(R.id.fragmentMineUserNick)).length() > 0);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentMine);
        assertEquals(user.nickName, ((TextView) main.findViewById(R.id.fragmentMineUserNick)).getText().toString());
        assertEquals(user.inviteCode, ((TextView) main.findViewById(R.id.fragmentMineInviteCode)).getText().toString());
    }
}
