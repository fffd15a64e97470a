/*
 * Opens the screens under the Mine tab through Robolectric and checks that they show and change
 * the logged-in user's data held by the in-process backend. Each test first seeds the store
 * directly (users, orders and their statuses, view history, favourites, messages), logs in, then
 * builds a screen and polls with StandInTestSupport.idleUntil until its asynchronously loaded list
 * or text appears. Small helpers read texts by view id, wait for a RecyclerView to have rows, read
 * the next started activity and check whether a dialog fragment is attached. Several tests
 * recreate an activity or rebind a recycled row to check that state survives and that stale row
 * content is cleared.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.mine.MyMessageActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.dialog.DialogCustomService;
import com.fennonia.sugarmall.app.pages.dialog.DialogOrderInstruction;
import com.fennonia.sugarmall.app.pages.mine.ActivityGrowthPlan;
import com.fennonia.sugarmall.app.pages.mine.ActivityGrowthUpStatus;
import com.fennonia.sugarmall.app.pages.mine.ActivityIncome;
import com.fennonia.sugarmall.app.pages.mine.ActivityMineCollect;
import com.fennonia.sugarmall.app.pages.mine.ActivityMyFans;
import com.fennonia.sugarmall.app.pages.mine.ActivityProductViewHistory;
import com.fennonia.sugarmall.app.pages.mine.BalanceChangeRecord;
import com.fennonia.sugarmall.app.pages.order.ActivityOrderSearch;
import com.fennonia.sugarmall.app.pages.order.OrderActivity;
import com.fennonia.sugarmall.standin.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The backend's data for this run, seeded directly by each test before the screen under test
     * is opened.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StandInTestSupport.backend().store;
        // A fresh backend per test, so users and orders created by one test are absent from the
        // next.
        RouterTestSupport.init(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the rows currently laid out as children, not every adapter item, so off-screen
     * rows are not included.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i), id));
        return texts;
    }

    /**
     * Waits until the list view exists and has at least one laid-out row; a list that stays empty
     * never returns.
     */
    private static RecyclerView listFilled(Activity screen, int id) throws InterruptedException {
        StandInTestSupport.idleUntil(() -> screen.findViewById(id) != null
                && ((RecyclerView) screen.findViewById(id)).getChildCount() > 0);
        return screen.findViewById(id);
    }

    /**
     * Returns null when nothing was started, and removes the intent it returns so the next call
     * sees the following one.
     */
    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachButtonOfTheMineTabOpensItsScreen() throws Exception {
        StandInTestSupport.logIn("13900000901");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
        StandInTestSupport.idleUntil(() -> main.findViewById(R.id.fragmentMineIncome) != null);
        // Clears what the main screen started on its own, so each nextScreen() below sees only the
        // screen opened by one click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Buttons and expected screens are matched by index: the first button must open
        // ActivityIncome, the eighth ActivityMineCollect.
        int[] buttons = {R.id.fragmentMineIncome, R.id.fragmentMineFans, R.id.fragmentMineViewHistory,
                R.id.fragmentMineBalance, R.id.fragmentMineMessageBtn, R.id.fragmentMineOrderBtn,
                R.id.fragmentMineGrow, R.id.fragmentMineCollectBox};
        Class<?>[] screens = {ActivityIncome.class, ActivityMyFans.class, ActivityProductViewHistory.class,
                BalanceChangeRecord.class, MyMessageActivity.class, OrderActivity.class,
                ActivityGrowthPlan.class, ActivityMineCollect.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextScreen());
        }
    }

    @Test
    public void fansHistoryBalanceAndIncomeShowTheUsersData() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000910");
        Store.User fan = StandInTestSupport.logIn("13900000911");
        // Setting the fan's inviter to the user's invite code makes the fan appear in the user's
        // fans list.
        fan.inviter = user.inviteCode;
        store.placeOrder(fan, "1012", LocalDateTime.now());
        store.setOrderStatus(store.placeOrder(user, "1008", LocalDateTime.now()), "arrived", LocalDateTime.now());
        store.placeOrder(user, "1006", LocalDateTime.now());
        store.recordView(user, "1001");
        store.recordView(user, "1002");
        // Logs in as the user again after the fan's log-in, so the screens below read the user's
        // data.
        StandInTestSupport.logIn(user.mobile);

        ActivityMyFans fans = Robolectric.buildActivity(ActivityMyFans.class).setup().get();
        RecyclerView fanList = listFilled(fans, R.id.myFansList);
        assertEquals(fan.nickName, texts(fanList, R.id.myFansNickName).get(0));
        assertEquals("是", texts(fanList, R.id.myFansIsFirstOrder).get(0));
        // The total count loads separately from the list rows, so it needs its own wait.
        StandInTestSupport.idleUntil(() -> text(fans.getWindow().getDecorView(), R.id.myFansTotalNum).equals("1"));
        assertEquals("1", text(fans.getWindow().getDecorView(), R.id.myFansTotalNum));
        assertEquals("0.32", text(fans.getWindow().getDecorView(), R.id.estimateTotalReward));

        ActivityProductViewHistory history = Robolectric.buildActivity(ActivityProductViewHistory.class).setup().get();
        RecyclerView viewed = listFilled(history, R.id.productViewHistoryProductList);
        StandInTestSupport.idleUntil(() -> viewed.getAdapter().getItemCount() == 2);
        // The view recorded last, 1002, is on top; deleting it must leave only 1001 both in the
        // store and in the adapter.
        viewed.getChildAt(0).findViewById(R.id.itemProductDelBtn).performClick();
        StandInTestSupport.idleUntil(() -> user.viewHistory.size() == 1 && viewed.getAdapter().getItemCount() == 1);
        assertEquals("1001", user.viewHistory.get(0).get("itemId").getAsString());
        assertEquals(1, viewed.getAdapter().getItemCount());

        BalanceChangeRecord balance = Robolectric.buildActivity(BalanceChangeRecord.class).setup().get();
        RecyclerView records = listFilled(balance, R.id.balanceChangeRecordList);
        assertEquals("+2.95", texts(records, R.id.itemBalanceRecordAmount).get(0));
        assertEquals("余额:2.95", texts(records, R.id.itemBalanceRecordBalance).get(0));

        ActivityIncome income = Robolectric.buildActivity(ActivityIncome.class).setup().get();
        StandInTestSupport.idleUntil(() -> text(income.getWindow().getDecorView(), R.id.incomePaidCount).equals("2"));
        View page = income.getWindow().getDecorView();
        assertEquals("2", text(page, R.id.incomePaidCount));
        assertEquals("4.78", text(page, R.id.incomeDealEstimateReward));
        assertEquals("2.95", text(page, R.id.incomeSettleEstimateReward));
        assertEquals("2.95", text(page, R.id.incomeBalance));
    }

    /**
     * A dialog counts as shown only while its fragment is in the screen's fragment manager and
     * added.
     */
    private static boolean shown(androidx.fragment.app.FragmentActivity screen, Class<?> dialog) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(fragment) && fragment.isAdded()) return true;
        }
        return false;
    }

    @Test
    public void theMineCollectScreenListsTheFavouritesAndUncollects() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000912");
        for (String itemId : new String[]{"1003", "1009"}) { // favourites as the collect endpoint keeps them, newest first
            JsonObject favourite = store.product(itemId).deepCopy();
            favourite.addProperty("id", itemId);
            favourite.addProperty("couponAmount", 3);
            favourite.addProperty("userFee", "1.00");
            favourite.addProperty("createDate", "2026-12-01");
            // Adding each favourite at index 0 leaves the list as 1009, 1003, so the top row is
            // 1009 and deleting it must leave 1003.
            user.collected.add(0, favourite);
        }
        ActivityMineCollect collect = Robolectric.buildActivity(ActivityMineCollect.class).setup().get();
        RecyclerView list = listFilled(collect, R.id.myCollectProducts);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.itemProductDelBtn).performClick();
        StandInTestSupport.idleUntil(() -> user.collected.size() == 1);
        assertEquals("1003", user.collected.get(0).get("itemId").getAsString());
    }

    @Test
    public void thePaidTabListsOnlyTheUsersPaidOrders() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000902");
        Store.User other = StandInTestSupport.logIn("13900000903");
        JsonObject paid = store.placeOrder(user, "1001", LocalDateTime.now().minusDays(2));
        // Settled on 3 December; the row below expects a due date in January of the next year.
        store.setOrderStatus(store.placeOrder(user, "1002", LocalDateTime.now().minusDays(3)), "settled", LocalDateTime.of(2026, 12, 3, 9, 0));
        store.setOrderStatus(store.placeOrder(user, "1003", LocalDateTime.now().minusDays(4)), "invalid", LocalDateTime.now());
        // Another user's order, which must not appear in this user's lists.
        store.placeOrder(other, "1004", LocalDateTime.now());
        StandInTestSupport.logIn(user.mobile);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = listFilled(orders, R.id.fragmentOrderList);
        // Three orders: the other user's order is excluded and the invalid one is still listed on
        // this tab.
        StandInTestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(3, all.getAdapter().getItemCount());
        all.getChildAt(0).findViewById(R.id.itemOrderRefund).performClick(); // the newest, refunded order
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(orders, DialogOrderInstruction.class));
        // The adapter is driven by hand to bind a row that may not be laid out; view type 0 is
        // used for the rows created here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) all.getAdapter();
        RecyclerView.ViewHolder settled = rows.createViewHolder(all, 0);
        // Position 1 is the settled order, placed three days ago, between the paid and the invalid
        // ones.
        rows.bindViewHolder(settled, 1);
        assertEquals("收益01月25日到账", text(settled.itemView, R.id.itemOrderType)); // its rebate is due next month

        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // The second tab is expected to show only paid orders, here the one placed two days ago.
        tabs.getTabAt(1).select();
        StandInTestSupport.idleUntil(() -> ((RecyclerView) orders.findViewById(R.id.fragmentOrderList)).getAdapter().getItemCount() == 1);
        RecyclerView list = orders.findViewById(R.id.fragmentOrderList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("订单号:" + paid.get("outOrderPid").getAsString(), texts(list, R.id.itemOrderCode).get(0));
        assertEquals("已付款", texts(list, R.id.itemOrderStatus).get(0));
    }

    @Test
    public void anOrdersTagExplanationStaysWhenThePageIsRecreated() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000930");
        store.setOrderStatus(store.placeOrder(user, "1003", LocalDateTime.now().minusDays(1)), "invalid", LocalDateTime.now());
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        // Taps the tag on the first order row to open its explanation dialog before the recreate.
        listFilled(orders.get(), R.id.fragmentOrderList).getChildAt(0).findViewById(R.id.itemOrderRefund).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        orders.recreate(); // e.g. the device turned
        // The recreated activity gets the restored dialog back from its fragment manager; its
        // title must still be set.
        DialogOrderInstruction dialog = (DialogOrderInstruction) orders.get().getSupportFragmentManager().findFragmentByTag("");
        assertEquals("退款订单", text(dialog.getView(), R.id.orderInstructionTitle));
    }

    @Test
    public void orderSearchFindsAnOrderByItsNumberAndShowsTheEmptyViewForAnUnknownOne() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000904");
        store.placeOrder(user, "1001", LocalDateTime.now().minusDays(1));
        JsonObject wanted = store.placeOrder(user, "1005", LocalDateTime.now());
        ActivityOrderSearch search = Robolectric.buildActivity(ActivityOrderSearch.class).setup().get();
        RecyclerView list = listFilled(search, R.id.fragmentOrderList);
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        EditText input = search.findViewById(R.id.topSearchCenterView);
        input.setText(wanted.get("outOrderPid").getAsString());
        // The right-hand button in the top bar starts the search for the typed order number.
        search.findViewById(R.id.tv_right).performClick();
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("坚果礼盒", texts(list, R.id.itemOrderProductTitle).get(0));

        input.setText("99990000");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        // An unknown number must show the empty view and leave the adapter with no items.
        StandInTestSupport.idleUntil(() -> search.findViewById(R.id.orderEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.orderEmpty).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void markAllReadClearsTheUnreadCount() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000905");
        store.message(user, "系统通知", "欢迎使用");
        // Marking the order arrived adds a rebate message, which lists above the system message
        // sent before it.
        store.setOrderStatus(store.placeOrder(user, "1001", LocalDateTime.now()), "arrived", LocalDateTime.now());
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = listFilled(messages, R.id.fragmentMessageList);
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("返利到账", texts(list, R.id.itemMessageTitle).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.itemMessageUnRead).getVisibility());

        // The right-hand button in the top bar marks every message read on the backend and in the
        // list.
        messages.findViewById(R.id.tv_right).performClick();
        // Waits for both the store count and the first row's unread dot, since the list updates
        // after the server answer.
        StandInTestSupport.idleUntil(() -> store.unreadMessages(user) == 0
                && list.getChildAt(0).findViewById(R.id.itemMessageUnRead).getVisibility() == View.GONE);
        assertEquals(0, store.unreadMessages(user));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.itemMessageUnRead).getVisibility());
        }
    }

    /** Applies for the level-up from the growth plan, then opens the plan again to see the decision. */
    private Intent applyForLevelUp() throws Exception {
        // Waits for the progress text to contain a slash, which appears once the plan data has
        // loaded, then expects level 1 before applying.
        ActivityGrowthPlan plan = Robolectric.buildActivity(ActivityGrowthPlan.class).setup().get();
        StandInTestSupport.idleUntil(() -> text(plan.getWindow().getDecorView(), R.id.incomeProgressNum).contains("/"));
        assertEquals("当前等级：LV1", text(plan.getWindow().getDecorView(), R.id.growthPlanUserLevel));
        // Clears earlier starts so peekNextStartedActivity only finds the status page opened by
        // the apply tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        plan.findViewById(R.id.applyGrowthBtn).performClick();
        StandInTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("APPLYING", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("growthUpStatus"));

        // The second plan page reflects the decision; its apply tap now opens the status page with
        // the final result, which is returned.
        ActivityGrowthPlan again = Robolectric.buildActivity(ActivityGrowthPlan.class).setup().get();
        StandInTestSupport.idleUntil(() -> text(again.getWindow().getDecorView(), R.id.incomeProgressNum).contains("/"));
        // Runs main-looper work scheduled within the next second before the second apply tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        again.findViewById(R.id.applyGrowthBtn).performClick();
        StandInTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Concatenates every text inside the growthStatus group in depth-first order, so callers can
     * search the whole status message at once.
     */
    private static String statusShown(Intent status) throws Exception {
        ActivityGrowthUpStatus page = Robolectric.buildActivity(ActivityGrowthUpStatus.class, status).setup().get();
        ViewGroup shown = page.findViewById(R.id.growthStatus);
        return texts(shown);
    }

    /**
     * A TextView returns its own text; a ViewGroup returns its children's texts joined with no
     * separator; any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aLevelUpThatMeetsTheRuleGoesToTheSuccessStatus() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000906");
        Store.User fan = StandInTestSupport.logIn("13900000907");
        // One fan with an order plus two settled own orders is the setup under which this
        // application is expected to succeed.
        fan.inviter = user.inviteCode;
        store.placeOrder(fan, "1001", LocalDateTime.now());
        for (String itemId : new String[]{"1004", "1007"}) {
            store.setOrderStatus(store.placeOrder(user, itemId, LocalDateTime.now().minusDays(5)), "settled", LocalDateTime.now());
        }
        StandInTestSupport.logIn(user.mobile);

        Intent status = applyForLevelUp();
        assertEquals("APPLY_SUCCESS", status.getStringExtra("growthUpStatus"));
        assertTrue(statusShown(status).contains("申请成功"));
        // The backend raises the user's level from 1 to 2 when the application succeeds.
        assertEquals(2, user.level);

        ActivityGrowthPlan plan = Robolectric.buildActivity(ActivityGrowthPlan.class).setup().get();
        StandInTestSupport.idleUntil(() -> text(plan.getWindow().getDecorView(), R.id.incomeProgressNum).contains("/"));
        assertEquals("当前等级：LV2", text(plan.getWindow().getDecorView(), R.id.growthPlanUserLevel));
        // At level 2 the add-customer button must open the customer-service dialog.
        plan.findViewById(R.id.growthPlanAddCustomer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(plan, DialogCustomService.class));
    }

    @Test
    public void aLevelUpThatMissesTheRuleGoesToTheFailStatus() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000908");
        // One settled order and no fans is the setup under which the application is expected to
        // fail, leaving the level at 1.
        store.setOrderStatus(store.placeOrder(user, "1001", LocalDateTime.now().minusDays(5)), "settled", LocalDateTime.now());

        Intent status = applyForLevelUp();
        assertEquals("APPLY_FAIL", status.getStringExtra("growthUpStatus"));
        assertTrue(statusShown(status).contains("申请未通过"));
        assertEquals(1, user.level);
    }

    @Test
    public void aMessageArrivingAfterAnEmptyListReplacesTheEmptyViewOnARefresh() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000909");
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // With no messages the screen shows the empty view instead of list rows.
        StandInTestSupport.idleUntil(() -> messages.findViewById(R.id.tit_empty) != null);
        assertEquals("暂无数据", text(messages.getWindow().getDecorView(), R.id.tit_empty));

        store.message(user, "系统通知", "欢迎使用");
        ((SmartRefreshLayout) messages.findViewById(R.id.messageContainer)).autoRefresh(); // a pull down
        // The refresh reloads from the backend, where the new message now exists.
        RecyclerView list = listFilled(messages, R.id.fragmentMessageList);
        assertEquals("系统通知", texts(list, R.id.itemMessageTitle).get(0));
        // The empty view is removed from the hierarchy rather than hidden, so the lookup returns
        // null.
        assertNull(messages.findViewById(R.id.tit_empty));
    }

    @Test
    public void anOrderRowReboundToAnInvalidOrderDropsTheLastOrdersRebateLines() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000914");
        store.setOrderStatus(store.placeOrder(user, "1003", LocalDateTime.now().minusDays(4)), "invalid", LocalDateTime.now());
        // The confirmed order is newer, so it takes position 0 and the invalid one position 1.
        store.setOrderStatus(store.placeOrder(user, "1001", LocalDateTime.now().minusDays(2)), "confirm", LocalDateTime.now());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = listFilled(orders, R.id.fragmentOrderList);
        StandInTestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) all.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(all, 0);
        // A confirmed order shows its rebate waiting text in the type line.
        rows.bindViewHolder(row, 0);
        assertEquals("等待商家提供返利", text(row.itemView, R.id.itemOrderType));

        rows.bindViewHolder(row, 1); // the row recycled for the invalid order
        assertEquals("已失效", text(row.itemView, R.id.itemOrderStatus));
        // Binding the same holder to the invalid order must hide the type line and the
        // settlement-time box filled for the confirmed order.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.itemOrderType).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.orderSettlementTimeBox).getVisibility());
    }

    @Test
    public void pullingUpTheFavouritesAddsTheNextPageBelowTheFirst() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000920");
        for (int n = 1; n <= 12; n++) { // 12 favourites: a page of 10, then 2
            String itemId = String.valueOf(1000 + n);
            JsonObject favourite = store.product(itemId).deepCopy();
            favourite.addProperty("id", itemId);
            favourite.addProperty("couponAmount", 3);
            favourite.addProperty("userFee", "1.00");
            // Item ids 1001 to 1012 are added at the front, so the list is newest first, 1012 down
            // to 1001.
            user.collected.add(0, favourite);
        }
        ActivityMineCollect collect = Robolectric.buildActivity(ActivityMineCollect.class).setup().get();
        RecyclerView list = listFilled(collect, R.id.myCollectProducts);
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Position 9 is the last row of the first page of 10.
        list.scrollToPosition(9);
        StandInTestSupport.idleUntil(() -> !list.isLayoutRequested());
        long down = SystemClock.uptimeMillis();
        // Drags upward from y 300 to y 20, 280 pixels in all, which scrolls past the last row and
        // triggers loading the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 100, 20, 0));
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theOrdersPageListsTheOrdersAgainAfterARotation() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900000909");
        store.placeOrder(user, "1001", LocalDateTime.now().minusDays(1));

        // Recreating right after setup checks that the new activity loads the orders itself,
        // showing the one order placed.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().recreate().get();
        RecyclerView all = listFilled(orders, R.id.fragmentOrderList);
        assertEquals(1, all.getAdapter().getItemCount());
    }
}
