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
            this.nickName = "user" + (mobile.isEmpty() ? id : mobile.substring(mobile.length() - 4));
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
        for (JsonElement seeded : seed.getAsJsonArray("users")) {
            JsonObject fields = seeded.getAsJsonObject();
            User user = addUser(fields.get("mobile").getAsString());
            user.nickName = fields.get("nickName").getAsString();
            user.inviteCode = fields.get("inviteCode").getAsString();
            user.inviter = fields.get("inviter").getAsString();
            user.password = fields.get("password").getAsString();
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
            user = addUser(mobile);
        }
        return user;
    }

    public User user(String token) {
        return usersByToken.get(token);
    }

    // login (issue 6): users by mobile ("" = none yet) and by WeChat unionid, passwords, the inviter

    /** WeChat users by unionid */
    public final Map<String, User> usersByUnionid = new HashMap<>();
    /**
     * Mobiles by one-key token. Only the carrier issues these tokens, and there is no carrier here
     * (the UMVerify stand-in yields none), so it stays empty and every one-key login is refused.
     */
    public final Map<String, String> carrierTokens = new HashMap<>();

    /** A new user with this mobile ("" for a WeChat user who has not given one yet). */
    public User addUser(String mobile) {
        User user = new User(usersByToken.size() + 1, mobile);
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
            if (user.inviteCode.equals(inviteCode)) return user;
        }
        return null;
    }
}
