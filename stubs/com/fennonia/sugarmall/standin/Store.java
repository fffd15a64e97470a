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
        public String mobile;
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
        // login and profile: password of the password login ("" = none set), WeChat unionid of
        // wxLogin/bindWxInfo, and the profile fields the user's basic info (/api/user/userInfo) reports
        public String password = "";
        public String unionid = "";
        public String avatar = "";
        public String gender = "";
        public String birthday; // null until set: the app reads an unset birthday as null
        public String alipayId = "";

        // withdraw and settings (i10): the real name of the bound Alipay account (alipayId above), withdraw
        // records (newest first), and the push token bound to the account; the balance is Store.balance(user)
        public String alipayRealName = "";
        public final List<JsonObject> withdrawRecords = new ArrayList<>();
        public String tpnsToken = "";

        // i12: the old TaoKe API's account data: profile fields of getUserMsg/editUserMsg by their
        // wire names (nickname apart, which is nickName above), and the pushed messages, newest first
        public final Map<String, String> profile = new HashMap<>();
        public final List<JsonObject> pushMessages = new ArrayList<>();
        /** delivery addresses (ConsigneeAddress), by the wire names of AddressBean */
        public final List<JsonObject> addresses = new ArrayList<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = "user" + (mobile.isEmpty() ? id : mobile.substring(mobile.length() - 4));
            this.inviteCode = String.format("S%05d", id);
        }

        // i9, the Mine tab: signup day, growth level and its application, browsing history
        // (newest first), balance changes and messages (oldest first)
        public final java.time.LocalDateTime createTime = java.time.LocalDateTime.now();
        public int level = 1;
        public String applyStatus = "";
        public String applyFailReason = "";
        public final List<JsonObject> viewHistory = new ArrayList<>();
        public final List<Map<String, String>> balanceRecords = new ArrayList<>();
        public final List<Map<String, String>> messages = new ArrayList<>();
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
        for (JsonElement seeded : seed.getAsJsonArray("users")) {
            JsonObject fields = seeded.getAsJsonObject();
            User user = addUser(fields.get("mobile").getAsString());
            user.nickName = fields.get("nickName").getAsString();
            user.inviteCode = fields.get("inviteCode").getAsString();
            user.inviter = fields.get("inviter").getAsString();
            user.password = fields.get("password").getAsString();
        }
    }

    /**
     * Page pageNo (from 1) of the products, pageSize a page; columnId "" for all of them. A product is in
     * its top column (columnId, a home tab) and in one of the icon grid's shop columns (midColumnId).
     */
    public JsonArray productPage(String columnId, int pageNo, int pageSize) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject product : products) {
            if (columnId.isEmpty() || columnId.equals(product.get("columnId").getAsString())
                    || columnId.equals(product.get("midColumnId").getAsString())) chosen.add(product);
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
    public int addressSeq;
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
            user = addUser(mobile);
        }
        return user;
    }

    public User user(String token) {
        return usersByToken.get(token);
    }

    // login: users by mobile ("" = none yet) and by WeChat unionid, passwords, the inviter

    /** WeChat users by unionid */
    public final Map<String, User> usersByUnionid = new HashMap<>();
    /**
     * Mobiles by one-key token. Only the carrier issues these tokens, and there is no carrier here
     * (the UMVerify stand-in yields none), so it stays empty and every one-key login is refused.
     */
    public final Map<String, String> carrierTokens = new HashMap<>();

    private int userSeq;

    /** A new user with this mobile ("" for a WeChat user who has not given one yet). */
    public User addUser(String mobile) {
        User user = new User(++userSeq, mobile);
        if (!mobile.isEmpty()) usersByMobile.put(mobile, user);
        usersByToken.put(user.token, user);
        return user;
    }

    /** The user of this mobile and password; null when unknown, no password set, or wrong. */
    public User passwordLogin(String mobile, String password) {
        User user = usersByMobile.get(mobile);
        if (user == null || user.password.isEmpty() || !user.password.equals(password)) return null;
        return user;
    }

    /**
     * The WeChat account the code was issued for, signed up on first login. With no WeChat server
     * to exchange the code with, the code itself stands for the account (its unionid).
     */
    public User wxLogin(String code) {
        User user = usersByUnionid.get(code);
        if (user == null) {
            user = addUser("");
            user.unionid = code;
            usersByUnionid.put(code, user);
        }
        return user;
    }

    /**
     * SMS login by a signed-in user who has no mobile yet (a WeChat user): the mobile becomes
     * theirs, or, when it already has an account (without WeChat: see the route), that account
     * takes over the WeChat link. Null when the code is not the one sent.
     */
    public User completeMobile(User current, String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return null;
        smsCodes.remove(mobile);
        User owner = usersByMobile.get(mobile);
        if (owner == null) {
            current.mobile = mobile;
            usersByMobile.put(mobile, current);
            return current;
        }
        owner.unionid = current.unionid;
        usersByUnionid.put(owner.unionid, owner);
        current.unionid = "";
        return owner;
    }

    /** The user whose invite code this is, or null. */
    public User byInviteCode(String inviteCode) {
        for (User user : usersByToken.values()) {
            if (user.inviteCode.equalsIgnoreCase(inviteCode)) return user;
        }
        return null;
    }

    // withdraw and settings (i10): objects put to the upload endpoint ("bucket/key" → bytes), and
    // the upload credentials handed out (access key id → the STS token issued with it)
    public final Map<String, byte[]> objects = new HashMap<>();
    public final Map<String, String> stsTokens = new HashMap<>();

    /** Checks the code last sent to this mobile and uses it up; false when it is not that code. */
    public boolean useSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** The user's account and sign-in are gone. */
    public void remove(User user) {
        usersByMobile.remove(user.mobile);
        usersByToken.remove(user.token);
        usersByUnionid.remove(user.unionid);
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

    /** The product whose link starts the given one (a converted link adds its rid), else null. */
    public JsonObject productOfLink(String link) {
        for (JsonObject product : products) {
            String own = link(product);
            if (link.equals(own) || link.startsWith(own + (own.contains("?") ? "&" : "?"))) return product;
        }
        return null;
    }

    /** keywords searched (GoodsRoutes), how often */
    public final Map<String, Integer> searches = new HashMap<>();

    public boolean collected(User user, String itemId) {
        for (JsonObject item : user.collected) {
            if (item.get("itemId").getAsString().equals(itemId)) return true;
        }
        return false;
    }

    // i9, the Mine tab: orders (from the shopping platforms, so placed here by placeOrder), balance
    // changes, messages, browsing history, fans
    public static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** every user's orders, oldest first: orderId, outOrderPid, userId, itemId, itemTitle, … as the app reads them */
    public final List<JsonObject> orders = new ArrayList<>();
    public int historySeq;
    public int messageSeq;

    /** A paid order of the user for a catalogue product, paid at paidTime. */
    public JsonObject placeOrder(User user, String itemId, java.time.LocalDateTime paidTime) {
        JsonObject product = product(itemId);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(orders.size() + 1));
        order.addProperty("outOrderPid", String.format("%d%08d", paidTime.getYear(), 1000 + orders.size()));
        order.addProperty("userId", user.id);
        order.addProperty("itemId", itemId);
        order.addProperty("itemTitle", product.get("title").getAsString());
        order.addProperty("itemImg", product.get("img").getAsString());
        order.addProperty("fromApp", product.get("source").getAsString());
        order.addProperty("paidPrice", product.get("payPrice").getAsString());
        order.addProperty("rebate", product.get("rebate").getAsString());
        order.addProperty("orderStatus", "paid");
        order.addProperty("paidTime", paidTime.format(TIME));
        order.addProperty("confirmTime", "");
        order.addProperty("settleTime", "");
        order.addProperty("arrivedTime", "");
        order.addProperty("comparePrice", false);
        order.addProperty("punish", false);
        order.addProperty("refund", false);
        orders.add(order);
        return order;
    }

    /**
     * Moves the order on (confirm, settled, arrived, invalid) at time at; on arrival its rebate is
     * added to its owner's balance and the owner gets a message.
     */
    public void setOrderStatus(JsonObject order, String status, java.time.LocalDateTime at) {
        order.addProperty("orderStatus", status);
        if (status.equals("confirm")) order.addProperty("confirmTime", at.format(TIME));
        if (status.equals("settled")) {
            order.addProperty("settleTime", at.format(TIME));
            // the day its rebate is due: the 25th of the next month (the app's "每月25号余额到账");
            // arrival sets the day it came
            order.addProperty("arrivedTime", at.toLocalDate().plusMonths(1).withDayOfMonth(25).atStartOfDay().format(TIME));
        }
        if (status.equals("invalid")) order.addProperty("refund", true);
        if (status.equals("arrived")) {
            order.addProperty("arrivedTime", at.format(TIME));
            User owner = userById(order.get("userId").getAsInt());
            changeBalance(owner, new java.math.BigDecimal(order.get("rebate").getAsString()), "返利",
                    "订单" + order.get("outOrderPid").getAsString() + "返利到账");
            message(owner, "返利到账", "订单" + order.get("outOrderPid").getAsString() + "的返利"
                    + order.get("rebate").getAsString() + "元已到账");
        }
    }

    public List<JsonObject> ordersOf(User user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("userId").getAsInt() == user.id) mine.add(order);
        }
        return mine;
    }

    public User userById(int id) {
        for (User user : usersByMobile.values()) {
            if (user.id == id) return user;
        }
        return null;
    }

    /** The user's balance: the sum of its changes. */
    public java.math.BigDecimal balance(User user) {
        java.math.BigDecimal balance = java.math.BigDecimal.ZERO.setScale(2);
        for (Map<String, String> record : user.balanceRecords) {
            balance = balance.add(new java.math.BigDecimal(record.get("amount")));
        }
        return balance;
    }

    /** Records a change of the user's balance (amount negative for a payout) with the balance after it. */
    public void changeBalance(User user, java.math.BigDecimal amount, String balanceType, String remark) {
        Map<String, String> record = new java.util.LinkedHashMap<>();
        record.put("createTime", java.time.LocalDateTime.now().format(TIME));
        record.put("balanceType", balanceType);
        record.put("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        record.put("remark", remark);
        user.balanceRecords.add(record);
        record.put("balance", balance(user).toPlainString());
    }

    /** A new, unread message to the user. */
    public void message(User user, String title, String description) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        Map<String, String> message = new java.util.LinkedHashMap<>();
        message.put("id", String.valueOf(++messageSeq));
        message.put("title", title);
        message.put("description", description);
        message.put("createTime", now.format(TIME));
        message.put("createTimeView", now.toLocalDate().toString());
        message.put("isRead", "n");
        user.messages.add(message);
    }

    public int unreadMessages(User user) {
        int unread = 0;
        for (Map<String, String> message : user.messages) {
            if (message.get("isRead").equals("n")) unread++;
        }
        return unread;
    }

    /** The user opened a product's detail: it goes to the top of the browsing history, once. */
    public void recordView(User user, String itemId) {
        JsonObject product = product(itemId);
        if (product == null) return;
        user.viewHistory.removeIf(item -> item.get("itemId").getAsString().equals(itemId));
        JsonObject item = product.deepCopy();
        item.addProperty("id", String.valueOf(++historySeq));
        item.addProperty("shopTitle", product.get("shopName").getAsString());
        item.addProperty("couponAmount", Integer.parseInt(product.get("couponAmount").getAsString()));
        item.addProperty("userFee", product.get("rebate").getAsString());
        item.addProperty("createDate", java.time.LocalDate.now().toString());
        user.viewHistory.add(0, item);
    }

    /** The users who signed up with this user's invite code, in signup order. */
    public List<User> fansOf(User user) {
        List<User> fans = new ArrayList<>();
        for (User other : usersByMobile.values()) {
            if (other.inviter.equalsIgnoreCase(user.inviteCode)) fans.add(other);
        }
        fans.sort(java.util.Comparator.comparingInt(fan -> fan.id));
        return fans;
    }

    // ---- the TaoKe side of the older Mine screens: a user's sign-ins, favourites,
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
        /** whether the one-off lucky pack was taken */
        public boolean luckPackTaken;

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

    // i12: old TaoKe account data: feedback received, and messages pushed to a user
    public final List<JsonObject> feedback = new ArrayList<>();

    /** A new user of this mobile with this password (the old register); null when the mobile has one. */
    public User signUp(String mobile, String password) {
        if (usersByMobile.containsKey(mobile)) return null;
        User user = addUser(mobile);
        user.password = password;
        return user;
    }

    /** Whether the code is the one last sent to this mobile; a right one is used up. */

    /** Pushes a message of this kind (1 goods, 2 friends, 3 system, 4 orders) to the user, unread. */
    public JsonObject pushMessage(User user, int type, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", ++messageSeq);
        message.addProperty("type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        message.addProperty("is_read", "N");
        user.pushMessages.add(0, message);
        return message;
    }
}
