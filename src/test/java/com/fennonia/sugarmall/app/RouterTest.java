/*
 * Checks that ARouter navigation works in the app under Robolectric. Each test resets the router
 * through RouterTestSupport.init, navigates by path, then drains the main looper and reads the
 * Intent the application started. One test builds the opened page from that Intent and shows that
 * its string extras reach the title and the web view. The other clears the saved invite-code flag
 * and shows that one path is sent to CompleteInviteCodeActivity while /app/MainActivity still
 * opens.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.login.CompleteInviteCodeActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolWebPageActivity;
import com.fennonia.sugarmall.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new router is built on this test's application before every test, so no route or
        // interceptor state carries over from an earlier test.
        app = RuntimeEnvironment.getApplication();
        RouterTestSupport.init(app);
    }

    /**
     * Idling the main looper first runs anything navigation() posted there. getNextStartedActivity
     * also takes the Intent off the queue, so each call returns the next start, or null if there
     * is none.
     */
    private Intent next() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPathOpensItsScreenWithTheExtrasInjected() {
        ARouter.getInstance().build("/app/ProtocolWebPageActivity")
                .withString("webUrl", "file:///android_asset/user_protocol.html")
                .withString("topTitleStr", "协议").navigation();
        Intent intent = next();
        assertEquals(ProtocolWebPageActivity.class.getName(), intent.getComponent().getClassName());

        // setup() runs create, start and resume, so the page has read its injected extras and
        // loaded its URL before the assertions.
        ProtocolWebPageActivity page = Robolectric.buildActivity(ProtocolWebPageActivity.class, intent).setup().get();
        assertEquals("协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.protocolWebPage);
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anIncompleteInviteCodeDivertsAllButTheListedPaths() {
        // With this flag false, a navigation to the protocol page ends in
        // CompleteInviteCodeActivity, while MainActivity is still let through.
        SPUtils.save("is_complete_invite_code", false);

        ARouter.getInstance().build("/app/ProtocolWebPageActivity").navigation();
        assertEquals(CompleteInviteCodeActivity.class.getName(), next().getComponent().getClassName());

        ARouter.getInstance().build("/app/MainActivity").navigation();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
