package com.fennonia.sugarmall.app.module.mine;

import static com.fennonia.sugarmall.StandInTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.ShareTest;
import com.fennonia.sugarmall.app.module.mine.balance.CommissionActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.AttendRecordActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.collection.CollectionActivity;
import com.fennonia.sugarmall.app.module.mine.income.InComeActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.module.mine.share.MyShareUrlActivity;
import com.fennonia.sugarmall.app.widget.SlideRecyclerView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older Mine screens (module.mine) against the stand-in's TaoKe actions. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMineTest {

    @Before
    public void setUp() throws Exception {
        // Called for its effect before each test; each test then reads the store from its own
        // backend() call.
        StandInTestSupport.backend();
    }

    @Test
    public void signingInAddsADayAndItsRewardOnceADay() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001301");
        Store.Mine mine = StandInTestSupport.backend().store.mine(user);
        DailyBonusActivity page = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        TextView button = page.findViewById(R.id.txt_qdone);
        // The button is enabled and reads the sign-in label only after the page has loaded today's
        // state.
        idleUntil(() -> button.isEnabled() && "立即签到".contentEquals(button.getText()));

        button.performClick();
        idleUntil(() -> "已签到".contentEquals(button.getText()));
        idleUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.txt_num)).getText()));
        // One sign-in adds one day and a reward of one point.
        assertEquals(1, mine.signDays.size());
        assertEquals(1, mine.points);

        button.setEnabled(true);
        button.performClick();
        idleUntil(() -> "今天已经签到过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine.points);
    }

    @Test
    public void anOrderSearchFindsTheUsersOrderByItsNumberAndNothingForAnUnknownOne() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001302");
        Store store = StandInTestSupport.backend().store;
        // Moves one open order into the user's orders; remove returns the order it takes out of
        // the open map.
        store.mine(user).orders.add(store.openOrders().remove("2026121710090002"));

        MyOrderActivity found = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("se", "2026121710090002")).setup().get();
        ListView orders = found.findViewById(R.id.orderList);
        idleUntil(() -> orders.getAdapter().getCount() > 0);
        assertEquals(1, orders.getAdapter().getCount());
        // The row is built through the adapter, so its text can be read without waiting for
        // layout.
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("订单号:2026121710090002", ((TextView) row.findViewById(R.id.order_num)).getText().toString());

        MyOrderActivity unknown = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("se", "2026121799999999")).setup().get();
        // An unknown number shows the empty view and leaves the list with no rows.
        idleUntil(() -> unknown.findViewById(R.id.orderEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.orderEmpty).getVisibility());
        assertEquals(0, ((ListView) unknown.findViewById(R.id.orderList)).getAdapter().getCount());
    }

    @Test
    public void withdrawWithinTheBalanceIsRecordedAndAboveItRefused() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001303");
        Store store = StandInTestSupport.backend().store;
        // The balance is raised by 10.00 from the user's starting balance, which the final check
        // shows to be 0 (10.00 - 6.50 = 3.50).
        store.changeBalance(user, new BigDecimal("10.00"), "返利", "订单返利");
        PutForwardActivity page = Robolectric.buildActivity(PutForwardActivity.class,
                new Intent().putExtra("balance", "10.00")).setup().get();
        // The account and the name fields are set through the activity's fields rather than found
        // by id.
        page.etNewpsdSure1.setText("13900001303");
        page.etNewpsdSure.setText("张三");

        page.edt_money.setText("12");
        page.tv_commit.performClick();
        idleUntil(() -> "可提现余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(user.withdrawRecords.isEmpty());

        page.edt_money.setText("6.50");
        page.tv_commit.performClick();
        idleUntil(page::isFinishing);
        assertEquals(1, user.withdrawRecords.size());
        assertEquals("-6.50", user.withdrawRecords.get(0).get("amount").getAsString());
        // BigDecimal.equals compares scale too, so the Store must keep two decimals: 3.50, not
        // 3.5.
        assertEquals(new BigDecimal("3.50"), store.balance(user));
    }

    @Test
    public void slidingAFavouriteOpensItsDeleteWhichRemovesItAtTheStandIn() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001304");
        // Collected through the API before the page opens, so the first load already returns one
        // favourite.
        ApiManger.taokeApi().tbCollect(user.token, "1001").blockingFirst();
        Store.Mine mine = StandInTestSupport.backend().store.mine(user);
        assertEquals(1, mine.collects("tb").size());

        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        SlideRecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for a laid-out child as well as the data, since the swipe needs the row's
        // position.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The gesture runs along the vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A leftward drag from x 200 to 20 over 30 ms, which the list treats as a swipe that opens
        // the row.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 20, y, 0));
        View delete = row.findViewById(R.id.iv_delect);
        // An open row is scrolled by exactly the width of its delete view.
        assertEquals(delete.getWidth(), row.getScrollX());

        delete.performClick();
        idleUntil(() -> mine.collects("tb").isEmpty() && list.getAdapter().getItemCount() == 0);
        assertTrue(mine.collects("tb").isEmpty());
        // Deleting also closes the open row, back to no scroll.
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void theOlderMineTabShownInAnActivityShowsTheBalanceAndOpensItsEntries() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001306");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("8.80"), "返利", "订单返利");
        // Points are set directly on the Store; the fragment shows them as user_exp.
        StandInTestSupport.backend().store.mine(user).points = 120;
        QdActivity host = Robolectric.buildActivity(QdActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow adds the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView balance = mine.getView().findViewById(R.id.txt_ye);
        // Gets the view model from the fragment as owner; the wait below relies on the fragment
        // filling this same instance.
        MineViewModel state = new ViewModelProvider(mine).get(MineViewModel.class);
        idleUntil(() -> "8.80".contentEquals(balance.getText()) && state.getUserExpInfo().getValue() != null);
        assertEquals("8.80", balance.getText().toString());
        assertEquals("120", state.getUserExpInfo().getValue().user_exp);

        mine.getView().findViewById(R.id.ll_fp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // ll_fp starts the footprint page.
        assertEquals(FootPrintActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMemberPageShowsTheBalanceAndTheLevels() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001307");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("5.20"), "返利", "订单返利");
        MyVipActivity page = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        // Checks that the view exists before reading it, since the page may not have inflated it
        // yet.
        idleUntil(() -> page.findViewById(R.id.txt_ye) != null
                && "余额: 5.20".contentEquals(((TextView) page.findViewById(R.id.txt_ye)).getText()));

        assertEquals("余额: 5.20", ((TextView) page.findViewById(R.id.txt_ye)).getText().toString());
        assertEquals("普通会员", ((TextView) page.findViewById(R.id.txt_name_group_one)).getText().toString());
    }

    @Test
    public void eachInvitePosterShowsTheQrOfTheUsersInviteLink() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001308");
        // Saves the invite code locally under invite_code before the page is built.
        SPUtils.save("invite_code", user.inviteCode);
        MyShareUrlActivity page = Robolectric.buildActivity(MyShareUrlActivity.class).setup().get();
        ViewPager posters = page.findViewById(R.id.recyclerView);
        // The number of posters comes from the seeded banner list under key "4".
        int seeded = StandInTestSupport.backend().store.seed.getAsJsonObject("banners").getAsJsonArray("4").size();
        // Waits until the pager has one child per poster, so every poster's view exists to be
        // read.
        idleUntil(() -> posters.getAdapter() != null && posters.getChildCount() == seeded);

        assertEquals(seeded, posters.getAdapter().getCount());
        for (int i = 0; i < seeded; i++) {
            ImageView qr = posters.getChildAt(i).findViewById(R.id.iv_qr_code);
            // Decodes the QR bitmap of each poster and compares it with the share link carrying
            // the user's invite code.
            assertEquals("https://h5.mall.example/share/index.html?invite_code=" + user.inviteCode,
                    ShareTest.decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        }
    }

    @Test
    public void theCommissionTabsListTheCommissionsAndTheWithdrawalsOrSayThereAreNone() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001309");
        CommissionActivity none = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        // With no records yet, the page shows its empty-content view.
        idleUntil(() -> none.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_content).getVisibility());

        Store store = StandInTestSupport.backend().store;
        store.mine(user).orders.add(store.openOrders().remove("2026121710010001"));
        store.changeBalance(user, new BigDecimal("5.00"), "返利", "订单返利");
        // A withdraw of 2.00 from the 5.00 balance, made through the API so its record exists
        // before the page opens.
        ApiManger.taokeApi().userDrawApply(user.token, "", "", "", "", "alipay", user.mobile, "张三", "2.00", "").blockingFirst();
        // A type extra of 2 makes the first list show the withdrawals.
        CommissionActivity page = Robolectric.buildActivity(CommissionActivity.class, new Intent().putExtra("type", 2)).setup().get();
        assertEquals("提现到支付宝 13900001309", firstTitle(page, 0));
        // tv_one switches to the second list, which firstTitle reads from fragment index 1.
        page.findViewById(R.id.tv_one).performClick();
        assertEquals("碎花连衣裙", firstTitle(page, 1));
        RecyclerView commissions = page.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.recyclerView);
        assertEquals("8.00%", ((TextView) commissions.getChildAt(0).findViewById(R.id.tv_three)).getText().toString());
        // Once records exist, the empty-content view is gone.
        assertEquals(View.GONE, page.findViewById(R.id.tv_content).getVisibility());
    }

    /** The title of the first record of the page's n-th list, once it shows one. */
    private static String firstTitle(CommissionActivity page, int n) throws Exception {
        // Idles first so that a tab switch has created the fragment's view before requireView.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = page.getSupportFragmentManager().getFragments().get(n).requireView().findViewById(R.id.recyclerView);
        // Waits for exactly one row, since each list tested here has one record.
        idleUntil(() -> list.getChildCount() == 1);
        return ((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString();
    }

    @Test
    public void aTeamRowShowsTheMembersRebatesOfTodayThisMonthAndLastMonthSettled() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001311");
        Store.User fan = StandInTestSupport.logIn("13900001312");
        // Links the fan to the user through the invite code, so the fan's orders count for the
        // user's team.
        fan.inviter = user.inviteCode;
        Store store = StandInTestSupport.backend().store;
        store.placeOrder(fan, "1001", LocalDateTime.now());
        // Placed last month and settled now, unlike the 1012 order below, which is placed last
        // month and not settled.
        store.setOrderStatus(store.placeOrder(fan, "1009", LocalDateTime.now().minusMonths(1)), "settled", LocalDateTime.now());
        store.placeOrder(fan, "1012", LocalDateTime.now().minusMonths(1));
        // Logging the fan in switched the saved session, so the user is logged in again before the
        // page opens.
        StandInTestSupport.logIn(user.mobile);

        MyMarketActivity page = Robolectric.buildActivity(MyMarketActivity.class).setup().get();
        ListView members = page.findViewById(R.id.mListView);
        idleUntil(() -> members.getAdapter().getCount() == 1);
        View row = members.getAdapter().getView(0, null, members);
        // Today's and this month's columns both come from the order placed now; last month's shows
        // only the settled order and leaves out the unsettled one.
        assertEquals("¥1.03", ((TextView) row.findViewById(R.id.tv_today)).getText().toString());
        assertEquals("¥1.03", ((TextView) row.findViewById(R.id.tv_now)).getText().toString());
        assertEquals("¥1.51", ((TextView) row.findViewById(R.id.tv_last)).getText().toString());
    }

    @Test
    public void jdAndVipFavouritesShowEachCollectedGoods() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001881");
        ApiManger.taokeApi().jdCollect(user.token, "1010").blockingFirst();
        ApiManger.taokeApi().vipCollect(user.token, "v2001").blockingFirst();
        ApiManger.taokeApi().vipCollect(user.token, "v2003").blockingFirst();
        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class).setup().get();

        // rb_direct shows the jd list, a separate view from the tb list.
        page.findViewById(R.id.rb_direct).performClick();
        RecyclerView jd = page.findViewById(R.id.recyclerView_jd);
        idleUntil(() -> jd.getAdapter().getItemCount() == 1 && jd.getChildCount() == 1);
        assertEquals("充电宝", ((TextView) jd.getChildAt(0).findViewById(R.id.title_child)).getText().toString());

        page.findViewById(R.id.rb_nextVip).performClick();
        RecyclerView vip = page.findViewById(R.id.recyclerView_vip);
        // Both vip favourites are listed.
        idleUntil(() -> vip.getAdapter().getItemCount() == 2);
        assertEquals(2, vip.getAdapter().getItemCount());
    }

    @Test
    public void aTaobaoFavouritesLoadMoreThatFailedIsAskedForTheSamePageAgain() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900002405");
        for (String id : new String[]{"1001", "1004", "1005", "1008", "1009", "1012"}) {
            ApiManger.taokeApi().tbCollect(user.token, id).blockingFirst();
        }
        // a seventh, older favourite: the second page of six
        List<JsonObject> favourites = StandInTestSupport.backend().store.mine(user).collects("tb");
        // A copy of the first favourite with a new id, number and title, added to the end of the
        // list so that it comes out on the second page.
        JsonObject older = favourites.get(0).deepCopy();
        older.addProperty("id", "1999");
        older.addProperty("num_iid", "1999");
        older.addProperty("title", "旧款连衣裙");
        favourites.add(older);
        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        SlideRecyclerView list = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // The first page holds six favourites.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);

        StandInTestSupport.whileDown(() -> {
            refresh.onNestedScroll(list, 0, 0, 0, 100); // a drag past the end of the list
            long failed = System.currentTimeMillis() + 1000;
            idleUntil(() -> System.currentTimeMillis() > failed);
        });
        // The failed load adds nothing.
        assertEquals(6, list.getAdapter().getItemCount());

        refresh.onNestedScroll(list, 0, 0, 0, 100);
        // The retry gets the seventh favourite, so it asked for the same second page again rather
        // than a later one.
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void aFootprintDeleteThatFailsAndClearingAllFootprintsCloseTheLoadingDialog() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900002406");
        // Two footprints are added before the page opens.
        ApiManger.taokeApi().addFootPrint(user.token, "1001", "tb").blockingFirst();
        ApiManger.taokeApi().addFootPrint(user.token, "1004", "tb").blockingFirst();
        Store.Mine mine = StandInTestSupport.backend().store.mine(user);
        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        StandInTestSupport.whileDown(() -> {
            // The long click shows the row's delete view, which is tapped next.
            list.getChildAt(0).performLongClick();
            list.getChildAt(0).findViewById(R.id.iv_delect).performClick();
            // The delete opens a loading dialog, which must close again once the request fails.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            idleUntil(() -> !loading.isShowing());
            assertFalse(loading.isShowing());
        });
        // Both footprints remain after the failed delete.
        assertEquals(2, mine.footprints("tb").size());

        StandInTestSupport.backend(); // reopens the click gates
        // tv_right asks to clear all; the positive button of the confirmation dialog confirms.
        page.findViewById(R.id.tv_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Clearing opens a loading dialog of its own; the wait checks that it closes once the list
        // is empty.
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> mine.footprints("tb").isEmpty() && list.getAdapter().getItemCount() == 0 && !loading.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(loading.isShowing());
    }

    @Test
    public void withdrawOnTheOlderMineTabOpensTheAlipayBindingFirstThenTheWithdrawWithTheBalance() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001388");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("6.60"), "返利", "订单返利");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = new MineFragment();
        // Replaces the main screen's frame content with the fragment, so it runs inside
        // MainActivity with its resume handling.
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.frame, mine).commitNow();
        // Waits for both the balance and a user info whose phone matches, since the withdraw
        // button reads the cached user info.
        idleUntil(() -> "6.60".contentEquals(((TextView) mine.getView().findViewById(R.id.txt_ye)).getText())
                && UserModel.Ins().getUserInfoBean() != null && user.mobile.equals(UserModel.Ins().getUserInfoBean().user_msg.phone));
        // Drains every start recorded so far, so the next start read is the one the button caused.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }
        mine.getView().findViewById(R.id.btn_tx).performClick();
        // With no alipay account bound, the button opens the bind page first.
        assertEquals(BindAliPayActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // bound meanwhile: the main screen loads the user again on its return
        user.alipayId = "13900001388";
        main.pause().resume();
        // Waits until the reloaded user info carries the new account before tapping again.
        idleUntil(() -> "13900001388".equals(UserModel.Ins().getUserInfoBean().user_msg.alipay_account));
        StandInTestSupport.backend(); // reopens the click gates: ClickUtil takes one click in 800 ms
        mine.getView().findViewById(R.id.btn_tx).performClick();
        Intent withdraw = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PutForwardActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw page receives the balance the tab shows as its "balance" extra.
        assertEquals("6.60", withdraw.getStringExtra("balance"));
    }

    @Test
    public void theIncomeTabsSumTheOrdersPaidInTheirPeriod() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900002401");
        Store store = StandInTestSupport.backend().store;
        store.placeOrder(user, "1001", LocalDateTime.now());
        // This order is marked invalid, so it is left out of the counts.
        store.setOrderStatus(store.placeOrder(user, "1004", LocalDateTime.now()), "invalid", LocalDateTime.now());
        store.setOrderStatus(store.placeOrder(user, "1009", LocalDateTime.now().minusMonths(1)), "settled", LocalDateTime.now());
        InComeActivity page = Robolectric.buildActivity(InComeActivity.class).setup().get();
        TextView count = page.findViewById(R.id.txt_order_num);
        TextView estimated = page.findViewById(R.id.txt_pay_money);
        TextView settled = page.findViewById(R.id.txt_actual_money);
        // The first tab counts only the order placed now: one order, and nothing settled yet.
        idleUntil(() -> "1.03".contentEquals(estimated.getText()));
        assertEquals("1", count.getText().toString());
        assertEquals("0.00", settled.getText().toString());

        // tv_four switches to the period holding last month's settled order: one order, with its
        // estimated and settled amounts equal.
        page.findViewById(R.id.tv_four).performClick();
        idleUntil(() -> "1.51".contentEquals(estimated.getText()));
        assertEquals("1", count.getText().toString());
        assertEquals("1.51", settled.getText().toString());
    }

    @Test
    public void eachOrderTabListsItsPlatformsOrders() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900002402");
        Store store = StandInTestSupport.backend().store;
        store.placeOrder(user, "1003", LocalDateTime.now());
        store.placeOrder(user, "1010", LocalDateTime.now());
        // An order_type of 1 opens the tab listing the 1003 order's platform.
        MyOrderActivity page = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("order_type", 1)).setup().get();
        RecyclerView orders = page.findViewById(R.id.orderFxList);
        idleUntil(() -> orders.getChildCount() == 1);
        assertEquals("高腰牛仔裤", ((TextView) orders.getChildAt(0).findViewById(R.id.title_child)).getText().toString());
        assertEquals("7.99%", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_three)).getText().toString());

        // tv_three switches to the tab listing the 1010 order.
        page.findViewById(R.id.tv_three).performClick();
        idleUntil(() -> orders.getChildCount() == 1
                && "充电宝".contentEquals(((TextView) orders.getChildAt(0).findViewById(R.id.title_child)).getText()));
        assertEquals(View.VISIBLE, orders.getVisibility());
    }

    @Test
    public void theSignInRecordsOfAnUnknownLoginShowTheAnswerAndClose() throws Exception {
        StandInTestSupport.logIn("13900002403");
        // Replaces the saved token with one the Store does not know, so the page's request is
        // answered with an error.
        SPUtils.save("token", "expired");
        AttendRecordActivity page = Robolectric.buildActivity(AttendRecordActivity.class).setup().get();
        // The page shows that answer as a toast and finishes itself.
        idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProfileWhoseRegionHasNoCountyIsSaved() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900002404");
        user.profile.put("province", "浙江省");
        user.profile.put("city", "杭州市");
        MyInformationActivity page = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        TextView region = page.findViewById(R.id.tv_address);
        // With no county, the region text still ends with the separator: province, city and an
        // empty third part.
        idleUntil(() -> "浙江省-杭州市-".contentEquals(region.getText()));
        ((TextView) page.findViewById(R.id.et_seven)).setText("天天省钱");
        page.findViewById(R.id.tv_right).performClick();
        idleUntil(page::isFinishing);
        assertEquals("天天省钱", user.profile.get("signature"));
        // Saving keeps the city as loaded; only the signature is changed.
        assertEquals("杭州市", user.profile.get("city"));
    }
}
