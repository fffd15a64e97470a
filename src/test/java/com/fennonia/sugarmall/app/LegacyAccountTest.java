/*
 * Robolectric tests that drive the older account screens through their views against an in-process
 * backend whose Store records what each call did. Most tests sign a user in with
 * StandInTestSupport.logIn and build a screen. They fill it with type and press buttons with tap,
 * then poll with idleUntil until a view, a toast, the saved token or the Store shows the expected
 * result. Screens that send SMS codes need loadServerConfig first, and a flow that opens another
 * screen is followed by taking the Intent recorded by the Application shadow and building that
 * activity from it.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.module.feedback.FeedBackActivity;
import com.fennonia.sugarmall.app.module.guide.FAQActivity;
import com.fennonia.sugarmall.app.module.guide.NewClassActivity;
import com.fennonia.sugarmall.app.module.login.v2.BindPhoneActivity;
import com.fennonia.sugarmall.app.module.login.v2.GetVerifyCodeActivity;
import com.fennonia.sugarmall.app.module.login.v2.ValidCheckActivity;
import com.fennonia.sugarmall.app.module.login.v2.LoginActivity;
import com.fennonia.sugarmall.app.module.login.v2.Register2Activity;
import com.fennonia.sugarmall.app.module.login.v2.RegisterActivity;
import com.fennonia.sugarmall.app.module.login.v2.RetrievePasswordActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.setting.AddressActivity;
import com.fennonia.sugarmall.app.module.setting.BindTaoBao;
import com.fennonia.sugarmall.app.module.setting.ResetPhoneActivity;
import com.fennonia.sugarmall.app.module.setting.SetActivity;
import com.fennonia.sugarmall.app.module.setting.UnBindTaoBao;
import com.fennonia.sugarmall.app.module.mine.MsgListActivity;
import com.fennonia.sugarmall.app.module.mine.message.MessageActivity;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The old (TaoKe) account screens against the stand-in: feedback, messages, login v2, settings. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {
    /**
     * The Robolectric Application, shared by Intents and by the shadow that records started
     * activities.
     */
    private Application app;
    /**
     * Backend state the tests both seed (users, messages, bound sources) and read back (SMS codes
     * sent, feedback, addresses, passwords).
     */
    private Store store;

    /**
     * Runs before each test, so every test starts with routing set up on this Application and a
     * fresh reference to the backend's Store.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RouterTestSupport.init(app);
        store = StandInTestSupport.backend().store;
    }

    @Test
    public void feedbackIsStoredAndAnEmptyTextIsRefusedBeforeAnyCall() throws Exception {
        // Feedback is sent as a signed-in user, so a session is needed before the screen opens.
        StandInTestSupport.logIn("13712120101");
        int before = store.feedback.size();
        // The "type" extra is the feedback category: the value 2 given here is the one later read
        // back as cat_id "2".
        Intent intent = new Intent(app, FeedBackActivity.class).putExtra("type", 2);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this is a plain wait that gives any call the empty text
        // might have started time to reach the Store before the count is compared.
        StandInTestSupport.idleUntil(() -> false);
        assertEquals(before, store.feedback.size());

        ((EditText) activity.findViewById(R.id.et_content)).setText("找不到订单");
        activity.findViewById(R.id.tv_commit).performClick();
        // The screen finishing is taken as the sign that the submit call has come back.
        StandInTestSupport.idleUntil(activity::isFinishing);
        assertEquals(before + 1, store.feedback.size());
        // New feedback is appended, so the entry at the old size is the one just sent.
        assertEquals("找不到订单", store.feedback.get(before).get("content").getAsString());
        assertEquals("2", store.feedback.get(before).get("cat_id").getAsString());
    }

    @Test
    public void theMessageListShowsTheUsersMessagesOfTheChosenKind() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120102");
        // Two messages of kind 3 and one of kind 1 are pushed, so the kind shown first in ll_kinds
        // should count 2.
        store.pushMessage(user, 3, "提现成功", "您的提现已到账");
        store.pushMessage(user, 1, "好物推荐", "今日好物");
        store.pushMessage(user, 3, "系统升级", "今晚维护");
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView systemCount = (TextView) ((android.view.ViewGroup) center.findViewById(R.id.ll_kinds))
                .getChildAt(0).findViewById(R.id.tv_num);
        // The count is filled in asynchronously, so wait for it rather than reading it at once.
        StandInTestSupport.idleUntil(() -> "2".contentEquals(systemCount.getText()));
        assertEquals("2", systemCount.getText().toString());

        ((android.view.ViewGroup) center.findViewById(R.id.ll_kinds)).getChildAt(0).performClick();
        // The tap only records an Intent; the list screen is built from that Intent so it gets the
        // same extras.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), opened.getComponent().getClassName());
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        StandInTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView makes it create its rows; without this
        // getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Newest first: the last pushed kind-3 message is row 0 and the first pushed is row 1,
        // while the kind-1 message is left out.
        assertEquals("系统升级", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("提现成功", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

    }

    /**
     * A tap as the user makes it: the screens drop taps closer than ClickUtil's 800 ms to the last.
     * ButterKnife's click debouncer is one static flag, set again by a runnable posted to the main
     * looper; a test that ended before that ran (its queue is dropped) leaves it off for every later
     * test of the run, so it is set as a finished frame would have.
     */
    private static void tap(android.app.Activity activity, int id) throws Exception {
        // 850 ms is just past the 800 ms window, so the screen does not drop this tap as too close
        // to the previous one.
        Thread.sleep(850);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null; setting it true lets performClick reach
        // the listener.
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
    }

    /**
     * Sets a field's text as typing would; any text watchers on the EditText run as part of
     * setText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The SMS screens depend on the login config, so it is fetched first. The wait ends once
     * Constants.sms_type reads "2", which is the value these tests need.
     */
    private void loadServerConfig() throws InterruptedException {
        UserModel.Ins().getLoginConfig();
        StandInTestSupport.idleUntil(() -> "2".equals(Constants.sms_type));
    }

    @Test
    public void registerWithTheSmsCodeSentThenLogInWithThatPassword() throws Exception {
        // A second, already registered user supplies the invite code given during registration.
        Store.User inviter = StandInTestSupport.logIn("13712120110");
        loadServerConfig();
        String phone = "13712120111";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        tap(register, R.id.btn_action);
        // The code row becomes visible only once sending the SMS has succeeded, so the code can be
        // read from the Store after this wait.
        StandInTestSupport.idleUntil(() -> register.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        type(register, R.id.et_yzm, store.smsCodes.get(phone));
        tap(register, R.id.btn_action);
        // peek waits without taking the Intent; getNextStartedActivity then takes it, so it is not
        // left over for the later assertion on MainActivity.
        StandInTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(app).getNextStartedActivity();
        assertEquals(Register2Activity.class.getName(), step2.getComponent().getClassName());

        Register2Activity password = Robolectric.buildActivity(Register2Activity.class, step2).setup().get();
        type(password, R.id.et_psw, "secret99");
        type(password, R.id.et_pswtwo, "secret99");
        // Giving the inviter's code should record that user as the new user's inviter, as checked
        // below.
        type(password, R.id.et_four, inviter.inviteCode);
        tap(password, R.id.btn_reg);
        StandInTestSupport.idleUntil(password::isFinishing);
        Store.User user = store.usersByMobile.get(phone);
        assertEquals("secret99", user.password);
        assertEquals(inviter.inviteCode, user.inviter);
        // Registering signs the new user in: their token is saved, but the password is not kept in
        // preferences.
        assertEquals(user.token, SPUtils.get("token", ""));
        assertEquals("", SPUtils.get("pwd", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Clearing the saved session makes the login below start from a signed-out state.
        SPUtils.save("token", "");
        SPUtils.save("pwd", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, phone);
        type(login, R.id.et_psd, "wrong-one");
        tap(login, R.id.btn_login);
        StandInTestSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login must leave the signed-out state as it was.
        assertEquals("", SPUtils.get("token", ""));
        type(login, R.id.et_psd, "secret99");
        tap(login, R.id.btn_login);
        StandInTestSupport.idleUntil(login::isFinishing);
        assertEquals(user.token, SPUtils.get("token", ""));
        assertEquals("", SPUtils.get("pwd", ""));
    }

    @Test
    public void retrievePasswordWithTheRightCodeChangesItAndAWrongCodeChangesNothing() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120120");
        // Setting the password directly gives a known value to compare against after the
        // wrong-code attempt.
        user.password = "oldpass1";
        loadServerConfig();
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.et_phone, user.mobile);
        tap(retrieve, R.id.btn_action);
        StandInTestSupport.idleUntil(() -> retrieve.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        String code = store.smsCodes.get(user.mobile);

        // Picks a code that cannot match the one sent: if the sent code is 000000 then 111111 is
        // typed, otherwise 000000.
        type(retrieve, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        type(retrieve, R.id.et_psw, "newpass2");
        type(retrieve, R.id.et_pswtwo, "newpass2");
        tap(retrieve, R.id.btn_action);
        StandInTestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused reset left the stored password as it was.
        assertEquals("oldpass1", user.password);

        type(retrieve, R.id.et_yzm, code);
        tap(retrieve, R.id.btn_action);
        StandInTestSupport.idleUntil(retrieve::isFinishing);
        assertEquals("newpass2", user.password);
        // Signing in with the new password proves the change is what login checks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, user.mobile);
        type(login, R.id.et_psd, "newpass2");
        tap(login, R.id.btn_login);
        StandInTestSupport.idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPhoneMovesTheAccountToTheNewMobileWithACodeSentToEach() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120130");
        loadServerConfig();
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        // The old number is the signed-in user's, so this button sends a code to 13712120130
        // without anything being typed.
        tap(reset, R.id.get_old_sms);
        // Waiting on the Store's record of sent codes, not on the view, confirms that the backend
        // got the request.
        StandInTestSupport.idleUntil(() -> store.smsCodes.containsKey("13712120130"));
        type(reset, R.id.et_oldpsd, store.smsCodes.get("13712120130"));
        type(reset, R.id.et_newpsd_sure, "13712120131");
        tap(reset, R.id.get_new_sms);
        StandInTestSupport.idleUntil(() -> store.smsCodes.containsKey("13712120131"));
        type(reset, R.id.et_newpsd_sure1, store.smsCodes.get("13712120131"));
        tap(reset, R.id.tv_setpsd);
        StandInTestSupport.idleUntil(reset::isFinishing);

        // The same User object now carries the new number, and the map's entry moved with it.
        assertEquals("13712120131", user.mobile);
        assertEquals(user, store.usersByMobile.get("13712120131"));
        assertTrue(!store.usersByMobile.containsKey("13712120130"));
    }

    @Test
    public void settingsUnbindTheUsersTaobaoABindEndsInTheRefusedSignInAndLogOutSignsOut() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120140");
        // Seeding a bound source makes the settings screen open in its unbind state.
        user.boundSources.add("taobao");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView taobao = settings.findViewById(R.id.tv_tb);
        // The view's tag reads "1" once the bound state has been loaded, and only then is its
        // label the unbind text.
        StandInTestSupport.idleUntil(() -> "1".equals(taobao.getTag()));
        assertEquals("淘宝号解绑", taobao.getText().toString());

        tap(settings, R.id.tv_tb);
        // A plain wait, so that the dialog fragment added by the tap is committed before it is
        // looked up by tag.
        StandInTestSupport.idleUntil(() -> false);
        // The dialog is found by the tag it was shown with; clicking arg_noOk in it is what the
        // test uses to unbind.
        UnBindTaoBao unbind = (UnBindTaoBao) settings.getSupportFragmentManager().findFragmentByTag("unbind taobao");
        unbind.getView().findViewById(R.id.arg_noOk).performClick();
        StandInTestSupport.idleUntil(() -> !user.boundSources.contains("taobao"));
        assertTrue(!user.boundSources.contains("taobao"));

        // A fresh settings screen reloads the bound state, so the row now offers binding.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView bind = again.findViewById(R.id.tv_tb);
        StandInTestSupport.idleUntil(() -> "绑定淘宝号".contentEquals(bind.getText()));
        tap(again, R.id.tv_tb);
        StandInTestSupport.idleUntil(() -> false);
        BindTaoBao dialog = (BindTaoBao) again.getSupportFragmentManager().findFragmentByTag("bindTaoBao");
        dialog.getView().findViewById(R.id.bindSourceOk).performClick();
        // String.valueOf keeps the poll from failing with a null pointer while no toast has been
        // shown yet, since null becomes the text "null".
        StandInTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("淘宝授权失败"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("淘宝授权失败"));
        // The failed authorisation adds nothing to the user's bound sources.
        assertTrue(!user.boundSources.contains("taobao"));

        // tv_ten signs out: the token is cleared and MainActivity is started.
        tap(again, R.id.tv_ten);
        StandInTestSupport.idleUntil(again::isFinishing);
        assertEquals("", SPUtils.get("token", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFaqShowsTheCategoriesOfTheBackend() throws Exception {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // The FAQ needs no session; the backend serves three categories, and the first row must
        // show the first of them.
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("返利问题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_faq_name)).getText().toString());
    }

    @Test
    public void aPhoneBoundToAWeChatSignInSignsThatWeChatInAfterwards() throws Exception {
        Store.User inviter = StandInTestSupport.logIn("13712120149");
        loadServerConfig();
        // The extras describe a "wx" sign-in with openid wx-union-150 that has no phone yet.
        Intent intent = new Intent(app, BindPhoneActivity.class)
                .putExtra("type", "wx").putExtra("openid", "wx-union-150").putExtra("name", "微信用户");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_one, "13712120150");
        tap(bind, R.id.btn_action);
        StandInTestSupport.idleUntil(() -> store.smsCodes.containsKey("13712120150"));
        type(bind, R.id.et_two, store.smsCodes.get("13712120150"));
        type(bind, R.id.et_four, inviter.inviteCode);
        tap(bind, R.id.btn_action);
        StandInTestSupport.idleUntil(bind::isFinishing);

        Store.User user = store.usersByMobile.get("13712120150");
        assertEquals(user.token, SPUtils.get("token", ""));
        // Asking the API directly whether that openid is bound returns the same token, so the
        // phone account is now what that sign-in opens.
        assertEquals(user.token, ApiManger.taokeApi().isBindThirdParty("wx", "wx-union-150").blockingFirst().data.token);
    }

    @Test
    public void anSmsCodeFromGetVerifyCodeSignsInOnValidCheck() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120160");
        SPUtils.save("token", "");
        GetVerifyCodeActivity phone = Robolectric.buildActivity(GetVerifyCodeActivity.class).setup().get();
        type(phone, R.id.ed_phone_no, user.mobile);
        // Sending the code moves on to ValidCheckActivity, carrying the phone number in the
        // Intent.
        phone.findViewById(R.id.btn_get_verify_code).performClick();
        StandInTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(ValidCheckActivity.class.getName(), check.getComponent().getClassName());

        ValidCheckActivity valid = Robolectric.buildActivity(ValidCheckActivity.class, check).setup().get();
        type(valid, R.id.ed_verify, store.smsCodes.get(user.mobile));
        // No button is pressed: entering the code alone makes ValidCheckActivity check it and save
        // the token.
        StandInTestSupport.idleUntil(() -> user.token.equals(SPUtils.get("token", "")));
        assertEquals(user.token, SPUtils.get("token", ""));
    }

    @Test
    public void anAddressIsAddedEditedAndDeletedAndOneWithAnEmptyFieldIsRefused() throws Exception {
        Store.User user = StandInTestSupport.logIn("13712120170");
        AddressActivity page = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Fields and values are paired by index; all six are filled, so this first save has
        // nothing empty.
        int[] fields = {R.id.et_province, R.id.et_city, R.id.et_county, R.id.et_detail_address, R.id.et_consignee, R.id.et_contact_number};
        String[] values = {"浙江省", "杭州市", "西湖区", "文三路1号", "张三", "13712120170"};
        for (int i = 0; i < fields.length; i++) type(page, fields[i], values[i]);
        page.findViewById(R.id.tv_save).performClick();
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The row joins province, city, county and detail with no separator.
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());

        // Tapping a row loads that address into the form, so the next save edits it instead of
        // adding one.
        list.getChildAt(0).performClick();
        type(page, R.id.et_consignee, "");
        page.findViewById(R.id.tv_save).performClick();
        StandInTestSupport.idleUntil(() -> "请填写完整的收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());
        // The refused save left the stored address unchanged.
        assertEquals("张三", user.addresses.get(0).get("consignee").getAsString());
        type(page, R.id.et_consignee, "李四");
        page.findViewById(R.id.tv_save).performClick();
        StandInTestSupport.idleUntil(() -> "李四".equals(user.addresses.get(0).get("consignee").getAsString()));
        // The edit replaced the address in place: there is still one, now with the new consignee.
        assertEquals(1, user.addresses.size());

        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(user.addresses.isEmpty());
        // With the list empty, the screen shows its empty-state view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_content).getVisibility());
    }

    @Test
    public void theAgreementShowsItsArticleAndATutorialRowOpensItsArticle() throws Exception {
        StandInTestSupport.logIn("13712120180");
        UserModel.Ins().getArticleIdMsg();
        // Loads the article ids the settings screen needs; the wait ends once Constants.agreement
        // has been filled.
        StandInTestSupport.idleUntil(() -> !Constants.agreement.isEmpty());
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.tv_xy);
        // The tap recorded the article Intent; building NewsActivity from it shows the agreement.
        NewsActivity agreement = Robolectric.buildActivity(NewsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView page = agreement.findViewById(R.id.protocolWebPage);
        // The article body arrives asynchronously through loadDataWithBaseURL, so wait until the
        // shadow records a call.
        StandInTestSupport.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("用户协议", agreement.tvTitle.getText().toString());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));

        NewClassActivity tutorials = Robolectric.buildActivity(NewClassActivity.class).setup().get();
        RecyclerView list = tutorials.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The second of the two tutorial rows opens its own article, checked by its title and
        // body.
        list.getChildAt(1).performClick();
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView text = article.findViewById(R.id.protocolWebPage);
        StandInTestSupport.idleUntil(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertEquals("如何提现返利", article.tvTitle.getText().toString());
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("绑定支付宝后即可提现"));
    }

    @Test
    public void aWrongCodeOnValidCheckShowsTheAnswerAndClearsTheCode() throws Exception {
        SPUtils.save("token", "");
        // The Store is asked to send the code directly, so no screen or session is involved; the
        // returned code is used to pick one that differs from it.
        String code = store.sendSmsCode("13712120190");
        Intent check = new Intent(app, ValidCheckActivity.class).putExtra(ValidCheckActivity.PARAM_PHONE, "13712120190");
        ValidCheckActivity valid = Robolectric.buildActivity(ValidCheckActivity.class, check).setup().get();
        type(valid, R.id.ed_verify, code.equals("000000") ? "111111" : "000000");
        // The screen checks the code as it is typed and reports the backend's refusal text in a
        // toast.
        StandInTestSupport.idleUntil(() -> "wrong sms code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong sms code", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) valid.findViewById(R.id.ed_verify)).getText().toString());
    }

    @Test
    public void theNewNumbersCodeLeavesTheOldNumbersCodeButtonFree() throws Exception {
        StandInTestSupport.logIn("13712120190");
        loadServerConfig();
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class).setup().get();
        type(reset, R.id.et_newpsd_sure, "13712120191");
        // The toast count before the tap lets the wait below end on any new toast, taken as the
        // sign that the send for the new number has been answered.
        int toasts = ShadowToast.shownToastCount();
        tap(reset, R.id.get_new_sms);
        StandInTestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);

        TextView old = reset.findViewById(R.id.get_old_sms);
        // Sending to the new number leaves the old number's button with its default text and still
        // clickable, so its countdown is not started.
        assertEquals(reset.getString(R.string.get_verification_code), old.getText().toString());
        assertTrue(old.isClickable());
    }
}
