package com.fennonia.sugarmall.app.module.mine;

import static com.fennonia.sugarmall.StandInTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
