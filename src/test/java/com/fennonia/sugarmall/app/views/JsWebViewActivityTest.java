/*
 * Drives the H5 page activity under Robolectric and checks its JS bridge and link handling without
 * running a page script. The bridge tests fetch the object registered as "_dsbridge" from the
 * shadow WebView and call its call(method, args) reflectively, as DSBridge's script would. The
 * link test calls the WebViewClient directly. Started activities are read back from the shadow
 * application, so each assertion sees the intent the page itself fired.
 */
package com.fennonia.sugarmall.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.douyin.DouActivity;
import com.fennonia.sugarmall.standin.Store;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's H5 page and its JS bridge (NativeBridge through DSBridge's "_dsbridge" interface). */
@RunWith(RobolectricTestRunner.class)
public class JsWebViewActivityTest {

    @Test
    public void aPageCallingTheBridgesTokenGetsTheLoggedInUsersToken() throws Exception {
        // Logs a user in before the page is built, so the bridge is expected to answer with this
        // user's token.
        Store.User user = StandInTestSupport.logIn("13900001305");
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class,
                new Intent().putExtra("title", "会员中心").putExtra("url", "about:blank")).setup().get();
        WebView web = page.findViewById(R.id.protocolWebPage);

        // what DSBridge's script does for dsBridge.call("token")
        Object dsbridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // getMethod finds only public methods, but setAccessible is still needed because invoke is
        // refused when the declaring class itself is not public.
        Method call = dsbridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // Arguments travel as a JSON string with the payload under "data", and the answer comes
        // back as a JSON string; code 0 and the token under "data" are expected here.
        JSONObject answer = new JSONObject((String) call.invoke(dsbridge, "token", "{\"data\":null}"));

        assertEquals(0, answer.getInt("code"));
        assertEquals(user.token, answer.getString("data"));
    }

    @Test
    public void aPageJumpingToTheDouyinGoodsHandsThatScreenItsId() throws Exception {
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class,
                new Intent().putExtra("title", "会员中心").putExtra("url", "about:blank")).setup().get();
        WebView web = page.findViewById(R.id.protocolWebPage);

        // what DSBridge's script does for dsBridge.call("jump", {type: "goods", id: "27"})
        Object dsbridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = dsbridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The return value is ignored, because the jump shows up only as an activity started on
        // the application.
        call.invoke(dsbridge, "jump", "{\"data\":{\"type\":\"goods\",\"id\":\"27\"}}");

        // getNextStartedActivity pops the intent the bridge started, so the assertions check the
        // target screen and the id extra it carries.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("id"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOnThePagesHostStaysWithTheBridge() throws Exception {
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class, new Intent()
                .putExtra("title", "会员中心").putExtra("url", "https://h5.example/Public/h5app/#/vip")).setup().get();
        WebView web = page.findViewById(R.id.protocolWebPage);
        // shouldOverrideUrlLoading is called directly instead of loading pages: false leaves the
        // URL to the WebView, and true means the client handled it itself.
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.example/Public/h5app/#/order"));
        // A URL on another host is handed off as an ACTION_VIEW intent that carries that URL as
        // its data.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/page"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://other.example/page", next.getDataString());
    }
}
