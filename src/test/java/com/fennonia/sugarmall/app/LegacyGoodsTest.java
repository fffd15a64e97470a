/*
 * Robolectric tests that drive the app's goods screens against a backend whose catalogue and seed
 * data are read through a shared store. Each test builds an activity, or puts a fragment into the
 * main screen's frame, and polls with StandInTestSupport.idleUntil until the asynchronous load has
 * filled the views. It then asserts texts, counts or the next started intent against values
 * computed from that store or written out in the test. setUp signs in before every test. The
 * helpers at the end walk view trees to pull out tab titles, row titles and images.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.adapter.ImageWidthTextAdapter;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.BaoYouActivity;
import com.fennonia.sugarmall.app.module.goods.TqgNewActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.UWuFragment;
import com.fennonia.sugarmall.app.module.goods.douyin.DouActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.douyin.DouquanActivity;
import com.fennonia.sugarmall.app.module.goods.douyin.DouquanFragment;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddSearchResultActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TaoBaoActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TbSearchResultActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPFragment;
import com.fennonia.sugarmall.app.module.goods.vip.VipDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipSearchResultActivity;
import com.fennonia.sugarmall.app.module.leaderboard.PHBActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.YxFragment;
import com.fennonia.sugarmall.app.module.shop.ShopKindFragment;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.model.TransFormLinkModel;
import com.fennonia.sugarmall.app.module.goods.share.NewShareActivity;
import com.fennonia.sugarmall.app.module.search.SearchResultActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity2;
import com.fennonia.sugarmall.model.bean.ShareProductBean;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LegacyGoodsTest {
    /**
     * Catalogue and seed data of the backend. Most tests derive their expected counts and titles
     * from it rather than hard-coding them, so a change in the seed only moves the expectations.
     */
    private Store store;

    /**
     * Runs before each test: takes the backend's store, then signs in the account of that number,
     * so every screen here loads as a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        store = StandInTestSupport.backend().store;
        StandInTestSupport.logIn("13900001101");
    }

    /**
     * Checks the "pdd" list against the store, then checks a keyword with one match and a keyword
     * with none. The second search also checks that the empty view is shown only for the empty
     * result.
     */
    @Test
    public void pddListShowsThePddGoodsAndItsSearchFindsOneOrShowsTheEmptyState() throws Exception {
        PddActivity pdd = Robolectric.buildActivity(PddActivity.class).setup().get();
        RecyclerView list = pdd.findViewById(R.id.recyclerView);
        // Counts the catalogue products whose "source" is "pdd"; the list must show exactly that
        // many rows once loaded.
        long pddGoods = store.products.stream().filter(p -> "pdd".equals(p.get("source").getAsString())).count();
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == pddGoods);
        assertEquals(pddGoods, list.getAdapter().getItemCount());

        // The keyword is typed and the search button clicked in that order (see search), so the
        // click picks up this keyword.
        search(pdd, "巧克力");
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt(0) needs a laid-out row; the wait above is on the adapter count, so the row's
        // title is read after the adapter has been told of the single match.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString().contains("黑巧克力"));
        assertEquals(View.GONE, pdd.findViewById(R.id.empty_view).getVisibility());

        // A keyword matching nothing must empty the adapter and switch the empty view from GONE to
        // VISIBLE.
        search(pdd, "没有这件商品");
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pdd.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * Each search screen gets its keyword as the "keyword" extra and must list exactly one
     * matching row.
     */
    @Test
    public void taobaoAndPddSearchResultsListTheGoodsMatchingTheKeyword() throws Exception {
        TbSearchResultActivity tb = Robolectric.buildActivity(TbSearchResultActivity.class,
                new Intent().putExtra("keyword", "咖啡")).setup().get();
        RecyclerView tbList = tb.findViewById(R.id.recyclerView);
        // Waiting on getChildCount rather than the adapter count makes sure a row view exists
        // before getChildAt(0) is read.
        StandInTestSupport.idleUntil(() -> tbList.getChildCount() == 1);
        assertEquals(1, tbList.getAdapter().getItemCount());
        assertTrue(((TextView) tbList.getChildAt(0).findViewById(R.id.title_child)).getText().toString().contains("挂耳咖啡"));

        PddSearchResultActivity pdd = Robolectric.buildActivity(PddSearchResultActivity.class,
                new Intent().putExtra("keyword", "键盘")).setup().get();
        RecyclerView pddList = pdd.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> pddList.getChildCount() == 1);
        assertEquals(1, pddList.getAdapter().getItemCount());
        assertTrue(((TextView) pddList.getChildAt(0).findViewById(R.id.title_child)).getText().toString().contains("机械键盘"));
    }

    /**
     * The VIP screen's tabs come from its categories. The first page lists two goods, and a tap on
     * the first opens VipDetailsActivity, which is built here from the captured intent.
     */
    @Test
    public void vipListsItsCategoriesGoodsAndOpensTheDetailWithThePrice() throws Exception {
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        ViewPager pager = vip.findViewById(R.id.viewpager);
        // pager.getChildCount() is checked first so goodsOf never reads a child of an empty pager.
        StandInTestSupport.idleUntil(() -> pager.getChildCount() > 0 && goodsOf(pager).getChildCount() > 0);

        assertEquals(List.of("女装", "美妆"), titles(vip.findViewById(R.id.magic_indicator)));
        RecyclerView goods = goodsOf(pager);
        assertEquals(2, goods.getAdapter().getItemCount());
        goods.getChildAt(0).performClick();

        // Robolectric records started activities instead of launching them, so the detail screen
        // is built by hand from this intent.
        Intent detail = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipDetailsActivity.class.getName(), detail.getComponent().getClassName());
        VipDetailsActivity details = Robolectric.buildActivity(VipDetailsActivity.class, detail).setup().get();
        assertEquals("羊绒大衣", ((TextView) details.findViewById(R.id.title_tv)).getText().toString().trim());
        // The detail shows the price after coupon with two decimals and the list price with its
        // label: 599.00 before, 399.00 after.
        assertEquals("¥399.00", ((TextView) details.findViewById(R.id.after_coupon_tv)).getText().toString());
        assertEquals("原价:¥599.00", ((TextView) details.findViewById(R.id.price_tv)).getText().toString());
    }

    /**
     * Opens the video screen with id "0" and checks the row count and the first video's like count
     * and title against the seed.
     */
    @Test
    public void douyinVideoListShowsTheStandInVideos() throws Exception {
        Intent intent = new Intent().putExtra("id", "0");
        DouActivity dou = Robolectric.buildActivity(DouActivity.class, intent).setup().get();
        RecyclerView videos = dou.findViewById(R.id.vedio_recy);
        int seeded = store.seed.getAsJsonObject("taoke").getAsJsonArray("douyinVideos").size();
        // The adapter is set after the load, so it is null-checked before the row count is read;
        // the like count text must be non-empty too, since it is asserted below.
        StandInTestSupport.idleUntil(() -> videos.getAdapter() != null && videos.getChildCount() > 0
                && dou.tvLikeCount.getText().length() > 0);

        assertEquals(seeded, videos.getAdapter().getItemCount());
        JsonElement first = store.seed.getAsJsonObject("taoke").getAsJsonArray("douyinVideos").get(0);
        assertEquals(first.getAsJsonObject().get("dy_video_like_count").getAsString(), dou.tvLikeCount.getText().toString());
        // The row's title comes from the catalogue product named by the video's itemId, not from
        // the video entry itself.
        String title = store.product(first.getAsJsonObject().get("itemId").getAsString()).get("title").getAsString();
        assertEquals(title, ((TextView) videos.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /**
     * Puts the marketing fragment into the main screen. It waits until one visible image per seed
     * entry is shown, then checks that tapping the second image starts PddActivity.
     */
    @Test
    public void yxTabShowsTheMarketingEntriesAndOneOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        YxFragment yx = new YxFragment();
        // commitNow runs the transaction at once, so yx.getView() is non-null on the next lines.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, yx).commitNow();
        int entries = store.seed.getAsJsonArray("marketing").size();
        // the second entry is the Pinduoduo one
        View pdd = yx.getView().findViewById(R.id.iv_img2);
        StandInTestSupport.idleUntil(() -> visibleImages(yx.getView()) == entries);

        assertEquals(entries, visibleImages(yx.getView()));
        // Drains every intent the main screen started during setup, so the next
        // getNextStartedActivity returns only the one caused by the tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }
        pdd.performClick();
        assertEquals(PddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that the fragment's header tabs are a leading fixed tab followed by each top column's
     * name in seed order, and that the first product of the catalogue is among those shown.
     */
    @Test
    public void uwuTabFillsItsCategoryTabsAndTheProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UWuFragment uwu = new UWuFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, uwu).commitNow();
        RecyclerView list = uwu.getView().findViewById(R.id.home_recyclerView);
        ImageWidthTextAdapter products = (ImageWidthTextAdapter) list.getAdapter();
        // tabsOf returns an empty indicator while the list has no rows, so titles(...).size() > 1
        // stays false until the header with real tabs exists.
        StandInTestSupport.idleUntil(() -> titles(tabsOf(list)).size() > 1 && !products.getData().isEmpty());

        List<String> expected = new ArrayList<>(List.of("精选"));
        store.seed.getAsJsonObject("columns").getAsJsonArray("top_column")
                .forEach(c -> expected.add(c.getAsJsonObject().get("columnName").getAsString()));
        assertEquals(expected, titles(tabsOf(list)));
        List<String> shown = new ArrayList<>();
        // getData().get(0) is the first section; its getList() holds the products, compared by
        // itemId.
        products.getData().get(0).getList().forEach(p -> shown.add(p.itemId));
        assertTrue(shown.contains(store.products.get(0).get("itemId").getAsString()));
    }

    /**
     * The VIP fragment must list as many goods as the seed's mallGoods entries whose cat_id is
     * "39".
     */
    @Test
    public void vipTabListsTheMemberMallGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VIPFragment vip = new VIPFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, vip).commitNow();
        RecyclerView goods = vip.getView().findViewById(R.id.recyclerView);
        long memberGoods = 0;
        for (JsonElement g : store.seed.getAsJsonObject("taoke").getAsJsonArray("mallGoods")) {
            if ("39".equals(g.getAsJsonObject().get("cat_id").getAsString())) memberGoods++;
        }
        // Copied into a local that is never reassigned, because the lambda below cannot capture
        // memberGoods, which the loop changes.
        long expected = memberGoods;
        StandInTestSupport.idleUntil(() -> goods.getAdapter().getItemCount() == expected);
        assertEquals(expected, goods.getAdapter().getItemCount());
    }

    /**
     * BaoYouActivity gets a "type" and a "title" extra. Its first page must list the "taobao"
     * goods of the first top column that appear in goodsTypes["22"], and its header must show the
     * title handed in.
     */
    @Test
    public void baoYouListsTheTaobaoGoodsOfItsTypeInItsFirstCategoryUnderTheCallersTitle() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaoYouActivity.class)
                .putExtra("type", "22").putExtra("title", "9块9包邮");
        BaoYouActivity baoYou = Robolectric.buildActivity(BaoYouActivity.class, intent).setup().get();
        ViewPager pager = baoYou.findViewById(R.id.viewpager);
        String firstCat = store.seed.getAsJsonObject("columns").getAsJsonArray("top_column").get(0).getAsJsonObject().get("id").getAsString();
        JsonElement ofType = store.seed.getAsJsonObject("taoke").getAsJsonObject("goodsTypes").get("22");
        // The count is capped at 10: with 12 matching goods the test expects 10 rows, with 3 it
        // expects 3.
        long expected = Math.min(10, store.products.stream().filter(p -> "taobao".equals(p.get("source").getAsString())
                && firstCat.equals(p.get("columnId").getAsString()) && ofType.getAsJsonArray().contains(p.get("itemId"))).count());
        StandInTestSupport.idleUntil(() -> pager.getChildCount() > 0 && goodsOf(pager).getAdapter().getItemCount() == expected);
        // Guards against a pass where both the expectation and the list are 0.
        assertTrue(expected > 0);
        assertEquals(expected, goodsOf(pager).getAdapter().getItemCount());
        assertEquals("9块9包邮", ((TextView) baoYou.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Checks the six time slots and their states, that exactly one slot is running and the last is
     * tomorrow's. It then checks the rows each slot lists and that a row's swipe view opens
     * PromotionDetailsActivity.
     */
    @Test
    public void tqgSlotsShowTheirHoursAndEachListsTheGoodsOfItsHour() throws Exception {
        TqgNewActivity tqg = Robolectric.buildActivity(TqgNewActivity.class).setup().get();
        RecyclerView list = tqg.findViewById(R.id.recyclerView);
        List<String> times = new ArrayList<>();
        List<String> states = new ArrayList<>();
        for (int id : new int[]{R.id.tv_time_1, R.id.tv_time_2, R.id.tv_time_3, R.id.tv_time_4, R.id.tv_time_5, R.id.tv_time_6}) {
            times.add(((TextView) tqg.findViewById(id)).getText().toString());
        }
        for (int id : new int[]{R.id.tv_state_1, R.id.tv_state_2, R.id.tv_state_3, R.id.tv_state_4, R.id.tv_state_5, R.id.tv_state_6}) {
            states.add(((TextView) tqg.findViewById(id)).getText().toString());
        }
        // The first and last slot both read 00:00; the last is the next day's, as states.get(5)
        // shows below.
        assertEquals(List.of("00:00", "10:00", "12:00", "15:00", "20:00", "00:00"), times);
        assertEquals(1, states.stream().filter("抢购中"::equals).count());
        assertEquals("明日开抢", states.get(5));

        // an hour of the day lists every fifth Taobao goods from its place: 0 o'clock the first and sixth, 10 o'clock the second
        List<String> taobao = new ArrayList<>();
        // Keeps the catalogue order of the "taobao" goods; the slot rows are matched by index into
        // this list.
        store.products.stream().filter(p -> "taobao".equals(p.get("source").getAsString())).forEach(p -> taobao.add(p.get("title").getAsString()));
        tqg.findViewById(R.id.tv_box_2).performClick();
        // The wait also checks the title, because a row count of 1 alone could be met before the
        // slot's own goods arrive.
        StandInTestSupport.idleUntil(() -> list.getChildCount() == 1 && taobao.get(1).equals(titleOf(list.getChildAt(0))));
        assertEquals(taobao.get(1), titleOf(list.getChildAt(0)));
        tqg.findViewById(R.id.tv_box_1).performClick();
        StandInTestSupport.idleUntil(() -> list.getChildCount() == 2);
        // Slot 1 shows indices 0 and 5, in that order.
        assertEquals(List.of(taobao.get(0), taobao.get(5)), List.of(titleOf(list.getChildAt(0)), titleOf(list.getChildAt(1))));

        // The tap goes to the row's inner swipe view, not the row itself.
        list.getChildAt(0).findViewById(R.id.swipe).performClick();
        assertEquals(PromotionDetailsActivity.class.getName(), shadowOf(tqg).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The zero-buy list must hold the two "taobao" goods within the price limit. The first row
     * shows its subsidy, and a tap on it opens the detail with its id in "num_iid".
     */
    @Test
    public void zeroBuyListsTheTaobaoGoodsWithinTheFreeBuyPriceAndOpensTheDetail() throws Exception {
        ZeroBuyActivity zeroBuy = Robolectric.buildActivity(ZeroBuyActivity.class).setup().get();
        RecyclerView list = zeroBuy.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // within 16.00 after coupon: 碎花连衣裙 (12.9) and 坚果礼盒 (15.9), each subsidised by its price
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("碎花连衣裙", ((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString());
        // The subsidy equals the after-coupon price of 12.9, written without padding to two
        // decimals.
        assertEquals("补贴¥12.9", ((TextView) list.getChildAt(0).findViewById(R.id.tx4)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(zeroBuy).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the goods id under "num_iid"; 1001 is the first row's goods.
        assertEquals("1001", opened.getExtras().getString("num_iid"));
    }

    /**
     * Opens the Taobao detail for id 1008 and checks its prices, coupon, rebate and gallery; then
     * opens an unknown id and expects a toast.
     */
    @Test
    public void taobaoDetailShowsTheGoodsOfItsIdAndTheFailureOfAnUnknownOne() throws Exception {
        PromotionDetailsActivity detail = Robolectric.buildActivity(PromotionDetailsActivity.class,
                new Intent().putExtra("num_iid", "1008")).setup().get();
        // title_tv is filled only when the detail has arrived, so a non-empty title marks the end
        // of the load.
        StandInTestSupport.idleUntil(() -> text(detail, R.id.title_tv).length() > 0);
        // 挂耳咖啡: 36.9 after a coupon of 6, rebate 2.95, a gallery of two images
        assertEquals("挂耳咖啡", text(detail, R.id.title_tv));
        // 42.90 - 6.00 = 36.90, the after-coupon price asserted next.
        assertEquals("原价:¥42.90", text(detail, R.id.price_tv));
        assertEquals("¥36.90", text(detail, R.id.after_coupon_tv));
        assertEquals("¥6.00", text(detail, R.id.txt_coupon));
        assertEquals("约返¥2.95", text(detail, R.id.tv_share));
        // homeBanner's first child is a ViewPager whose adapter holds one page per gallery image.
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.homeBanner)).getChildAt(0)).getAdapter().getCount());

        // The second screen is not kept; only its toast is checked, and String.valueOf lets the
        // wait compare while no toast exists yet.
        Robolectric.buildActivity(PromotionDetailsActivity.class, new Intent().putExtra("num_iid", "9999")).setup();
        StandInTestSupport.idleUntil(() -> "商品不存在或已下架".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the "pdd" detail from the list's first row and checks its prices and commission, and
     * that no dialog was shown.
     */
    @Test
    public void pddDetailOpensFromTheListWithItsGoodsAndCommission() throws Exception {
        PddActivity pdd = Robolectric.buildActivity(PddActivity.class).setup().get();
        RecyclerView list = pdd.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        PddDetailsActivity detail = Robolectric.buildActivity(PddDetailsActivity.class,
                shadowOf(pdd).getNextStartedActivity()).setup().get();
        // tv_num holds the commission; it is the last value asserted, so its text marks the load
        // as complete.
        StandInTestSupport.idleUntil(() -> text(detail, R.id.tv_num).length() > 0);

        // 高腰牛仔裤: 26.9 after a coupon of 5, rebate 2.15; a goods with a rebate asks nothing
        assertTrue(text(detail, R.id.title_tv).endsWith("高腰牛仔裤"));
        // 31.90 - 5.00 = 26.90, the after-coupon price on the next line.
        assertEquals("原价:¥31.90", text(detail, R.id.price_tv));
        assertEquals("¥26.90", text(detail, R.id.after_coupon_tv));
        assertEquals("¥2.15", text(detail, R.id.tv_num));
        // A null latest dialog means no dialog was shown at all while this detail opened.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * The JD screen shows three category tabs and all "jd" goods first. A tap on a tab narrows the
     * list to that category, and a row opens JdDetailsActivity.
     */
    @Test
    public void jdTabsListTheJdGoodsOfTheirCategoryAndARowOpensItsDetail() throws Exception {
        JdActivity jd = Robolectric.buildActivity(JdActivity.class).setup().get();
        RecyclerView list = jd.findViewById(R.id.recyclerView);
        MagicIndicator tabs = jd.findViewById(R.id.tabBar);
        long jdGoods = store.products.stream().filter(p -> "jd".equals(p.get("source").getAsString())).count();
        // Both the tab titles and the full list must be loaded before either is asserted.
        StandInTestSupport.idleUntil(() -> titles(tabs).size() == 3 && list.getAdapter().getItemCount() == jdGoods);
        assertEquals(List.of("服饰", "食品", "数码"), titles(tabs));
        assertEquals(jdGoods, list.getAdapter().getItemCount());

        ArrayList<View> digital = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects the views whose text contains the given text, so the tab
        // is found by its title without knowing its view id.
        tabs.findViewsWithText(digital, "数码", View.FIND_VIEWS_WITH_TEXT);
        digital.get(0).performClick();
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("充电宝", ((TextView) list.getChildAt(0).findViewById(R.id.title_child)).getText().toString());

        list.getChildAt(0).performClick();
        JdDetailsActivity detail = Robolectric.buildActivity(JdDetailsActivity.class,
                shadowOf(jd).getNextStartedActivity()).setup().get();
        // 充电宝: 25.9 after a coupon of 4
        assertEquals("充电宝", text(detail, R.id.title_tv));
        // 29.90 - 4.00 = 25.90; the price view shows the price before coupon, and the coupon view
        // prefixes its own label.
        assertEquals("¥29.90", text(detail, R.id.price_tv));
        assertEquals("券¥4.00", text(detail, R.id.txt_coupon));
    }

    /**
     * Reads a view's text by id, cast to TextView; ClassCastException if the id names another kind
     * of view.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInTheGoodsRowsShowTheRebateAtTheUsersCommissionRate() throws Exception {
        // the main screen loads the signed-in user's rate, as on every return to it
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the Taobao list only after the stored "rate" is above zero ties the asserted
        // rebate to the signed-in user's rate.
        StandInTestSupport.idleUntil(() -> SPUtils.get("rate", 0) > 0);
        TaoBaoActivity taobao = Robolectric.buildActivity(TaoBaoActivity.class).setup().get();
        RecyclerView list = taobao.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getChildCount() > 0);

        // 碎花连衣裙, the first Taobao goods: its commission at the user's whole share is its catalogue rebate
        assertEquals("约返¥" + store.product("1001").get("rebate").getAsString(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tx4)).getText().toString());
    }

    /**
     * Waits until all eleven home tiles carry an image. A tap on the second tile must start
     * BaoYouActivity with type "22" and the tile's seed title, and a tap on the JD tile must start
     * JdActivity.
     */
    @Test
    public void uwuTilesOfBothCategoriesShowTheirImagesAndATapRoutesByTheTilesType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UWuFragment uwu = new UWuFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, uwu).commitNow();
        int[] tiles = {R.id.ll_home_one, R.id.ll_home_two, R.id.ll_home_three, R.id.ll_home_four, R.id.ll_home_five,
                R.id.ll_home_six, R.id.ll_zero, R.id.ll_qg, R.id.ll_pdd, R.id.ll_phb, R.id.ll_jd};
        // findViewById is null-checked because the tiles may not be in the view tree before the
        // tile data has loaded.
        StandInTestSupport.idleUntil(() -> java.util.Arrays.stream(tiles).allMatch(id ->
                uwu.getView().findViewById(id) != null && ((ImageView) uwu.getView().findViewById(id)).getDrawable() != null));
        for (int id : tiles) {
            assertTrue(((ImageView) uwu.getView().findViewById(id)).getDrawable() != null);
        }
        // Drains what the main screen started during its setup, so the taps below are read alone.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }

        // the second tile of category 2 is of type 17: the 9.9 list, titled as the tile
        JsonObject tile = store.seed.getAsJsonObject("bkTiles").getAsJsonArray("2").get(1).getAsJsonObject();
        // Tile data is looked up in bkTiles["2"][1], the second entry of category "2", which this
        // view shows.
        uwu.getView().findViewById(R.id.ll_home_two).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BaoYouActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("22", opened.getStringExtra("type"));
        assertEquals(tile.get("title").getAsString(), opened.getStringExtra("title"));
        // the last tile of category 3 is of type 24: JD goods
        uwu.getView().findViewById(R.id.ll_jd).performClick();
        assertEquals(com.fennonia.sugarmall.app.module.goods.jd.JdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives the fragment the parent id "11", the name of its first sub-category and sort "0". It
     * checks that the third row of the list is the one goods.
     */
    @Test
    public void shopKindListsTheGoodsOfItsSubCategoryUnderItsHeader() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String name = store.seed.getAsJsonObject("taoke").getAsJsonObject("tbSubCats").getAsJsonArray("11")
                .get(0).getAsJsonObject().get("name").getAsString();
        Bundle arguments = new Bundle();
        arguments.putString("pid", "11");
        arguments.putString("name", name);
        arguments.putString("sort", "0");
        ShopKindFragment kind = new ShopKindFragment();
        kind.setArguments(arguments);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, kind).commitNow();
        RecyclerView list = kind.getView().findViewById(R.id.recyclerView);
        // the sub-categories and their page dots, then the one goods of 连衣裙
        StandInTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // Three rows: the sub-category grid, its page dots and one goods, so the goods row is
        // index 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("碎花连衣裙", titleOf(list.getChildAt(2)));
    }

    @Test
    public void douquanShowsEachDouyinCategoryOnce() throws Exception {
        // Opens the category screen and checks that the tab titles equal the seed's douyinCats
        // names exactly once each, in seed order.
        DouquanActivity dou = Robolectric.buildActivity(DouquanActivity.class, new Intent().putExtra("id", "0")).setup().get();
        ViewPager pager = dou.findViewById(R.id.viewpager);
        List<String> expected = new ArrayList<>();
        store.seed.getAsJsonObject("taoke").getAsJsonArray("douyinCats").forEach(c -> expected.add(c.getAsJsonObject().get("name").getAsString()));
        StandInTestSupport.idleUntil(() -> pager.getAdapter() != null);
        // a second load, had one been sent, is answered meanwhile
        long end = System.currentTimeMillis() + 500;
        // Idles for 500 ms of wall-clock time after the pager is set; a duplicated load would have
        // added its tabs by then and broken the list equality below.
        StandInTestSupport.idleUntil(() -> System.currentTimeMillis() > end);

        assertEquals(expected, titles(dou.findViewById(R.id.tabBar)));
        // One pager page per category, so the page count must equal the seed's category count.
        assertEquals(expected.size(), pager.getAdapter().getCount());
    }

    /** A goods row's title, its platform icon's spaces left out. */
    private static String titleOf(View row) {
        // trim() drops the leading and trailing spaces around the title text.
        return ((TextView) row.findViewById(R.id.title_child)).getText().toString().trim();
    }

    /** The category tabs in the list's header. */
    private static MagicIndicator tabsOf(RecyclerView list) {
        // A list without rows has no header yet, so an empty indicator is returned instead of
        // calling findViewById on a missing child.
        return list.getChildCount() == 0 ? new MagicIndicator(list.getContext()) : list.getChildAt(0).findViewById(R.id.tabBar);
    }

    /**
     * Counts the ImageViews among the touchable views of the tree that are VISIBLE; an image that
     * cannot be touched is not counted.
     */
    private static int visibleImages(View root) {
        int visible = 0;
        for (View image : root.getTouchables()) {
            if (image instanceof android.widget.ImageView && image.getVisibility() == View.VISIBLE) visible++;
        }
        return visible;
    }

    /**
     * Types the keyword into the search box and then clicks the search button; the click must come
     * second, since it reads the box.
     */
    private static void search(android.app.Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(keyword);
        screen.findViewById(R.id.tv_search).performClick();
    }

    /** The list of the pager's first page (a refresh layout around it). */
    private static RecyclerView goodsOf(ViewPager pager) {
        // The pager's first child is a layout wrapping the list as its first child; any other
        // structure throws ClassCastException.
        return (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    }

    /** The texts of the indicator's titles, in order. */
    static List<String> titles(MagicIndicator indicator) {
        // Gathers TextView texts depth-first, so tabs come out in their view order.
        List<String> texts = new ArrayList<>();
        collect(indicator, texts);
        return texts;
    }

    /**
     * A TextView is taken as a leaf; only ViewGroups are walked into, child by child from index 0.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * The VIP search for the keyword shows the screen title with a prefix and two rows. A row
     * opens VipDetailsActivity, and two taps on the price sort put the cheaper goods first.
     */
    @Test
    public void vipSearchListsTheKeywordsGoodsARowOpensItsDetailAndPriceUpReordersThem() throws Exception {
        VipSearchResultActivity search = Robolectric.buildActivity(VipSearchResultActivity.class,
                new Intent().putExtra("keyword", "女装")).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("搜索-女装", text(search, R.id.tv_title));
        assertEquals(List.of("羊绒大衣", "真丝衬衫"), List.of(titleOf(list.getChildAt(0)), titleOf(list.getChildAt(1))));
        list.getChildAt(0).performClick();
        assertEquals(VipDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // the first tap on price sorts it down (as catalogued here), the second up: the cheaper 真丝衬衫 first
        search.findViewById(R.id.jiage_st).performClick();
        // Runs the main looper's pending tasks, so the dialog from the first tap exists before its
        // state is polled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StandInTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The second tap is only sent once the dialog of the first has closed, so the two sorts do
        // not overlap.
        search.findViewById(R.id.jiage_st).performClick();
        // The wait also checks the first title, since two rows are already present in the old
        // order.
        StandInTestSupport.idleUntil(() -> list.getChildCount() == 2 && "真丝衬衫".equals(titleOf(list.getChildAt(0))));
        assertEquals(List.of("真丝衬衫", "羊绒大衣"), List.of(titleOf(list.getChildAt(0)), titleOf(list.getChildAt(1))));
    }

    /**
     * The ranking tabs are the three Taobao categories. The first tab lists its goods by sales,
     * and a tap opens the detail of goods 1004.
     */
    @Test
    public void rankingTabsAreTheTaobaoCategoriesEachListingItsGoodsBySales() throws Exception {
        PHBActivity ranking = Robolectric.buildActivity(PHBActivity.class).setup().get();
        ViewPager pager = ranking.findViewById(R.id.viewpager);
        // The pager's first page must exist and its list hold both rows before titles are read.
        StandInTestSupport.idleUntil(() -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getChildCount() == 2);

        assertEquals(List.of("女装", "美食", "数码"), titles(ranking.findViewById(R.id.tabBar)));
        // 女装's Taobao goods, the most sold first: 羊毛围巾 (442 sold), 碎花连衣裙 (403)
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Ordered by sales descending: 442 before 403.
        assertEquals(List.of("羊毛围巾", "碎花连衣裙"), List.of(titleOf(list.getChildAt(0)), titleOf(list.getChildAt(1))));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(ranking).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // 1004 is the id of the top-selling row, passed as "num_iid".
        assertEquals("1004", opened.getExtras().getString("num_iid"));
    }

    /**
     * Both search screens show the rebate at the user's rate; the main screen is opened first to
     * store that rate.
     */
    @Test
    public void taobaoAndPddSearchResultsShowTheRebateAtTheUsersCommissionRate() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInTestSupport.idleUntil(() -> SPUtils.get("rate", 0) > 0);
        // 羊毛围巾: 33.90 after coupon, rebate 2.71
        TbSearchResultActivity tb = Robolectric.buildActivity(TbSearchResultActivity.class,
                new Intent().putExtra("keyword", "围巾")).setup().get();
        // The Taobao results screen reads "keyword", while SearchResultActivity below takes
        // "content" and a "pType" of "p".
        RecyclerView tbList = tb.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> tbList.getChildCount() == 1);
        assertEquals("约返¥2.71", ((TextView) tbList.getChildAt(0).findViewById(R.id.tx4)).getText().toString());

        // 高腰牛仔裤 on the results page's PDD tab: 26.90 after coupon, rebate 2.15
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("content", "牛仔裤").putExtra("pType", "p")).setup().get();
        RecyclerView pddList = results.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> pddList.getChildCount() == 1);
        // Same row layout as the Taobao results: the rebate is shown in tx4 with its label.
        assertEquals("约返¥2.15", ((TextView) pddList.getChildAt(0).findViewById(R.id.tx4)).getText().toString());
    }

    @Test
    public void festivalPageHandedNoUrlLoadsTheFestivalsLink() throws Exception {
        // as RouterUtils type 6 and the splash open it
        WebViewActivity2 festival = Robolectric.buildActivity(WebViewActivity2.class,
                new Intent().putExtra("title", "年货节").putExtra("url", "")).setup().get();
        // The page is opened with an empty "url" extra; it must load the seed's newYearFestivalUrl
        // instead.
        WebView page = festival.findViewById(R.id.protocolWebPage);
        String link = store.seed.getAsJsonObject("taoke").get("newYearFestivalUrl").getAsString();
        // getLastLoadedUrl is the shadow WebView's record of the last loadUrl call; no page is
        // fetched.
        StandInTestSupport.idleUntil(() -> link.equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sharePageShowsTheImagesPriceAndRebateItIsHanded() throws Exception {
        // 挂耳咖啡 with one gallery image; the main image is the snapshot of a view
        ShareProductBean bean = new Gson().fromJson("{productTitle: '挂耳咖啡', price: '42.90', afterCouponPrice: '36.90',"
                + " rebate: '2.95', link: 'tb-link', imagesList: ['" + StandInTestSupport.backend().url() + "/images/1008_1.png']}",
                ShareProductBean.class);
        // Laid out at 100 by 100 so the view has a size before the share model makes a snapshot of
        // it.
        FrameLayout main = new FrameLayout(RuntimeEnvironment.getApplication());
        main.layout(0, 0, 100, 100);
        // The share model builds the intent for NewShareActivity from the view, the context and
        // the bean; the test starts that screen from it unchanged.
        Intent handed = new TransFormLinkModel().share(main, RuntimeEnvironment.getApplication(), bean);
        NewShareActivity share = Robolectric.buildActivity(NewShareActivity.class, handed).setup().get();

        // The price is labelled the same way as on the detail screens, and the rebate 2.95 is
        // taken from the bean as handed in.
        assertEquals("原价:¥42.90", text(share, R.id.newSharePrice));
        assertEquals("约返¥2.95", text(share, R.id.newShareRebate));
        RecyclerView images = share.findViewById(R.id.newShareImages);
        // Two rows: the snapshot and the one gallery URL. Both images must have a drawable, which
        // arrives only after loading.
        StandInTestSupport.idleUntil(() -> images.getChildCount() == 2 && shown(images, 0) && shown(images, 1));
        assertEquals(2, images.getAdapter().getItemCount());
        assertTrue(shown(images, 0) && shown(images, 1));
    }

    /**
     * An image row counts as shown once its ImageView has a drawable set.
     */
    private static boolean shown(RecyclerView images, int position) {
        return ((ImageView) images.getChildAt(position).findViewById(R.id.itemShareImg)).getDrawable() != null;
    }

    @Test
    public void douyinVideoTapBeforeTheListArrivesLeavesTheListToCome() throws Exception {
        // Only create() runs, so the activity has not started or resumed when the list is tapped
        // before its adapter is set.
        DouActivity dou = Robolectric.buildActivity(DouActivity.class, new Intent().putExtra("id", "0")).create().get();
        RecyclerView videos = dou.findViewById(R.id.vedio_recy);
        videos.performClick();
        int seeded = store.seed.getAsJsonObject("taoke").getAsJsonArray("douyinVideos").size();
        // The load still completes after the early tap and sets an adapter holding every seeded
        // video.
        StandInTestSupport.idleUntil(() -> videos.getAdapter() != null);

        assertEquals(seeded, videos.getAdapter().getItemCount());
    }

    @Test
    public void douquanMoreGridCellOpensItsCategory() throws Exception {
        // Opens the "more" grid of categories and taps its second cell with a real touch. The
        // pager must move to page 1 and the grid must hide.
        DouquanActivity dou = Robolectric.buildActivity(DouquanActivity.class, new Intent().putExtra("id", "0")).setup().get();
        ViewPager pager = dou.findViewById(R.id.viewpager);
        RecyclerView grid = dou.findViewById(R.id.lay_more);
        StandInTestSupport.idleUntil(() -> pager.getAdapter() != null);
        dou.findViewById(R.id.cb_more).performClick();
        // Waits for the cell's width, since a cell with width 0 has no centre to tap yet.
        StandInTestSupport.idleUntil(() -> grid.getChildCount() > 1 && grid.getChildAt(1).getWidth() > 0);

        View cell = grid.getChildAt(1);
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        // Centre of the cell in screen coordinates, e.g. a cell at (0, 200) of size 180 by 60 is
        // tapped at (90, 230).
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap, delivered through the
        // activity so the view hierarchy routes it.
        dou.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dou.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandInTestSupport.idleUntil(() -> pager.getCurrentItem() == 1);

        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, grid.getVisibility());
    }

    /**
     * Shows the category fragment, then replaces it with an empty Fragment and drags on the main
     * screen. The test passes if dispatching the drag throws nothing.
     */
    @Test
    public void aDragOnTheMainScreenAfterTheDouquanTabWasLeftIsHandled() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DouquanFragment douquan = new DouquanFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, douquan).commitNow();
        ViewPager pager = douquan.getView().findViewById(R.id.viewpager);
        StandInTestSupport.idleUntil(() -> pager.getAdapter() != null);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Fragment()).commitNow();

        // the left tab's views are unbound: the drag reaches the screen now shown, and nothing throws
        long now = SystemClock.uptimeMillis();
        // An upward drag of 100 pixels from y 300 to y 200, in three events 10 ms apart.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void theDouquanTabLeftBeforeItsCategoriesArriveLetsTheirAnswerGo() throws Exception {
        // an error in a result's handling on the main thread, which ends the app on a device
        List<Throwable> errors = new ArrayList<>();
        // Collects errors that RxJava reports to its global handler instead of letting them go to
        // the default handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new DouquanFragment()).commitNow();
            // The fragment is replaced right after being shown, so its category request may be
            // answered after its view is gone.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Fragment()).commitNow();
            long answered = System.currentTimeMillis() + 1000;
            // Idles for one second of wall-clock time so that late answer is delivered before the
            // check.
            StandInTestSupport.idleUntil(() -> System.currentTimeMillis() > answered);
        } finally {
            // Resets the global handler even if the setup throws, so later tests keep RxJava's
            // default handling.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), errors);
    }

    /**
     * Opens the "pdd" detail while the default locale uses a decimal comma and expects the price
     * with a dot.
     */
    @Test
    public void pddDetailOpensUnderALocaleWithADecimalComma() throws Exception {
        PddActivity pdd = Robolectric.buildActivity(PddActivity.class).setup().get();
        RecyclerView list = pdd.findViewById(R.id.recyclerView);
        StandInTestSupport.idleUntil(() -> list.getChildCount() > 0);
        // The row is tapped under the test's usual locale; only the detail screen is built under
        // the German one.
        list.getChildAt(0).performClick();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            PddDetailsActivity detail = Robolectric.buildActivity(PddDetailsActivity.class,
                    shadowOf(pdd).getNextStartedActivity()).setup().get();

            // Under Locale.GERMANY, 26.90 must still show as ¥26.90 and not as ¥26,90.
            assertEquals("¥26.90", text(detail, R.id.after_coupon_tv));
        } finally {
            // Restores the saved default locale, even when the assertion fails, so other tests
            // format numbers as before.
            Locale.setDefault(locale);
        }
    }
}
