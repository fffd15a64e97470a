/*
 * Drives the goods screens under Robolectric against the local test backend. It covers search with
 * its suggestions and history, product lists, shop columns, the home icons and tabs, the product
 * detail with collect, buy, share and poster, clipboard link parsing and link conversion. Each
 * test signs in a user and builds the screens it needs. It then waits with idleUntil until the
 * backend's answers reach the views, and checks views, started intents and the backend's Store.
 * Started activities pile up in the application's queue, so tests clear it before the step they
 * check.
 */
package com.fennonia.sugarmall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.GalleryProvider;
import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.adapter.HomeRecommendItemAdapter;
import com.fennonia.sugarmall.app.module.search.SearchActivity;
import com.fennonia.sugarmall.app.module.shop.ShopActivity;
import com.fennonia.sugarmall.app.pages.ProductDetailActivity;
import com.fennonia.sugarmall.app.pages.TransformLinkActivity;
import com.fennonia.sugarmall.app.pages.dialog.DialogLoading;
import com.fennonia.sugarmall.app.pages.transformLink.AuthApplyActivity;
import com.fennonia.sugarmall.app.pages.rebate_tutorial.ActivityRebateTutorial;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.share.ShareActivity;
import com.fennonia.sugarmall.app.pages.product_list.ProductListActivity;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.standin.Store;
import com.fennonia.sugarmall.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private Application app;
    /**
     * The backend's own user record. Tests add bound sources to it and read its collected items,
     * and the screens' requests see the same changes.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Also re-enables clicks that the previous test's debouncing may have left blocked.
        StandInTestSupport.backend();
        RouterTestSupport.init(app);
        // Stores the token and the completed-step flags, so every screen opens as signed in.
        user = StandInTestSupport.logIn("13900000070");
    }

    private Intent next() {
        // Starts may be posted to the main looper, so it is idled first. getNextStartedActivity
        // removes the intent it returns, and returns null when nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent searchFor(String keyword) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.tv_title);
        input.setText(keyword);
        // Sends the IME search action, as the keyboard's search key would. The list screen it
        // starts is read from the queue.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next();
    }

    private List<ProductItemBean> results(Intent intent) throws Exception {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView view = list.findViewById(R.id.productList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) view.getAdapter();
        // Rows appear only after the list's request is answered, so this waits until the adapter
        // has at least one.
        StandInTestSupport.idleUntil(() -> adapter.getItemCount() > 0);
        @SuppressWarnings("unchecked") List<ProductItemBean> data = (List<ProductItemBean>) adapter.getData();
        return data;
    }

    @Test
    public void aSearchListsJustTheMatchingProducts() throws Exception {
        // Exactly one product in the backend's data matches this keyword: item 1009.
        Intent intent = searchFor("耳机");
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());

        List<ProductItemBean> found = results(intent);
        assertEquals(1, found.size());
        assertEquals("1009", found.get(0).itemId);
    }

    @Test
    public void aKeywordMatchingNothingShowsTheEmptyView() throws Exception {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra("keywords", "不存在的东西").putExtra("source", "taobao"))
                .setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.productList)).getAdapter();
        // Waits for any row. An empty result still shows one row, the empty view.
        StandInTestSupport.idleUntil(() -> adapter.getItemCount() > 0);

        // one row and no data: the row is the empty view
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void searchShowsSuggestionsAndKeepsThenClearsItsHistory() throws Exception {
        // Empties the stored history first, so the history section shown afterwards comes only
        // from this test's search.
        SPUtils.save("HISTORICAL_RECORDS", "");
        // Opening the results sends the search to the backend. The test then expects the backend
        // to list the keyword among the hot words shown as chips.
        results(searchFor("咖啡"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup hot = search.findViewById(R.id.fy_hot);
        StandInTestSupport.idleUntil(() -> hot.getChildCount() > 0);
        boolean suggested = false;
        for (int i = 0; i < hot.getChildCount(); i++) {
            // The |= keeps the result true once any chip matches.
            suggested |= ((TextView) hot.getChildAt(i)).getText().toString().equals("咖啡");
        }
        assertTrue(suggested);
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchHistory).getVisibility());

        search.findViewById(R.id.delete_icon).performClick();
        // Confirms the deletion through the alert's positive button; the looper then runs the
        // resulting view update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.findViewById(R.id.searchHistory).getVisibility());
        // The default "x" makes sure an empty string was stored, rather than the key being absent.
        assertEquals("", SPUtils.get("HISTORICAL_RECORDS", "x"));
    }

    @Test
    public void typedTextShowsTheMatchingSuggestionsAndATappedOneIsSearched() throws Exception {
        // Counts one search of the typed word in the backend, so the word itself is a suggestion.
        // The tips then hold it first and one longer match second.
        StandInTestSupport.backend().store.searches.merge("机械", 1, Integer::sum);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView tips = search.findViewById(R.id.search_lv_tips);
        ((EditText) search.findViewById(R.id.tv_title)).setText("机械");
        StandInTestSupport.idleUntil(() -> tips.getAdapter().getCount() > 0);
        assertEquals(2, tips.getAdapter().getCount());
        assertEquals("机械", tips.getAdapter().getItem(0));

        // Drops earlier starts, so next() returns the start caused by the tapped tip.
        shadowOf(app).clearNextStartedActivities();
        // Item 1 is the second tip, the longer keyword, which becomes the keywords extra of the
        // search it starts.
        shadowOf(tips).performItemClick(1);
        assertEquals("机械键盘", next().getStringExtra("keywords"));
    }

    @Test
    public void aShopColumnListsItsProducts() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent(app, ShopActivity.class)
                .putExtra("title", "美食").putExtra("columnId", "12")).setup().get();
        RecyclerView grid = shop.findViewById(R.id.activityShopProductListView);
        StandInTestSupport.idleUntil(() -> grid.getAdapter().getItemCount() > 0);

        // Column 12 has four products. The grid both counts them and lays out a child view for
        // each.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(4, grid.getChildCount());
    }

    private Intent tapHomeIcon(MainActivity main, String name) throws InterruptedException {
        // The home icon grid is bound only after the main screen's setup and a backend answer.
        // Waiting for more than two tiles means it has been filled.
        StandInTestSupport.idleUntil(() -> main.findViewById(R.id.fragmentHomeIcons) != null
                && ((RecyclerView) main.findViewById(R.id.fragmentHomeIcons)).getChildCount() > 2);
        RecyclerView icons = main.findViewById(R.id.fragmentHomeIcons);
        Thread.sleep(850); // ClickUtil drops a tap within 800 ms (wall clock) of the last one
        for (int i = 0; i < icons.getChildCount(); i++) {
            View tile = icons.getChildAt(i);
            // Clicks every tile whose label equals the name. When no label matches nothing starts,
            // and next() returns null.
            if (((TextView) tile.findViewById(R.id.service_name)).getText().toString().equals(name)) {
                tile.findViewById(R.id.homeGridBoxItem).performClick();
            }
        }
        return next();
    }

    @Test
    public void homeIconsOpenTheRebateTutorialOfTheirSourceAndTheirShopColumn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the starts made by the main screen's setup, so each tap's intent comes next.
        shadowOf(app).clearNextStartedActivities();

        Intent tutorial = tapHomeIcon(main, "京东教程");
        // The tutorial screen takes its title from the source carried in the tile's intent.
        ActivityRebateTutorial page = Robolectric.buildActivity(ActivityRebateTutorial.class, tutorial).setup().get();
        assertEquals("京东返利", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        Intent shop = tapHomeIcon(main, "9.9包邮");
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // This tile carries column 21, and that column's shop lists six products.
        assertEquals("21", shop.getStringExtra("columnId"));
        RecyclerView goods = Robolectric.buildActivity(ShopActivity.class, shop).setup().get()
                .findViewById(R.id.activityShopProductListView);
        StandInTestSupport.idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(6, goods.getAdapter().getItemCount());
    }

    private Intent jumpOf(MainActivity main, String icon) throws InterruptedException {
        Intent jump = tapHomeIcon(main, icon); // the answer may already have come while the tap was handled
        // Waits only when the tap itself started nothing, that is, when the start comes later with
        // the backend's answer.
        StandInTestSupport.idleUntil(() -> jump != null || shadowOf(app).peekNextStartedActivity() != null);
        return jump != null ? jump : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void meituanIconsOpenTheStoreOrTheUsersMeituanLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // With the app not installed, the start wraps an inner intent in EXTRA_INTENT, and that
        // inner intent opens the app's market page.
        assertEquals("market://details?id=com.sankuai.meituan", ((Intent) jumpOf(main, "美团外卖").getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        PackageInfo meituan = new PackageInfo();
        meituan.packageName = "com.sankuai.meituan";
        // Once the package is installed in Robolectric's package manager, the other icon opens a
        // deep link carrying the user's invite code.
        shadowOf(app.getPackageManager()).installPackage(meituan);
        assertEquals("imeituan://www.meituan.com/youxuan?sid=" + user.inviteCode, jumpOf(main, "美团优选").getDataString());
    }

    /** The products the home list's tiles show from its top to its end, each tile checked against its row's product. */
    private List<String> homeTiles(RecyclerView list) throws InterruptedException {
        HomeRecommendItemAdapter adapter = (HomeRecommendItemAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        do {
            // Scrolls 100 px a round and waits for layout to settle, so each round checks the
            // tiles then on screen.
            list.scrollBy(0, 100);
            StandInTestSupport.idleUntil(() -> !list.isLayoutRequested());
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder tile = list.getChildViewHolder(list.getChildAt(i));
                if (tile.getBindingAdapterPosition() < 1) continue; // the icon grid
                // Position 0 is the icon grid, so adapter position n shows data index n - 1.
                ProductItemBean product = adapter.getData().get(tile.getBindingAdapterPosition() - 1);
                // The title view shows the product title after two leading spaces. The check
                // proves each tile is bound to its own row's product.
                assertEquals("  " + product.title, ((TextView) tile.itemView.findViewById(R.id.itemProductVProductTitle)).getText().toString());
                // Tiles stay visible over several rounds, so duplicates are skipped and first-seen
                // order is kept.
                if (!shown.contains(product.itemId)) shown.add(product.itemId);
            }
        } while (list.canScrollVertically(1));
        // The loop ends once canScrollVertically(1) is false, so the last row has been checked.
        return shown;
    }

    @Test
    public void homeTilesAfterATabSwitchShowAndOpenTheirOwnProductsToTheLast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recyclerView);
        HomeRecommendItemAdapter adapter = (HomeRecommendItemAdapter) list.getAdapter();
        // The first tab loads ten products, and 1010 is among them.
        StandInTestSupport.idleUntil(() -> adapter.getData().size() == 10);
        assertTrue(homeTiles(list).contains("1010"));

        TabLayout tabs = main.findViewById(R.id.homeTabs);
        tabs.getTabAt(3).select(); // 数码
        // The switch has finished once the first product is 1009. The tab's list is then exactly
        // 1009 to 1012, each seen down to the end.
        StandInTestSupport.idleUntil(() -> adapter.getData().get(0).itemId.equals("1009"));
        assertEquals(Arrays.asList("1009", "1010", "1011", "1012"), homeTiles(list));

        shadowOf(app).clearNextStartedActivities();
        // Position 4 is data index 3, product 1012, because of the icon grid at 0. The click must
        // open the tile's current product after the tab switch.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("1012", next().getStringExtra("productItemId"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        // A blank keyword starts no screen, so the queue yields null.
        assertNull(searchFor("  "));
    }

    private ProductDetailActivity detail(String itemId, String source) throws Exception {
        return detailScreen(itemId, source).get();
    }

    private ActivityController<ProductDetailActivity> detailScreen(String itemId, String source) throws Exception {
        // Navigates through the ARouter route, as the app does. The started intent then builds the
        // screen with its extras.
        ARouter.getInstance().build("/app/ProductDetailActivity")
                .withString("productItemId", itemId).withString("productSource", source).navigation();
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class, next()).setup();
        ProductDetailActivity detail = screen.get();
        TextView price = detail.findViewById(R.id.productDetailPrice);
        // Waits until the price shows a real value and not the app name, which the test takes to
        // mean the detail has loaded.
        StandInTestSupport.idleUntil(() -> price.length() > 0 && !price.getText().toString().equals(detail.getString(R.string.app_name)));
        return screen;
    }

    @Test
    public void theDetailShowsPricesAndRebateAndCollectsAndUncollects() throws Exception {
        ProductDetailActivity detail = detail("1001", "taobao");
        assertEquals("12.9", ((TextView) detail.findViewById(R.id.productDetailPrice)).getText().toString());
        assertEquals("1.03", ((TextView) detail.findViewById(R.id.productDetailRebate)).getText().toString());
        assertEquals("3", ((TextView) detail.findViewById(R.id.productDetailCoupon)).getText().toString());

        CheckedTextView collect = detail.findViewById(R.id.productDetailCollect);
        assertFalse(collect.isChecked());
        collect.performClick();
        // Collecting is a backend request, and the check mark changes only when its answer
        // arrives.
        StandInTestSupport.idleUntil(collect::isChecked);
        assertTrue(collect.isChecked());
        // The backend's user now holds the item; the second click empties the list again.
        assertEquals("1001", user.collected.get(0).get("itemId").getAsString());

        collect.performClick();
        StandInTestSupport.idleUntil(() -> !collect.isChecked());
        assertFalse(collect.isChecked());
        assertTrue(user.collected.isEmpty());
    }

    private Fragment dialogOf(FragmentActivity activity, String simpleName) throws InterruptedException {
        // The dialogs are fragments added after requests or clicks, so this waits until one with
        // that class name is in the fragment manager.
        StandInTestSupport.idleUntil(() -> find(activity, simpleName) != null);
        return find(activity, simpleName);
    }

    private static Fragment find(FragmentActivity activity, String simpleName) {
        // Fragments are matched by simple class name, so the test needs no access to the dialog
        // classes. The first match wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(simpleName)) return fragment;
        }
        return null;
    }

    @Test
    public void buyingWithTheSourceNotBoundOpensTheBindTipAndBoundTheJumpDialog() throws Exception {
        ProductDetailActivity detail = detail("1004", "taobao");
        detail.findViewById(R.id.txt_tobuy).performClick();
        // With the source not bound, buying shows the tip to bind it.
        assertTrue(dialogOf(detail, "DialogSourceAuthTip") != null);

        // After binding on the backend user, a freshly opened detail shows the jump dialog
        // instead.
        user.boundSources.add("taobao");
        ProductDetailActivity bound = detail("1004", "taobao");
        bound.findViewById(R.id.txt_tobuy).performClick();
        assertTrue(dialogOf(bound, "DialogDownloadAppFragment") != null);
    }

    @Test
    public void shareToEarnOpensTheShareScreenWithTheProductsText() throws Exception {
        user.boundSources.add("taobao");
        ProductDetailActivity detail = detail("1005", "taobao");
        shadowOf(app).clearNextStartedActivities();
        detail.findViewById(R.id.productDetailShare).performClick();
        // Sharing waits for a backend answer before starting the share screen, with the product's
        // rebate and share text as extras.
        StandInTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1.27", share.getStringExtra("rebate"));
        assertTrue(share.getStringExtra("shareContent").startsWith("坚果礼盒\n【券后价】¥15.9"));
    }

    @Test
    public void shareToFriendsMakesThePosterAndOffersTheShareSheet() throws Exception {
        user.boundSources.add("taobao");
        // Registers GalleryProvider as the media provider the poster is saved into; its files list
        // counts the saved images.
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        ProductDetailActivity detail = detail("1008", "taobao");
        detail.findViewById(R.id.productDetailShareBtn).performClick();

        assertTrue(dialogOf(detail, "DialogShareFragment") != null);
        // Exactly one image was saved: the poster.
        assertEquals(1, gallery.files.size());
        // the poster the share drew: 挂耳咖啡's coupon 6 and rebate 2.95 in its templates
        java.lang.reflect.Field share = com.fennonia.sugarmall.app.base.BaseActivity.class.getDeclaredField("checkWhetherBindSource");
        // The poster view is private to the screen's CheckWhetherBindSource, which is held in a
        // field of BaseActivity. Both are reached by reflection.
        share.setAccessible(true);
        java.lang.reflect.Field poster = com.fennonia.sugarmall.app.model.CheckWhetherBindSource.class.getDeclaredField("sharePosterView");
        poster.setAccessible(true);
        View drawn = (View) poster.get(share.get(detail));
        assertEquals("券6元", ((TextView) drawn.findViewById(R.id.sharePosterCoupon)).getText().toString());
        assertEquals("返2.95元", ((TextView) drawn.findViewById(R.id.sharePosterRebate)).getText().toString());
    }

    @Test
    public void authApplyWithoutATaobaoSessionOffersTheTaobaoBinding() throws Exception {
        AuthApplyActivity apply = Robolectric.buildActivity(AuthApplyActivity.class).setup().get();
        apply.findViewById(R.id.applyAuthBtn).performClick();

        // With no session for that source, the apply button opens its binding dialog.
        assertTrue(dialogOf(apply, "BindTaoBao") != null);
    }

    private ActivityController<SearchActivity> withClipboard(String text) throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the screen starts. Gaining window focus is what makes the screen
        // read it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        controller.windowFocusChanged(true);
        return controller;
    }

    @Test
    public void clipboardTextWithAProductLinkOpensTheProductPopup() throws Exception {
        Store store = StandInTestSupport.backend().store;
        // A backend link for product 1006 sits between plain words. The popup finds the product
        // and shows its title and rebate.
        SearchActivity search = withClipboard("快来看 " + store.link(store.product("1006")) + " 好吃").get();
        Fragment popup = dialogOf(search, "DialogParseCodeCommonFragment");

        assertEquals("手工饺子", ((TextView) popup.getView().findViewById(R.id.parse_code_title)).getText().toString());
        assertEquals("1.83", ((TextView) popup.getView().findViewById(R.id.parse_code_rebate)).getText().toString());
    }

    @Test
    public void otherClipboardTextOpensTheFailDialog() throws Exception {
        SearchActivity search = withClipboard("今天天气不错").get();
        Fragment fail = dialogOf(search, "DialogParseCodeFailFragment");

        assertEquals("今天天气不错", ((TextView) fail.getView().findViewById(R.id.dialogParseCodeFailTitle)).getText().toString());
        // Once the fail dialog shows, no loading dialog may still be on screen.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof DialogLoading && shown.isShowing());
        }
    }

    @Test
    public void transformLinkConvertsAPastedLink() throws Exception {
        Store store = StandInTestSupport.backend().store;
        TransformLinkActivity transform = Robolectric.buildActivity(TransformLinkActivity.class).setup().get();
        EditText input = transform.findViewById(R.id.transformLinkEditText);
        // The text around the link is kept, and conversion appends rid with the user's invite code
        // to the link.
        input.setText("买它 " + store.link(store.product("1003")));
        transform.findViewById(R.id.transformLinkBefore).performClick();
        TextView success = transform.findViewById(R.id.transformSuccessNum);
        StandInTestSupport.idleUntil(() -> success.length() > 0);

        // One link was converted and none failed.
        assertEquals("1", success.getText().toString());
        assertEquals("0", ((TextView) transform.findViewById(R.id.transformFailNum)).getText().toString());
        assertEquals("买它 " + store.link(store.product("1003")) + "&rid=" + user.inviteCode, input.getText().toString());
    }

    @Test
    public void buyingAfterOpeningASimilarProductStillBuysTheProductShown() throws Exception {
        user.boundSources.add("taobao");
        ProductDetailActivity detail = detail("1004", "taobao");
        RecyclerView similar = detail.findViewById(R.id.productDetailRecommendList);
        StandInTestSupport.idleUntil(() -> similar.getChildCount() > 0);
        // Opens the first similar product, which starts another detail for 1001. This screen stays
        // on 1004.
        similar.getChildAt(0).performClick();
        assertEquals("1001", next().getStringExtra("productItemId"));

        detail.findViewById(R.id.txt_tobuy).performClick();
        Fragment jump = dialogOf(detail, "DialogDownloadAppFragment");
        // The jump dialog shows product 1004's rebate, so buying still uses the product on screen.
        assertEquals("¥2.71", ((TextView) jump.getView().findViewById(R.id.dialogDownloadAppRebate)).getText().toString());
    }

    @Test
    public void transformAgainConvertsTheLinkNowInTheField() throws Exception {
        Store store = StandInTestSupport.backend().store;
        TransformLinkActivity transform = Robolectric.buildActivity(TransformLinkActivity.class).setup().get();
        EditText input = transform.findViewById(R.id.transformLinkEditText);
        input.setText("买它 " + store.link(store.product("1003")));
        transform.findViewById(R.id.transformLinkBefore).performClick();
        TextView success = transform.findViewById(R.id.transformSuccessNum);
        StandInTestSupport.idleUntil(() -> success.length() > 0);

        String converted = "再来 " + store.link(store.product("1012")) + "&rid=" + user.inviteCode;
        input.setText("再来 " + store.link(store.product("1012")));
        // After the first conversion, toTransformLink converts whatever the field holds now, here
        // a link for product 1012.
        transform.findViewById(R.id.toTransformLink).performClick();
        // The field is rewritten only when the backend's answer arrives.
        StandInTestSupport.idleUntil(() -> converted.equals(input.getText().toString()));
        assertEquals(converted, input.getText().toString());
    }

    @Test
    public void theBindTipStaysWhenTheDetailScreenIsRecreated() throws Exception {
        StandInTestSupport.logIn("13900000071"); // taobao not bound
        ARouter.getInstance().build("/app/ProductDetailActivity")
                .withString("productItemId", "1004").withString("productSource", "taobao").navigation();
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class, next()).setup();
        TextView price = screen.get().findViewById(R.id.productDetailPrice);
        StandInTestSupport.idleUntil(() -> price.length() > 0 && !price.getText().toString().equals(screen.get().getString(R.string.app_name)));
        screen.get().findViewById(R.id.txt_tobuy).performClick();
        assertTrue(dialogOf(screen.get(), "DialogSourceAuthTip") != null);

        screen.recreate(); // e.g. the device turned
        // The tip is restored as a fragment with a view after the activity is re-created.
        assertTrue(dialogOf(screen.get(), "DialogSourceAuthTip").getView() != null);
    }

    @Test
    public void theJumpDialogAndTheProductPopupComeBackAndThePosterSheetClosesWhenRecreated() throws Exception {
        user.boundSources.add("taobao");
        ActivityController<ProductDetailActivity> buy = detailScreen("1004", "taobao");
        buy.get().findViewById(R.id.txt_tobuy).performClick();
        dialogOf(buy.get(), "DialogDownloadAppFragment");
        buy.recreate(); // e.g. the device turned
        // The restored jump dialog still shows product 1004's rebate and the label of its source.
        View jump = find(buy.get(), "DialogDownloadAppFragment").getView();
        assertEquals("¥2.71", ((TextView) jump.findViewById(R.id.dialogDownloadAppRebate)).getText().toString());
        assertEquals("跳转到淘宝", ((TextView) jump.findViewById(R.id.dialogDownloadTag)).getText().toString());

        Store store = StandInTestSupport.backend().store;
        ActivityController<SearchActivity> search = withClipboard("快来看 " + store.link(store.product("1006")) + " 好吃");
        dialogOf(search.get(), "DialogParseCodeCommonFragment");
        search.recreate();
        View popup = find(search.get(), "DialogParseCodeCommonFragment").getView();
        assertEquals("手工饺子", ((TextView) popup.findViewById(R.id.parse_code_title)).getText().toString());

        // the poster is not kept for a re-created share sheet, which closes: the poster is in the gallery already
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        ActivityController<ProductDetailActivity> share = detailScreen("1008", "taobao");
        share.get().findViewById(R.id.productDetailShareBtn).performClick();
        dialogOf(share.get(), "DialogShareFragment");
        share.recreate();
        // Lets the re-created share sheet close itself before checking that it is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(share.get(), "DialogShareFragment"));
    }

    @Test
    public void aJumpDialogClosedByBackJumpsNowhere() throws Exception {
        // Binds the source the product 1003 detail is opened with, so buying shows the jump
        // dialog.
        user.boundSources.add("pdd");
        ProductDetailActivity detail = detail("1003", "pdd");
        detail.findViewById(R.id.txt_tobuy).performClick();
        DialogFragment jump = (DialogFragment) dialogOf(detail, "DialogDownloadAppFragment");
        shadowOf(app).clearNextStartedActivities();

        jump.requireDialog().cancel(); // back, or a touch outside
        // Two seconds of looper time runs any delayed work the dialog would post. No jump may
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void enterInTheListsSearchBoxSearchesOnce() throws Exception {
        Store store = StandInTestSupport.backend().store;
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra("keywords", "耳机").putExtra("source", "")).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.productList)).getAdapter();
        StandInTestSupport.idleUntil(() -> !adapter.getData().isEmpty());
        // Takes the count before searching, so the assertion sees exactly one more.
        int searched = store.searches.getOrDefault("键盘", 0);

        ((EditText) list.findViewById(R.id.topSearchCenter)).setText("键盘");
        // The key press alone runs the search. Its result is product 1011 alone.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandInTestSupport.idleUntil(() -> !adapter.getData().isEmpty()
                && "1011".equals(((ProductItemBean) adapter.getData().get(0)).itemId));
        // The release is sent only after the results have arrived.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // the key's release neither clears the list nor searches again
        assertEquals(1, adapter.getData().size());
        // The backend counted this keyword exactly once for the press and the release together.
        assertEquals(searched + 1, (int) store.searches.get("键盘"));
    }
}
