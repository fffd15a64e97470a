package com.fennonia.sugarmall.app;

import static com.fennonia.sugarmall.StandInTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.dialog.DialogDelAccount;
import com.fennonia.sugarmall.app.pages.dialog.DialogLoginOut;
import com.fennonia.sugarmall.app.pages.dialog.DialogUpdateVersion;
import com.fennonia.sugarmall.app.pages.mine.ActivityApplyWithdraw;
import com.fennonia.sugarmall.app.pages.mine.ActivityEditUserInfo;
import com.fennonia.sugarmall.app.pages.mine.ActivityUserInfo;
import com.fennonia.sugarmall.app.pages.mine.SettingActivity;
import com.fennonia.sugarmall.app.upgrade.UpgradeDialogFragment;
import com.fennonia.sugarmall.app.upgrade.UpgradeModel;
import com.fennonia.sugarmall.app.utils.CheckAppVersion;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** Withdraw, the settings pages, the profile and the update check, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawSettingsTest {
    /**
     * Taken from the backend before each test; tests read its smsCodes, objects, usersByMobile and
     * seed to check what the app sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Re-read in every setUp, so each test works on the Store of the backend returned for that
        // run rather than one kept from an earlier test.
        store = StandInTestSupport.backend().store;
        // Runs before any activity is built in the test, so pages and routed navigation started
        // afterwards find it ready.
        RouterTestSupport.init(RuntimeEnvironment.getApplication());
    }

    /**
     * host must be the id of a fragment container that holds a navigation host; for any other id
     * the lookup has no fragment to search and fails.
     */
    private static NavController nav(FragmentActivity activity, int host) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(host));
    }

    /**
     * Works for EditText as well, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the whole text in one call with no key events, so the page sees the value only as a
     * single text change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Gives "" instead of null when no toast has been shown, so idleUntil lambdas can call equals
     * on the result directly.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Changes the user's balance at the stand-in to this many yuan. */
    private static void setBalance(Store.User user, String yuan) throws Exception {
        // Static, so it reads the backend's store itself instead of the instance field.
        Store store = StandInTestSupport.backend().store;
        store.changeBalance(user, new BigDecimal(yuan).subtract(store.balance(user)), "返利", "");
    }

    /**
     * setup() runs the activity through create, start and resume. The wait lasts until the shown
     * balance equals the Store's balance in plain form (for example "50.00"), so the page has had
     * its answer before a test types an amount.
     */
    private ActivityApplyWithdraw withdrawPage(Store.User user) throws Exception {
        ActivityApplyWithdraw page = Robolectric.buildActivity(ActivityApplyWithdraw.class).setup().get();
        String balance = StandInTestSupport.backend().store.balance(user).toPlainString();
        idleUntil(() -> balance.equals(text(page, R.id.canWithdrawAmount)));
        return page;
    }

    @Test
    public void aWithdrawWithinTheBalanceOpensTheSuccessPageAndAddsARecord() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010001");
        setBalance(user, "50.00");
        // The alipay fields are set on the Store user directly, so the page has a bound account to
        // show without going through the bind flow.
        user.alipayId = "zhang@example.com";
        user.alipayRealName = "张三";
        ActivityApplyWithdraw page = withdrawPage(user);
        assertEquals("zhang@example.com", text(page, R.id.alipayAccount));

        type(page, R.id.withdrawAmount, "20");
        page.findViewById(R.id.applyWithDrawBtn).performClick();
        NavController nav = nav(page, R.id.applyWithdrawFragment);
        // The success page is a destination of the page's nav graph, so the test polls the
        // NavController instead of watching for a started activity.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_withdraw_apply_success);
        assertEquals(R.id.fragment_withdraw_apply_success, nav.getCurrentDestination().getId());
        // The Store balance drops by exactly the amount: 50.00 - 20.00 = 30.00.
        assertEquals("30.00", StandInTestSupport.backend().store.balance(user).toPlainString());

        // Opens the record list straight through the graph; the idle call then runs the fragment
        // transaction so withdrawList exists before it is looked up.
        nav.navigate(R.id.fragment_withdraw_record);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView records = page.findViewById(R.id.withdrawList);
        idleUntil(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(1, records.getAdapter().getItemCount());
        // The record stores the amount with a minus sign, "-20.00" for a withdraw of 20.
        assertEquals("-20.00", user.withdrawRecords.get(0).get("amount").getAsString());
    }

    @Test
    public void belowTheMinimumOrOverTheBalanceTheServersRefusalShows() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010002");
        setBalance(user, "50.00");
        user.alipayId = "li@example.com";
        user.alipayRealName = "李四";
        ActivityApplyWithdraw page = withdrawPage(user);

        type(page, R.id.withdrawAmount, "5");
        page.findViewById(R.id.applyWithDrawBtn).performClick();
        idleUntil(() -> toast().equals("最低提现10.00元"));
        assertEquals("最低提现10.00元", toast());

        setBalance(user, "10.00"); // spent since the page loaded
        type(page, R.id.withdrawAmount, "20");
        page.findViewById(R.id.applyWithDrawBtn).performClick();
        idleUntil(() -> toast().equals("可提现余额不足"));
        assertEquals("可提现余额不足", toast());
        // After both refusals the page has not moved to the success destination.
        assertEquals(R.id.fragment_apply_withdraw, nav(page, R.id.applyWithdrawFragment).getCurrentDestination().getId());
        // No record is written for either refused request.
        assertTrue(user.withdrawRecords.isEmpty());
    }

    @Test
    public void withNoAlipayBoundTheRefusalLeadsToTheBindPage() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010003");
        // No alipay fields are set for this user, so the first withdraw is refused with the bind
        // message.
        setBalance(user, "50.00");
        ActivityApplyWithdraw page = withdrawPage(user);
        type(page, R.id.withdrawAmount, "20");
        page.findViewById(R.id.applyWithDrawBtn).performClick();
        idleUntil(() -> toast().equals("请先绑定支付宝"));
        assertEquals("请先绑定支付宝", toast());

        page.findViewById(R.id.gotoChangeAlipay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NavController nav = nav(page, R.id.applyWithdrawFragment);
        // The bind page fills alipaySetMobile once it has loaded, so a non-empty field shows the
        // page is ready for input.
        idleUntil(() -> !text(page, R.id.alipaySetMobile).isEmpty());
        assertEquals(R.id.fragment_alipay, nav.getCurrentDestination().getId());
        type(page, R.id.alipayUserName, "王五");
        type(page, R.id.alipayUserAccount, "wang@example.com");
        page.findViewById(R.id.alipaySetVerifyBtn).performClick();
        idleUntil(() -> store.smsCodes.containsKey(user.mobile));
        // Picks a code that always differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(page, R.id.alipaySetVerify, store.smsCodes.get(user.mobile).equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.alipaySetBindBtn).performClick();
        idleUntil(() -> toast().equals("验证码错误"));
        assertEquals("验证码错误", toast());
        // After the wrong code the binding is not saved, so alipayId keeps its empty value.
        assertEquals("", user.alipayId);
        type(page, R.id.alipaySetVerify, store.smsCodes.get(user.mobile));
        page.findViewById(R.id.alipaySetBindBtn).performClick();
        // A successful bind returns to the apply page, which then shows the new account, so the
        // test waits for both.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_apply_withdraw
                && "wang@example.com".equals(text(page, R.id.alipayAccount)));
        assertEquals("wang@example.com", user.alipayId);
        assertEquals("王五", user.alipayRealName);
    }

    /**
     * Opens the change-mobile destination with the old number passed under the "oldMobile"
     * argument. The idle call finishes the navigation before the page is returned.
     */
    private SettingActivity changeMobilePage(Store.User user) {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("oldMobile", user.mobile);
        nav(page, R.id.settingFragment).navigate(R.id.fragment_change_mobile, bundle);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Order matters: the old number's code is sent first, then the new number is typed, then its
     * code is requested. Each step waits until the Store holds a code for that number.
     */
    private void sendBothCodes(SettingActivity page, Store.User user, String newMobile) throws InterruptedException {
        page.findViewById(R.id.changeMobileOldMobileBtn).performClick();
        idleUntil(() -> store.smsCodes.containsKey(user.mobile));
        type(page, R.id.changeMobileNewMobile, newMobile);
        page.findViewById(R.id.changeMobileSmsNewBtn).performClick();
        idleUntil(() -> store.smsCodes.containsKey(newMobile));
    }

    @Test
    public void theMobileChangesWithBothCodesRight() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010004");
        SettingActivity page = changeMobilePage(user);
        // The old number is shown masked, keeping the first three and the last four digits:
        // 13900010004 becomes 139****0004.
        assertEquals("139****0004", text(page, R.id.changeMobileOldMobileText));
        sendBothCodes(page, user, "13900010005");
        type(page, R.id.changeMobileSmsOldSms, store.smsCodes.get("13900010004"));
        type(page, R.id.changeMobileSmsNewText, store.smsCodes.get("13900010005"));
        // tv_right submits both codes; on success the graph goes back to the settings destination.
        page.findViewById(R.id.tv_right).performClick();
        NavController nav = nav(page, R.id.settingFragment);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.fragment_setting);

        assertEquals("13900010005", user.mobile);
        // The Store re-keys the user: the new number maps to the same User and the old key is
        // removed.
        assertEquals(user, store.usersByMobile.get("13900010005"));
        assertNull(store.usersByMobile.get("13900010004"));
    }

    @Test
    public void aWrongCodeLeavesTheMobileAsItWas() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010006");
        SettingActivity page = changeMobilePage(user);
        sendBothCodes(page, user, "13900010007");
        String oldCode = store.smsCodes.get("13900010006");
        // Only the old number's code is wrong; the new one is right, so the message asserted is
        // the one for the old number.
        type(page, R.id.changeMobileSmsOldSms, oldCode.equals("000000") ? "111111" : "000000");
        type(page, R.id.changeMobileSmsNewText, store.smsCodes.get("13900010007"));
        page.findViewById(R.id.tv_right).performClick();
        idleUntil(() -> toast().equals("原手机号验证码错误"));

        assertEquals("原手机号验证码错误", toast());
        assertEquals("13900010006", user.mobile);
        // A refused change keeps the page on the change-mobile destination.
        assertEquals(R.id.fragment_change_mobile, nav(page, R.id.settingFragment).getCurrentDestination().getId());
    }

    @Test
    public void anEditedNicknameShowsOnTheUserInfoPageOfTheSettings() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010008");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.fragmentSettingImproveUserInfo).performClick();
        // The click only records the start; the captured intent is built into an activity later,
        // once the nickname has changed.
        Intent userInfo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityUserInfo.class.getName(), userInfo.getComponent().getClassName());

        // The edit page is built directly with the current nickname as its extra, since no
        // activity started by the user-info page is run in this test.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ActivityEditUserInfo.class).putExtra("nickName", user.nickName);
        ActivityEditUserInfo editPage = Robolectric.buildActivity(ActivityEditUserInfo.class, edit).setup().get();
        type(editPage, R.id.editUserInfoNickName, "糖糖");
        editPage.findViewById(R.id.editUserInfoSubmit).performClick();
        idleUntil(editPage::isFinishing);
        assertEquals("糖糖", user.nickName);

        // Built from the intent the settings page started, so it loads the profile as it would
        // when opened from there, and shows the stored nickname.
        ActivityUserInfo page = Robolectric.buildActivity(ActivityUserInfo.class, userInfo).setup().get();
        idleUntil(() -> "糖糖".equals(text(page, R.id.userInfoNickName)));
        assertEquals("糖糖", text(page, R.id.userInfoNickName));
    }

    @Test
    public void anAvatarIsUploadedToTheEndpointOfTheStsToken() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010009");
        ActivityUserInfo page = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        File cropped = new File(page.getCacheDir(), "crop.jpg");
        // Arbitrary bytes; the test only checks that the stored object matches them byte for byte.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '%', '&', (byte) 0xFF, (byte) 0xD9};
        Files.write(cropped.toPath(), image);

        // Calls the result callback directly with request code 1000, a success result, and the
        // file's path in the url extra, which stands for the crop step's answer.
        page.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("url", cropped.getPath()));
        // The avatar field becomes non-empty only after the upload and the profile update have
        // both finished.
        idleUntil(() -> !user.avatar.isEmpty());

        // Takes the first stored object under the bucket's upload/ prefix; the upload key is not
        // known in advance.
        Map.Entry<String, byte[]> stored = store.objects.entrySet().stream()
                .filter(e -> e.getKey().startsWith("sample-bucket/upload/")).findFirst().orElse(null);
        assertNotNull(stored);
        assertTrue(Arrays.equals(image, stored.getValue()));
        assertTrue(stored.getKey().endsWith(".jpg"));
        // The avatar is the endpoint base followed by the key without its bucket prefix: a key
        // "sample-bucket/upload/a.jpg" gives the base plus "upload/a.jpg".
        assertEquals("https://sample-bucket.oss.example/" + stored.getKey().substring("sample-bucket/".length()), user.avatar);
    }

    @Test
    public void profileTapsBeforeTheProfileHasArrivedDoNothing() throws Exception {
        StandInTestSupport.logIn("13900010012");
        StandInTestSupport.whileDown(() -> {
            ActivityUserInfo page = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
            // A fixed one-second wait on the wall clock gives the failing request time to fail
            // before the taps.
            long failed = System.currentTimeMillis() + 1000;
            idleUntil(() -> System.currentTimeMillis() > failed);
            // Drops whatever the page started while being built, so the final check sees only what
            // the taps start.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            for (int id : new int[]{R.id.improveUserInfoTab, R.id.userInfoGender, R.id.userInfoBirthdayBox}) {
                StandInTestSupport.backend(); // reopens the click gates
                page.findViewById(id).performClick();
            }
            // None of the three taps started an activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        });
    }

    /**
     * Looks only at the activity's own fragment manager, not at child managers, so it finds the
     * dialog only when it is shown from the activity.
     */
    private boolean updateDialogShown(FragmentActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogUpdateVersion) return true;
        }
        return false;
    }

    private ActivityController<SettingActivity> checkUpdateAgainst(String version) throws Exception {
        // The seeded entry's channel is the lowercased device manufacturer, so it matches the
        // channel the check sends from the Robolectric device.
        String channel = Build.MANUFACTURER.toLowerCase();
        // Module 10004 holds a JSON array as a string, giving the offered version, an authVersion
        // and two note lines.
        store.seed.getAsJsonObject("modules").addProperty("10004", "[{\"channel\":\"" + channel + "\",\"version\":\""
                + version + "\",\"authVersion\":\"1.0.0\",\"moduleContent1\":\"更快\",\"moduleContent2\":\"更稳\"}]");
        // Removes the saved lastOpenTime before the check, so each call starts without a value
        // stored by an earlier one.
        SPUtils.del("lastOpenTime");
        ActivityController<SettingActivity> host = Robolectric.buildActivity(SettingActivity.class).setup();
        // checkUpdate is called directly on the built activity rather than relying on a page to
        // start it.
        new CheckAppVersion(host.get().getSupportFragmentManager(), host.get()).checkUpdate();
        return host;
    }

    @Test
    public void aNewerVersionAtTheStandInOpensTheUpdateDialog() throws Exception {
        StandInTestSupport.logIn("13900010010");
        try {
            // 1.0.119 is offered as newer than the app, so the dialog should open.
            FragmentActivity host = checkUpdateAgainst("1.0.119").get();
            idleUntil(() -> updateDialogShown(host));
            assertTrue(updateDialogShown(host));
            // The notes are built from moduleContent1 and moduleContent2 as numbered lines ending
            // in ";", with a blank line between them.
            assertEquals("1.更快;\n\n2.更稳;", ((TextView) host.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DialogUpdateVersion).findFirst().get()
                    .getView().findViewById(R.id.versionContentTv)).getText().toString());

            // 1.0.118 is treated here as the app's own version, so no dialog may open.
            FragmentActivity sameVersion = checkUpdateAgainst("1.0.118").get();
            // A dialog that never appears cannot be awaited, so the test waits a fixed 1.5 s
            // before checking.
            long until = System.currentTimeMillis() + 1500;
            idleUntil(() -> System.currentTimeMillis() > until);
            assertTrue(!updateDialogShown(sameVersion));
        } finally {
            // Puts back an empty list so later tests get no update offer from this module.
            store.seed.getAsJsonObject("modules").addProperty("10004", "[]");
        }
    }

    @Test
    public void theUpdateDialogKeepsItsNotesWhenTheScreenIsRecreated() throws Exception {
        StandInTestSupport.logIn("13900010031");
        try {
            ActivityController<SettingActivity> host = checkUpdateAgainst("1.0.119");
            idleUntil(() -> updateDialogShown(host.get()));
            host.recreate(); // e.g. the device turned
            // After recreation the fragment manager restores the dialog, and its notes must be the
            // same text as before.
            assertEquals("1.更快;\n\n2.更稳;", ((TextView) host.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DialogUpdateVersion).findFirst().get()
                    .getView().findViewById(R.id.versionContentTv)).getText().toString());
        } finally {
            store.seed.getAsJsonObject("modules").addProperty("10004", "[]");
        }
    }

    @Test
    public void logoutClearsTheTokenAndTheLoginGateAppliesAgain() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010011");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page.findViewById(R.id.fragmentSettingLoginOut).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The logout dialog lives in the child fragment manager of the settings host fragment,
        // unlike the delete dialog, which is found in the activity's own manager.
        DialogLoginOut dialog = (DialogLoginOut) page.getSupportFragmentManager().findFragmentById(R.id.settingFragment)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogLoginOut).findFirst().get();
        dialog.getView().findViewById(R.id.loginOutSure).performClick();
        // The token is cleared from the local store only after the confirm click has been handled.
        idleUntil(() -> SPUtils.get("token", "").isEmpty());
        assertEquals("", SPUtils.get("token", ""));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Logout starts MainActivity; the test builds it from this intent to check the login gate
        // on the fresh screen.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // rb_4 is the tab that needs a login, so with no token saved it starts the login flow.
        home.findViewById(R.id.rb_4).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // one-key login's page, the first step of the gate for a user without a token
        assertEquals(com.umeng.umverify.UMAuthPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountRemovesTheUserAtTheStandIn() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010012");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        page.findViewById(R.id.accountAndSecurity).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The account-and-security destination sets the shared title view, which confirms that the
        // navigation happened.
        assertEquals("账号和安全", text(page, R.id.tv_title));
        page.findViewById(R.id.delAccount).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Shown from the activity's fragment manager, so it is found among the top-level
        // fragments.
        DialogDelAccount dialog = (DialogDelAccount) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogDelAccount).findFirst().get();
        View sure = dialog.getView().findViewById(R.id.delAccountSure);
        sure.performClick();
        // Waits for both results of the deletion: the Store no longer knows the token, and the
        // local token is cleared.
        idleUntil(() -> store.user(user.token) == null && SPUtils.get("token", "").isEmpty());

        assertNull(store.user(user.token));
        // The mobile index entry is removed as well as the token entry.
        assertNull(store.usersByMobile.get("13900010012"));
        assertEquals("", SPUtils.get("token", ""));
    }

    @Test
    public void aCachedNewVersionDownloadsTheStandInsInstallerAndInstallsItOnceItsMd5Matches() throws Exception {
        StandInTestSupport.logIn("13900010013");
        com.google.gson.JsonObject latest = store.seed.getAsJsonObject("appVersion");
        // A deep copy of the seed entry, taken before the edits below, so finally can put back the
        // original.
        com.google.gson.JsonObject before = latest.deepCopy();
        latest.addProperty("version_code", "1.0.119");
        // The installer is served as the Store object under this key, which the final check reads.
        latest.addProperty("apk", "download/sugarmall-1.0.119.apk");
        try {
            SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // the model polls the stand-in as it is made, and caches what it finds in Room
            UpgradeModel model = UpgradeModel.Companion.getUPGRADE_MODEL();
            // Each round asks the model to check again and advances the main looper by 200 ms,
            // until a dialog tagged "upgrade" is shown.
            idleUntil(() -> {
                model.checkVersion(host);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                return host.getSupportFragmentManager().findFragmentByTag("upgrade") != null;
            });
            UpgradeDialogFragment dialog = (UpgradeDialogFragment) host.getSupportFragmentManager().findFragmentByTag("upgrade");
            assertNotNull(dialog);
            // Tapping update downloads the installer and starts the install intent.
            dialog.getView().findViewById(R.id.btn_update).performClick();
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is the last path segment of the apk key, saved under update in the
            // cache directory.
            File apk = new File(new File(host.getCacheDir(), "update"), "sugarmall-1.0.119.apk");
            assertTrue(Arrays.equals(store.objects.get("download/sugarmall-1.0.119.apk"), Files.readAllBytes(apk.toPath())));
        } finally {
            // Replaces the edited appVersion with the copy taken before, undoing both edits.
            store.seed.add("appVersion", before);
        }
    }

    @Test
    public void theBindAlipayPageOfTheSettingsRouteStartsOnTheAlipayPageAndBackCloses() throws Exception {
        StandInTestSupport.logIn("13900010014");
        // Routes to the settings activity with page set to "bind_alipay"; the router starts it
        // through the application, so the intent is captured and built below.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SettingActivity")
                .withString("page", "bind_alipay").navigation();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // That page value makes the settings graph open on the alipay destination instead of the
        // settings list.
        assertEquals(R.id.fragment_alipay, nav(page, R.id.settingFragment).getCurrentDestination().getId());
        assertEquals("支付宝绑定", text(page, R.id.tv_title));
        page.findViewById(R.id.tv_left).performClick();
        // Back on this entry closes the activity rather than returning to the settings list.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRoutedProfileUploadsTheAvatarPickedAndCroppedToTheStandIn() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010015");
        com.fennonia.sugarmall.app.module.mine.MyInformationActivity page = Robolectric
                .buildActivity(com.fennonia.sugarmall.app.module.mine.MyInformationActivity.class).setup().get();
        // Opens a chooser dialog whose rows are found under its content view.
        page.findViewById(R.id.ll_avater).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup rows = (android.view.ViewGroup) sheet.findViewById(android.R.id.content);
        ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick(); // 从相册选择
        // Choosing the album starts a pick request for a result, which the shadow records.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(page.getCacheDir(), "picked.jpg");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, (byte) 0xFF, (byte) 0xD9};
        Files.write(picked.toPath(), image);
        // Returns the picked file's Uri as the pick result; the page answers by starting the crop
        // activity.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(com.fennonia.sugarmall.app.module.mine.CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop result hands back the url the page itself gave the crop activity.
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("url", crop.getStringExtra("url")));
        // the put's answer carries its ETag, then the page stores the object's address as the avatar
        idleUntil(() -> toast().equals("头像修改成功"));
        // This upload goes to another bucket and folder than the one in the settings test.
        String key = store.objects.keySet().stream().filter(k -> k.startsWith("example-bucket/sugarmall/")).findFirst().get();
        assertTrue(key.endsWith(".jpg"));
        assertTrue(Arrays.equals(image, store.objects.get(key)));
        // The avatar is this endpoint's base followed by the key without its bucket prefix.
        assertEquals("http://example-bucket.oss-cn-hangzhou.example/" + key.substring("example-bucket/".length()), user.avatar);
    }

    @Test
    public void aLonePointAsTheAmountIsRefusedWithTheMinimumsMessage() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900010030");
        setBalance(user, "50.00");
        user.alipayId = "zhao@example.com";
        user.alipayRealName = "赵六";
        ActivityApplyWithdraw page = withdrawPage(user);

        // A lone "." is not a number the page accepts, so it is refused before any request.
        type(page, R.id.withdrawAmount, ".");
        page.findViewById(R.id.applyWithDrawBtn).performClick();
        // Checked straight after the click with no wait, so the toast must come from the page
        // itself and not from a server answer.
        assertEquals("提现金额不能小于1元", toast());
        assertEquals(R.id.fragment_apply_withdraw, nav(page, R.id.applyWithdrawFragment).getCurrentDestination().getId());
        // Neither destination nor records change for a refused amount.
        assertTrue(user.withdrawRecords.isEmpty());
    }
}
