/*
 * Fills an ARouter route table for the "app" group. Each of the 41 entries maps a path string to a
 * RouteMeta that names the screen class, whether it is an activity or a fragment, a lowercased
 * copy of the path, the group name, and an optional map from argument name to an integer type
 * code. The router passes its table into loadInto and later looks up a path there to find the
 * class to build and the named arguments that destination declares. The class keeps no state of
 * its own, so every call writes the same 41 entries again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fennonia.sugarmall.app.mine.FragmentMine;
import com.fennonia.sugarmall.app.mine.MyMessageActivity;
import com.fennonia.sugarmall.app.module.login.v2.WelActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.CropActivity;
import com.fennonia.sugarmall.app.module.mine.MyInformationActivity;
import com.fennonia.sugarmall.app.module.mine.TaoBaoChannelAuth;
import com.fennonia.sugarmall.app.module.search.SearchActivity;
import com.fennonia.sugarmall.app.module.shop.ShopActivity;
import com.fennonia.sugarmall.app.pages.HomeFragment;
import com.fennonia.sugarmall.app.pages.ProductDetailActivity;
import com.fennonia.sugarmall.app.pages.TransformLinkActivity;
import com.fennonia.sugarmall.app.pages.WebViewActivity;
import com.fennonia.sugarmall.app.pages.bring_goods.FragmentBringGoods;
import com.fennonia.sugarmall.app.pages.collect.CollectFragment;
import com.fennonia.sugarmall.app.pages.login.AccountAndPwdLoginActivity;
import com.fennonia.sugarmall.app.pages.login.ActivityLoginContainer;
import com.fennonia.sugarmall.app.pages.login.CompleteInviteCodeActivity;
import com.fennonia.sugarmall.app.pages.login.MobileSmsLoginActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolActivity;
import com.fennonia.sugarmall.app.pages.login.ProtocolWebPageActivity;
import com.fennonia.sugarmall.app.pages.mine.ActivityApplyWithdraw;
import com.fennonia.sugarmall.app.pages.mine.ActivityEditUserInfo;
import com.fennonia.sugarmall.app.pages.mine.ActivityGrowthPlan;
import com.fennonia.sugarmall.app.pages.mine.ActivityGrowthUpStatus;
import com.fennonia.sugarmall.app.pages.mine.ActivityIncome;
import com.fennonia.sugarmall.app.pages.mine.ActivityMineCollect;
import com.fennonia.sugarmall.app.pages.mine.ActivityMyFans;
import com.fennonia.sugarmall.app.pages.mine.ActivityProductViewHistory;
import com.fennonia.sugarmall.app.pages.mine.ActivityUserInfo;
import com.fennonia.sugarmall.app.pages.mine.BalanceChangeRecord;
import com.fennonia.sugarmall.app.pages.mine.FragmentAlipay;
import com.fennonia.sugarmall.app.pages.mine.InviteActivity;
import com.fennonia.sugarmall.app.pages.mine.SettingActivity;
import com.fennonia.sugarmall.app.pages.order.ActivityOrderSearch;
import com.fennonia.sugarmall.app.pages.order.OrderActivity;
import com.fennonia.sugarmall.app.pages.product_list.ProductListActivity;
import com.fennonia.sugarmall.app.pages.rebate_tutorial.ActivityRebateTutorial;
import com.fennonia.sugarmall.app.pages.search.ActivityProductSearch;
import com.fennonia.sugarmall.app.pages.share.ShareActivity;
import com.fennonia.sugarmall.app.pages.transformLink.AuthApplyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup, whose single loadInto method is how the router pulls this group's routes
 * into its table.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the caller's map with put, so any entry already stored under the same key is
   * replaced. The 41 keys here are all distinct, so no entry overwrites another within one call. A
   * null atlas throws NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same last two arguments, -1 and -2147483648 (Integer.MIN_VALUE). A
    // route whose destination declares no named arguments gets a null parameter map. The third
    // argument is always the key lowercased, so "/app/AccountAndPwdLogin" becomes
    // "/app/accountandpwdlogin".
    atlas.put("/app/AccountAndPwdLogin", RouteMeta.build(RouteType.ACTIVITY, AccountAndPwdLoginActivity.class, "/app/accountandpwdlogin", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityApplyWithdraw", RouteMeta.build(RouteType.ACTIVITY, ActivityApplyWithdraw.class, "/app/activityapplywithdraw", "app", null, -1, -2147483648));
    // The double-brace HashMap is an anonymous subclass whose instance initializer does the puts,
    // so each route with arguments builds its own small map. Here the single argument nickName
    // carries type code 8, the code shared by most arguments in this table.
    atlas.put("/app/ActivityEditUserInfo", RouteMeta.build(RouteType.ACTIVITY, ActivityEditUserInfo.class, "/app/activityedituserinfo", "app", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, -2147483648));
    atlas.put("/app/ActivityGrowthPlan", RouteMeta.build(RouteType.ACTIVITY, ActivityGrowthPlan.class, "/app/activitygrowthplan", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityIncome", RouteMeta.build(RouteType.ACTIVITY, ActivityIncome.class, "/app/activityincome", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityLoginContainer", RouteMeta.build(RouteType.ACTIVITY, ActivityLoginContainer.class, "/app/activitylogincontainer", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityMineCollect", RouteMeta.build(RouteType.ACTIVITY, ActivityMineCollect.class, "/app/activityminecollect", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityMyFans", RouteMeta.build(RouteType.ACTIVITY, ActivityMyFans.class, "/app/activitymyfans", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityOrderSearch", RouteMeta.build(RouteType.ACTIVITY, ActivityOrderSearch.class, "/app/activityordersearch", "app", null, -1, -2147483648));
    atlas.put("/app/ActivityProductSearch", RouteMeta.build(RouteType.ACTIVITY, ActivityProductSearch.class, "/app/activityproductsearch", "app", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/app/ActivityProductViewHistory", RouteMeta.build(RouteType.ACTIVITY, ActivityProductViewHistory.class, "/app/activityproductviewhistory", "app", null, -1, -2147483648));
    // The argument name source appears on three routes: this one, ProductListActivity and
    // ShareActivity. Each time it carries code 8.
    atlas.put("/app/ActivityRebateTutorial", RouteMeta.build(RouteType.ACTIVITY, ActivityRebateTutorial.class, "/app/activityrebatetutorial", "app", new HashMap<String, Integer>() {{put("source", 8); }}, -1, -2147483648));
    atlas.put("/app/ActivityUserInfo", RouteMeta.build(RouteType.ACTIVITY, ActivityUserInfo.class, "/app/activityuserinfo", "app", null, -1, -2147483648));
    atlas.put("/app/AuthApplyActivity", RouteMeta.build(RouteType.ACTIVITY, AuthApplyActivity.class, "/app/authapplyactivity", "app", null, -1, -2147483648));
    atlas.put("/app/BalanceChangeRecord", RouteMeta.build(RouteType.ACTIVITY, BalanceChangeRecord.class, "/app/balancechangerecord", "app", null, -1, -2147483648));
    // Registered as FRAGMENT with FragmentBringGoods as the destination, so navigating to this
    // path yields a fragment instance even though the path text ends in Activity.
    atlas.put("/app/BringGoodsActivity", RouteMeta.build(RouteType.FRAGMENT, FragmentBringGoods.class, "/app/bringgoodsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CollectFragment", RouteMeta.build(RouteType.FRAGMENT, CollectFragment.class, "/app/collectfragment", "app", null, -1, -2147483648));
    atlas.put("/app/CompleteInviteCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteInviteCodeActivity.class, "/app/completeinvitecodeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CropActivity", RouteMeta.build(RouteType.ACTIVITY, CropActivity.class, "/app/cropactivity", "app", null, -1, -2147483648));
    // The path reads FragmentMessage, but the type is ACTIVITY and the class is MyMessageActivity,
    // so this route starts an activity.
    atlas.put("/app/FragmentMessage", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/app/fragmentmessage", "app", null, -1, -2147483648));
    atlas.put("/app/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/app/inviteactivity", "app", null, -1, -2147483648));
    // MainActivity declares one argument, toPage, with code 8. A caller must pass it under exactly
    // this key for it to match the declared entry.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new HashMap<String, Integer>() {{put("toPage", 8); }}, -1, -2147483648));
    atlas.put("/app/MobileSmsLoginActivity", RouteMeta.build(RouteType.ACTIVITY, MobileSmsLoginActivity.class, "/app/mobilesmsloginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MyInformationActivity", RouteMeta.build(RouteType.ACTIVITY, MyInformationActivity.class, "/app/myinformationactivity", "app", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, -2147483648));
    atlas.put("/app/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/app/orderactivity", "app", null, -1, -2147483648));
    // This route declares two arguments. HashMap keeps no insertion order, so the order of the
    // puts inside the initializer carries no meaning.
    atlas.put("/app/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/app/productdetailactivity", "app", new HashMap<String, Integer>() {{put("productSource", 8); put("productItemId", 8); }}, -1, -2147483648));
    atlas.put("/app/ProductListActivity", RouteMeta.build(RouteType.ACTIVITY, ProductListActivity.class, "/app/productlistactivity", "app", new HashMap<String, Integer>() {{put("keywords", 8); put("source", 8); }}, -1, -2147483648));
    atlas.put("/app/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/app/protocolactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProtocolWebPageActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolWebPageActivity.class, "/app/protocolwebpageactivity", "app", new HashMap<String, Integer>() {{put("topTitleStr", 8); put("webUrl", 8); }}, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", new HashMap<String, Integer>() {{put("destination", 8); put("page", 8); }}, -1, -2147483648));
    // ShareActivity declares six arguments. Four carry code 8, while imageUrls and shareImages
    // carry code 9; these two are the only entries in this table with a code other than 8.
    atlas.put("/app/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/shareactivity", "app", new HashMap<String, Integer>() {{put("shareContent", 8); put("rebate", 8); put("imageUrls", 9); put("link", 8); put("source", 8); put("shareImages", 9); }}, -1, -2147483648));
    atlas.put("/app/ShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/app/shopactivity", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/app/TaoBaoChannelAuth", RouteMeta.build(RouteType.ACTIVITY, TaoBaoChannelAuth.class, "/app/taobaochannelauth", "app", null, -1, -2147483648));
    atlas.put("/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", new HashMap<String, Integer>() {{put("topTitleStr", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/app/WelActivity", RouteMeta.build(RouteType.ACTIVITY, WelActivity.class, "/app/welactivity", "app", null, -1, -2147483648));
    // Paths under /app/main/ and /app/setting/ have three segments, yet the group argument stays
    // "app". They therefore load in this same table rather than as groups of their own.
    atlas.put("/app/main/ActivityGrowthUpStatus", RouteMeta.build(RouteType.ACTIVITY, ActivityGrowthUpStatus.class, "/app/main/activitygrowthupstatus", "app", new HashMap<String, Integer>() {{put("growthUpStatus", 8); }}, -1, -2147483648));
    // FragmentMine and HomeFragment on the next line are two of the five FRAGMENT routes. The
    // other three are the BringGoodsActivity, CollectFragment and FragmentAlipay paths.
    atlas.put("/app/main/FragmentMine", RouteMeta.build(RouteType.FRAGMENT, FragmentMine.class, "/app/main/fragmentmine", "app", null, -1, -2147483648));
    atlas.put("/app/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/main/homefragment", "app", null, -1, -2147483648));
    atlas.put("/app/setting/FragmentAlipay", RouteMeta.build(RouteType.FRAGMENT, FragmentAlipay.class, "/app/setting/fragmentalipay", "app", null, -1, -2147483648));
    // This is the last entry. TransformLinkActivity takes a codeLink argument with code 8, and its
    // key sits under /app/setting/ like FragmentAlipay above.
    atlas.put("/app/setting/TransformLinkActivity", RouteMeta.build(RouteType.ACTIVITY, TransformLinkActivity.class, "/app/setting/transformlinkactivity", "app", new HashMap<String, Integer>() {{put("codeLink", 8); }}, -1, -2147483648));
  }
}
