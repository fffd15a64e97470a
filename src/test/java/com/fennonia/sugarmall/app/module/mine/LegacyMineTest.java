package com.fennonia.sugarmall.app.module.mine;

import static com.fennonia.sugarmall.StandInTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.collection.CollectionActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.widget.SlideRecyclerView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.standin.Store;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The older Mine screens (module.mine) against the stand-in's TaoKe actions. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMineTest {

    @Before
    public void setUp() throws Exception {
        StandInTestSupport.backend();
    }

    @Test
    public void signingInAddsADayAndItsRewardOnceADay() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001301");
        Store.Mine mine = StandInTestSupport.backend().store.mine(user);
        DailyBonusActivity page = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        TextView button = page.findViewById(R.id.txt_qdone);
        idleUntil(() -> button.isEnabled() && "立即签到".contentEquals(button.getText()));

        button.performClick();
        idleUntil(() -> "已签到".contentEquals(button.getText()));
        idleUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.txt_num)).getText()));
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
        store.mine(user).orders.add(store.openOrders().remove("2026121710090002"));

        MyOrderActivity found = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("se", "2026121710090002")).setup().get();
        ListView orders = found.findViewById(R.id.orderList);
        idleUntil(() -> orders.getAdapter().getCount() > 0);
        assertEquals(1, orders.getAdapter().getCount());
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("订单号:2026121710090002", ((TextView) row.findViewById(R.id.order_num)).getText().toString());

        MyOrderActivity unknown = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("se", "2026121799999999")).setup().get();
        idleUntil(() -> unknown.findViewById(R.id.orderEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.orderEmpty).getVisibility());
        assertEquals(0, ((ListView) unknown.findViewById(R.id.orderList)).getAdapter().getCount());
    }

    @Test
    public void withdrawWithinTheBalanceIsRecordedAndAboveItRefused() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001303");
        Store store = StandInTestSupport.backend().store;
        store.changeBalance(user, new BigDecimal("10.00"), "返利", "订单返利");
        PutForwardActivity page = Robolectric.buildActivity(PutForwardActivity.class,
                new Intent().putExtra("balance", "10.00")).setup().get();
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
        assertEquals(new BigDecimal("3.50"), store.balance(user));
    }

    @Test
    public void slidingAFavouriteOpensItsDeleteWhichRemovesItAtTheStandIn() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001304");
        ApiManger.taokeApi().tbCollect(user.token, "1001").blockingFirst();
        Store.Mine mine = StandInTestSupport.backend().store.mine(user);
        assertEquals(1, mine.collects("tb").size());

        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        SlideRecyclerView list = page.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 20, y, 0));
        View delete = row.findViewById(R.id.iv_delect);
        assertEquals(delete.getWidth(), row.getScrollX());

        delete.performClick();
        idleUntil(() -> mine.collects("tb").isEmpty() && list.getAdapter().getItemCount() == 0);
        assertTrue(mine.collects("tb").isEmpty());
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void theOlderMineTabShownInAnActivityShowsTheBalanceAndOpensItsEntries() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001306");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("8.80"), "返利", "订单返利");
        QdActivity host = Robolectric.buildActivity(QdActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView balance = mine.getView().findViewById(R.id.txt_ye);
        idleUntil(() -> "8.80".contentEquals(balance.getText()));
        assertEquals("8.80", balance.getText().toString());

        mine.getView().findViewById(R.id.ll_fp).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(FootPrintActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMemberPageShowsTheBalanceAndTheLevels() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001307");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("5.20"), "返利", "订单返利");
        MyVipActivity page = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        idleUntil(() -> page.findViewById(R.id.txt_ye) != null
                && "余额: 5.20".contentEquals(((TextView) page.findViewById(R.id.txt_ye)).getText()));

        assertEquals("余额: 5.20", ((TextView) page.findViewById(R.id.txt_ye)).getText().toString());
        assertEquals("普通会员", ((TextView) page.findViewById(R.id.txt_name_group_one)).getText().toString());
    }

    @Test
    public void withdrawOnTheOlderMineTabOpensTheAlipayBindingFirstThenTheWithdrawWithTheBalance() throws Exception {
        Store.User user = StandInTestSupport.logIn("13900001388");
        StandInTestSupport.backend().store.changeBalance(user, new BigDecimal("6.60"), "返利", "订单返利");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = new MineFragment();
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.frame, mine).commitNow();
        idleUntil(() -> "6.60".contentEquals(((TextView) mine.getView().findViewById(R.id.txt_ye)).getText())
                && UserModel.Ins().getUserInfoBean() != null && user.mobile.equals(UserModel.Ins().getUserInfoBean().user_msg.phone));
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }
        mine.getView().findViewById(R.id.btn_tx).performClick();
        assertEquals(BindAliPayActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // bound meanwhile: the main screen loads the user again on its return
        user.alipayId = "13900001388";
        main.pause().resume();
        idleUntil(() -> "13900001388".equals(UserModel.Ins().getUserInfoBean().user_msg.alipay_account));
        StandInTestSupport.backend(); // reopens the click gates: ClickUtil takes one click in 800 ms
        mine.getView().findViewById(R.id.btn_tx).performClick();
        Intent withdraw = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PutForwardActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("6.60", withdraw.getStringExtra("balance"));
    }
}
