/*
 * Part of the backend stand-in (see StandInBackend): its in-memory data.
 */
package com.fennonia.sugarmall.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public final int id;
        public final String mobile;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public String nickName;
        public String inviteCode;
        public String inviter = "";
        public int opens;
        /** platforms ("taobao", "pdd", …) whose account the user has linked */
        public final Set<String> boundSources = new HashSet<>();
        /** texts of the bring-goods posts the user copied to share */
        public final List<String> shared = new ArrayList<>();
        /** favourites, newest first */
        public final List<JsonObject> collected = new ArrayList<>();
        // login and profile (issue 6): password of the password login ("" = none set), WeChat unionid of
        // wxLogin/bindWxInfo, and the profile fields the user's basic info (/api/user/userInfo) reports
        public String password = "";
        public String unionid = "";
        public String avatar = "";
        public String gender = "";
        public String birthday = "";
        public String alipayId = "";

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = "user" + mobile.substring(mobile.length() - 4);
            this.inviteCode = String.format("S%05d", id);
        }
    }

    /** catalogue and settings, from seed.json beside this class */
    public final JsonObject seed;
    public final List<JsonObject> products = new ArrayList<>();

    public Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.add(product.getAsJsonObject());
        }
    }

    /** Page pageNo (from 1) of the products, pageSize a page; columnId "" for all of them. */
    public JsonArray productPage(String columnId, int pageNo, int pageSize) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject product : products) {
            if (columnId.isEmpty() || columnId.equals(product.get("columnId").getAsString())) chosen.add(product);
        }
        return page(chosen, pageNo, pageSize);
    }

    /** Page pageNo (from 1) of the items, pageSize a page. */
    public static JsonArray page(List<? extends JsonElement> items, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < items.size() && i < pageNo * pageSize; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    public JsonObject product(String itemId) {
        for (JsonObject product : products) {
            if (product.get("itemId").getAsString().equals(itemId)) return product;
        }
        return null;
    }

    public int collectSeq;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, User> usersByMobile = new HashMap<>();
    public final Map<String, User> usersByToken = new HashMap<>();
    /** every app open: the user's id, or 0 before login */
    public final List<Integer> opens = new ArrayList<>();

    /** Makes and keeps a six-digit code for this mobile; the last one sent is the valid one. */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The code's owner, signed up on first login; null when the code is not the one sent. */
    public User login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return null;
        smsCodes.remove(mobile);
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User(usersByMobile.size() + 1, mobile);
            usersByMobile.put(mobile, user);
            usersByToken.put(user.token, user);
        }
        return user;
    }

    public User user(String token) {
        return usersByToken.get(token);
    }

    // goods (GoodsRoutes): a product's link on its platform, and the user's favourites check

    /** The product's page on its platform, as a user would copy it. */
    public String link(JsonObject product) {
        String id = product.get("itemId").getAsString();
        switch (product.get("source").getAsString()) {
            case "jd":
                return "https://item.jd.com/" + id + ".html";
            case "pdd":
                return "https://mobile.yangkeduo.com/goods.html?goods_id=" + id;
            case "vip":
                return "https://m.vip.com/product-" + id + ".html";
            default:
                return "https://item.taobao.com/item.htm?id=" + id;
        }
    }

    public boolean collected(User user, String itemId) {
        for (JsonObject item : user.collected) {
            if (item.get("itemId").getAsString().equals(itemId)) return true;
        }
        return false;
    }

    // ---- the TaoKe side of the older Mine screens (issue 13): a user's sign-ins, favourites,
    // footprints, and orders, kept apart from the Sugar data above ----
    public static class Mine {
        /** days signed in, oldest first */
        public final List<java.time.LocalDate> signDays = new ArrayList<>();
        /** sign-in records, newest first (sign_type, sign_time, point, continuous_day) */
        public final List<JsonObject> signRecords = new ArrayList<>();
        /** doughnuts earned by signing in */
        public int points;
        /** favourites and footprints by platform ("tb", "jd", "pdd", "vip"), newest first */
        public final Map<String, List<JsonObject>> collects = new HashMap<>();
        public final Map<String, List<JsonObject>> footprints = new HashMap<>();
        /** the user's Taobao orders, newest first (fields of OrderGuestNewBean.OrderBean) */
        public final List<JsonObject> orders = new ArrayList<>();
        /** express numbers of returned orders, by order id */
        public final Map<String, String> refundExpress = new HashMap<>();
        /** trade numbers of the membership recharges asked for */
        public final List<String> recharges = new ArrayList<>();

        public List<JsonObject> collects(String platform) {
            return collects.computeIfAbsent(platform, key -> new ArrayList<>());
        }

        public List<JsonObject> footprints(String platform) {
            return footprints.computeIfAbsent(platform, key -> new ArrayList<>());
        }
    }

    private final Map<Integer, Mine> mines = new HashMap<>();
    private Map<String, JsonObject> openOrders;

    /** Taobao orders that nobody has claimed yet (seed.json "taobaoOrders"), by trade id. */
    public Map<String, JsonObject> openOrders() {
        if (openOrders == null) {
            openOrders = new HashMap<>();
            for (JsonElement order : seed.getAsJsonArray("taobaoOrders")) {
                openOrders.put(order.getAsJsonObject().get("trade_id").getAsString(), order.getAsJsonObject().deepCopy());
            }
        }
        return openOrders;
    }

    public Mine mine(User user) {
        return mines.computeIfAbsent(user.id, id -> new Mine());
    }
}
