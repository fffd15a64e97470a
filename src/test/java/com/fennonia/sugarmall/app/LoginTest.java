/*
 * Drives the login screens through Robolectric against the in-process backend and checks the
 * stored preferences, the shown toasts and the activities each step starts. Each test builds its
 * own activity, types into fields by view id and taps buttons with tap(), which waits out the
 * app's repeated-tap guard first. Network answers arrive off the main thread, so the tests poll
 * with StandInTestSupport.idleUntil until a token, a flag or a toast shows up. started() drains
 * the record of started activities, so calling it just before an action leaves only the screens
 * that action opened for the next call.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.dialog.DialogCommonFragment;
import com.fennonia.sugarmall.app.pages.login.AccountAndPwdLoginActivity;
import com.fennonia.sugarmall.app.pages.login.ActivityLoginContainer;
import com.fennonia.sugarmall.app.pages.login.CompleteInviteCodeActivity;
import com.fennonia.sugarmall.app.pages.login.FragmentCompleteInviteCode;
import com.fennonia.sugarmall.app.pages.login.FragmentSmsLogin;
import com.fennonia.sugarmall.app.pages.login.MobileSmsLoginActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolWebPageActivity;
import com.fennonia.sugarmall.app.wxapi.WXEntryActivity;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umverify.UMAuthPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Consent and login against the stand-in backend: consent page, one-key page, SMS, password, invite code, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The Robolectric application; its shadow records every activity started during a test, which
     * started() reads.
     */
    private Application app;
    /**
     * The backend's data for this run: tests read sent SMS codes, user tokens and invite codes
     * from it and change users directly.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Reset before each test so data written by one test cannot leak into the next; the router
        // is then set up on the same application.
        store = StandInTestSupport.backend().store;
        app = RuntimeEnvironment.getApplication();
        RouterTestSupport.init(app);
    }

    /** The classes of the activities started since the last call, in order. */
    private List<String> started() {
        // Runs pending main-looper work first, so startActivity calls posted by click handlers are
        // recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue; a
        // second call with nothing new in between returns an empty list.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** A tap, after the app's 800 ms guard against fast repeated taps. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Sleeps 850 ms, 50 ms more than the 800 ms window, so a tap straight after a previous one
        // is not dropped as a repeat.
        Thread.sleep(850);
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, starting with
     * the root itself, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void acceptedConsentIsStoredAndMovesTheGateOnToTheOneKeyPage() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // A plain performClick with no wait, since this is the first tap on a new page.
        page.findViewById(R.id.protocolAccess).performClick();

        assertTrue(SPUtils.get("ACCESS_PROTOCOL", false));
        assertTrue(page.isFinishing());
        // Throws away anything the consent page started, so the check below sees only what the
        // login-status check opens.
        started();
        // With consent now stored, the login-status check is expected to open the one-key page and
        // nothing else.
        new com.fennonia.sugarmall.app.model.UserModel(page).checkUserLoginStatus();
        assertEquals(List.of(UMAuthPageActivity.class.getName()), started());
    }

    @Test
    public void declinedConsentShowsTheDialogAndStoresNothing() throws Exception {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        tap(page, R.id.protocolNotAccess);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof DialogCommonFragment);
        assertFalse(SPUtils.get("ACCESS_PROTOCOL", false));
        // The SDK-init flag must keep its default, showing that declining did not start the SDKs.
        assertEquals("", SPUtils.get("sdkInit", ""));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theDeclineDialogKeepsItsTextsWhenThePageIsRecreated() throws Exception {
        ActivityController<ProtocolActivity> page = Robolectric.buildActivity(ProtocolActivity.class).setup();
        tap(page.get(), R.id.protocolNotAccess);
        shadowOf(Looper.getMainLooper()).idle();

        page.recreate(); // e.g. the device turned
        // After recreation the fragment manager restores the dialog; its texts must come back from
        // saved state rather than be empty.
        View dialog = page.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("很抱歉，您需要同意此页面中的用户隐私政策", ((TextView) dialog.findViewById(R.id.dialogCommonContent)).getText().toString());
        assertEquals("残忍离开", ((TextView) dialog.findViewById(R.id.dialogCommonBtn1)).getText().toString());
    }

    @Test
    public void theConsentPagesLinksOpenTheUserAndPrivacyPages() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        started();
        // Calls the page's JavaScript bridge directly with the key a link on the page would pass.
        page.new JsInterface().startActivity("privacy_protocol");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProtocolWebPageActivity.class.getName(), next.getComponent().getClassName());
        // The key is turned into a bundled asset page address carried in the webUrl extra.
        assertEquals("file:///android_asset/privacy_protocol.html", next.getStringExtra("webUrl"));
    }

    @Test
    public void theOneKeyPageShowsTheAppsLayoutAndWithoutACarrierTokenFallsBackToSmsLogin() {
        // Without stored consent the container would open the consent page instead of the one-key
        // page.
        SPUtils.save("ACCESS_PROTOCOL", true);
        ActivityLoginContainer container = Robolectric.buildActivity(ActivityLoginContainer.class).setup().get();
        List<String> opened = started();
        // Only the last started activity is checked, since the container may start others first.
        assertEquals(UMAuthPageActivity.class.getName(), opened.get(opened.size() - 1));

        UMAuthPageActivity page = Robolectric.buildActivity(UMAuthPageActivity.class).setup().get();
        assertNotNull(page.findViewById(R.id.oneKeyLoginWx));
        View root = page.findViewById(android.R.id.content);
        // The first CheckBox and first Button in depth-first order; the login tap then has no
        // carrier token, which must lead to the SMS fallback.
        find(root, CheckBox.class).performClick();
        find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        // The container's NavHostFragment shows which login step is current after the one-key page
        // closes.
        NavHostFragment host = (NavHostFragment) container.getSupportFragmentManager().findFragmentById(R.id.navLogin);
        assertEquals(R.id.fragment_sms_login, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FragmentSmsLogin);
    }

    /**
     * Opens the SMS login page with consent stored, the mobile typed and the protocol toggle on,
     * so only the code is still missing.
     */
    private MobileSmsLoginActivity smsPage(String mobile) throws Exception {
        SPUtils.save("ACCESS_PROTOCOL", true);
        MobileSmsLoginActivity page = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        type(page, R.id.input_mobile, mobile);
        ((ToggleButton) page.findViewById(R.id.protocolCheckToggle)).setChecked(true);
        return page;
    }

    @Test
    public void smsLoginWithTheSentCodeStoresTheTokenAndMovesOnToTheInviteCode() throws Exception {
        MobileSmsLoginActivity page = smsPage("13900000601");
        tap(page, R.id.get_sms_code);
        // The send-code request is answered asynchronously; the code only becomes readable once
        // the backend has stored it for this mobile.
        StandInTestSupport.idleUntil(() -> store.smsCodes.containsKey("13900000601"));
        // The SMS code goes into the field with id input_invite_code on this page.
        type(page, R.id.input_invite_code, store.smsCodes.get("13900000601"));
        started();
        tap(page, R.id.mobileLoginBtn);
        StandInTestSupport.idleUntil(() -> !SPUtils.get("token", "").isEmpty());

        assertEquals(store.usersByMobile.get("13900000601").token, SPUtils.get("token", ""));
        assertTrue(SPUtils.get("is_complete_mobile", false));
        assertEquals(List.of(CompleteInviteCodeActivity.class.getName()), started());
        assertTrue(page.isFinishing());
    }

    @Test
    public void smsLoginWithAWrongCodeShowsTheServersMessage() throws Exception {
        MobileSmsLoginActivity page = smsPage("13900000602");
        store.sendSmsCode("13900000602");
        // Picks a code that surely differs from the sent one: if the backend sent 000000, 111111
        // is typed, otherwise 000000.
        type(page, R.id.input_invite_code, "000000".equals(store.smsCodes.get("13900000602")) ? "111111" : "000000");
        tap(page, R.id.mobileLoginBtn);
        StandInTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("wrong sms code", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.get("token", ""));
        assertFalse(page.isFinishing());
    }

    @Test
    public void smsLoginWithoutAMobileIsRefusedBeforeAnyCall() throws Exception {
        MobileSmsLoginActivity page = smsPage("");
        type(page, R.id.input_invite_code, "123456");
        tap(page, R.id.mobileLoginBtn);

        // The toast is asserted without idling, so it is raised synchronously by the click
        // handler's own check.
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, still exactly one toast, so no login request was made that could add a
        // server message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Fills account 13800000000 and the given password, accepts the protocol, drains earlier
     * starts, then taps submit and returns the page.
     */
    private AccountAndPwdLoginActivity passwordLogin(String password) throws Exception {
        SPUtils.save("ACCESS_PROTOCOL", true);
        AccountAndPwdLoginActivity page = Robolectric.buildActivity(AccountAndPwdLoginActivity.class).setup().get();
        type(page, R.id.input_account, "13800000000");
        type(page, R.id.input_pwd, password);
        ((ToggleButton) page.findViewById(R.id.protocolCheckToggle)).setChecked(true);
        started();
        tap(page, R.id.accountLoginSubmit);
        return page;
    }

    @Test
    public void passwordLoginWithAKnownAccountStoresItsToken() throws Exception {
        // sugar888 is the password the backend holds for this account; sugar889 in the test below
        // is one character off.
        passwordLogin("sugar888");
        StandInTestSupport.idleUntil(() -> !SPUtils.get("token", "").isEmpty());

        assertEquals(store.usersByMobile.get("13800000000").token, SPUtils.get("token", ""));
        assertEquals(List.of(CompleteInviteCodeActivity.class.getName()), started());
    }

    @Test
    public void passwordLoginWithAWrongPasswordIsRefused() throws Exception {
        AccountAndPwdLoginActivity page = passwordLogin("sugar889");
        StandInTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("wrong mobile or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.get("token", ""));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theLoginContainersPasswordStepLogsIn() throws Exception {
        SPUtils.save("ACCESS_PROTOCOL", true);
        ActivityLoginContainer container = Robolectric.buildActivity(ActivityLoginContainer.class).setup().get();
        NavHostFragment host = (NavHostFragment) container.getSupportFragmentManager().findFragmentById(R.id.navLogin);
        // Moves the container's navigation to the password step, whose fields then sit in the
        // container's own view tree.
        host.getNavController().navigate(R.id.fragment_account_login);
        shadowOf(Looper.getMainLooper()).idle();
        type(container, R.id.input_account, "13800000000");
        type(container, R.id.input_pwd, "sugar888");
        ((ToggleButton) container.findViewById(R.id.protocolCheckToggle)).setChecked(true);
        tap(container, R.id.accountLoginSubmit);
        StandInTestSupport.idleUntil(() -> !SPUtils.get("token", "").isEmpty());

        assertEquals(store.usersByMobile.get("13800000000").token, SPUtils.get("token", ""));
        // On success the whole container closes rather than only the password step.
        assertTrue(container.isFinishing());
    }

    /** A user logged in on the app whose invite code is still missing, on the invite code page. */
    private CompleteInviteCodeActivity invitePage(String mobile) throws Exception {
        // Logs the user in, then clears the invite-code flag so the page opens for a user who
        // still needs an inviter.
        StandInTestSupport.logIn(mobile);
        SPUtils.save("is_complete_invite_code", false);
        return Robolectric.buildActivity(CompleteInviteCodeActivity.class).setup().get();
    }

    @Test
    public void anExistingInviterCompletesTheGateAndOpensMain() throws Exception {
        // The inviter is logged in first only to create the account and obtain its invite code;
        // invitePage then logs in the new user.
        Store.User inviter = StandInTestSupport.logIn("13900000603");
        CompleteInviteCodeActivity page = invitePage("13900000604");
        type(page, R.id.input_code, inviter.inviteCode);
        started();
        tap(page, R.id.completeInviteCodeSubmit);
        StandInTestSupport.idleUntil(() -> SPUtils.get("is_complete_invite_code", false));

        // The backend records the inviter's code on the invited user.
        assertEquals(inviter.inviteCode, store.usersByMobile.get("13900000604").inviter);
        assertEquals(List.of(MainActivity.class.getName()), started());
    }

    @Test
    public void anUnknownInviteCodeIsRefused() throws Exception {
        CompleteInviteCodeActivity page = invitePage("13900000605");
        type(page, R.id.input_code, "NOSUCH");
        tap(page, R.id.completeInviteCodeSubmit);
        StandInTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("no user has this invite code", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.get("is_complete_invite_code", false));
        // An empty inviter string means the refused code left the user unchanged.
        assertEquals("", store.usersByMobile.get("13900000605").inviter);
    }

    @Test
    public void theLoginContainersInviteCodeStepCompletesTheGate() throws Exception {
        Store.User inviter = StandInTestSupport.logIn("13900000606");
        invitePage("13900000607");
        // With a logged-in user whose invite code flag is false, the container starts directly at
        // the invite-code step.
        ActivityLoginContainer container = Robolectric.buildActivity(ActivityLoginContainer.class).setup().get();
        NavHostFragment host = (NavHostFragment) container.getSupportFragmentManager().findFragmentById(R.id.navLogin);
        // The primary navigation fragment is the step currently shown by the NavHostFragment.
        Fragment step = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(step instanceof FragmentCompleteInviteCode);

        type(container, R.id.input_code, inviter.inviteCode);
        started();
        tap(container, R.id.completeInviteCodeSubmit);
        StandInTestSupport.idleUntil(() -> SPUtils.get("is_complete_invite_code", false));

        assertEquals(List.of(MainActivity.class.getName()), started());
    }

    /** The intent WeChat delivers to the app's WXEntryActivity with the answer to a SendAuth request. */
    private static Intent weChatAnswer(String code, String state) {
        // The code and state are the only answer fields set; the state string decides whether the
        // entry activity logs in or binds the account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // Writes the answer into the bundle in the layout the WeChat SDK reads back when the entry
        // activity handles the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void aWeChatLoginAnswerLogsInThroughTheStandIn() throws Exception {
        SPUtils.save("ACCESS_PROTOCOL", true);
        started();
        // Building the entry activity with the answer intent is enough to start the login; no tap
        // is involved.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                weChatAnswer("wx-code-1", "wechat_sdk_login")).setup().get();
        StandInTestSupport.idleUntil(() -> !SPUtils.get("token", "").isEmpty());

        // The WeChat code is what the backend uses as the unionid key of the account it logs in.
        assertEquals(store.usersByUnionid.get("wx-code-1").token, SPUtils.get("token", ""));
        // The default passed here is true, so the assertion only holds if the flag was stored as
        // false, which sends the user on to SMS login to add a mobile.
        assertFalse(SPUtils.get("is_complete_mobile", true));
        assertEquals(List.of(MobileSmsLoginActivity.class.getName()), started());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aWeChatBindAnswerBindsTheLoggedInAccount() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000608");
        // The bind state links the unionid to the user already logged in instead of logging in a
        // new account.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-2", "wechat_sdk_bind")).setup();
        StandInTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx-code-2", user.unionid);
    }
}
