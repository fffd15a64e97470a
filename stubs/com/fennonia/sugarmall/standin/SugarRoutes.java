/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API (/api/...), success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class SugarRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("POST", "/api/sms/send", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile");
            store.sendSmsCode(mobile);
            return ok(null);
        });
        backend.route("GET", "/api/userBehavior/openApp", call -> {
            Store.User user = store.user(call.token);
            if (user != null) user.opens++;
            store.opens.add(user == null ? 0 : user.id);
            return ok(null);
        });
        backend.route("GET", "/api/user/userInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", String.valueOf(user.id));
            data.put("mobile", user.mobile);
            data.put("nickname", user.nickName);
            data.put("inviteCode", user.inviteCode);
            data.put("level", user.level);
            data.put("avatar", user.avatar);
            data.put("gender", user.gender);
            data.put("birthday", user.birthday);
            data.put("alipayId", user.alipayId);
            data.put("unionid", user.unionid);
            return ok(data);
        });
        backend.route("GET", "/api/user/ifBindSourceId", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(Collections.singletonMap("result", user.boundSources.contains(call.param("source"))));
        });
        backend.route("GET", "/api/user/userPageInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nickname", user.nickName);
            info.put("inviteCode", user.inviteCode);
            // balance and estimated rebates of the user's orders (MineRoutes)
            LocalDate today = LocalDate.now();
            info.put("balance", MineRoutes.money(store.balance(user)));
            info.put("totalReward", MineRoutes.money(MineRoutes.estimate(store, user, LocalDate.MIN, today)));
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("todayEstimateReward", MineRoutes.money(MineRoutes.estimate(store, user, today, today)));
            reward.put("monthEstimateReward", MineRoutes.money(MineRoutes.estimate(store, user, today.withDayOfMonth(1), today)));
            reward.put("lastMonthEstimateReward", MineRoutes.money(MineRoutes.estimate(store, user,
                    today.minusMonths(1).withDayOfMonth(1), today.withDayOfMonth(1).minusDays(1))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", info);
            data.put("tkReward", reward);
            return ok(data);
        });

        // the catalogue of seed.json: columns by position, their products, and the recommended list
        backend.route("GET", "/api/product/homepageColumns", call ->
                ok(store.seed.getAsJsonObject("columns").get(call.param("position"))));
        backend.route("GET", "/api/product/columnProducts", call ->
                ok(store.productPage(call.param("columnId"), Integer.parseInt(call.param("pageNo")), PAGE_SIZE)));
        backend.route("GET", "/api/product/list", call ->
                ok(store.productPage("", Integer.parseInt(call.param("pageNo")), PAGE_SIZE)));
        backend.route("GET", "/api/module/get/{id}", call -> {
            JsonElement content = store.seed.getAsJsonObject("modules").get(call.param("{id}"));
            if (content == null) return fail(BAD_REQUEST, "no such module");
            return ok(Collections.singletonMap("moduleContent", content.getAsString()));
        });

        // the home icons 美团外卖 and 美团优选: the Meituan page that credits the user's orders (sid = invite code)
        backend.route("GET", "/api/mt/getMtJumpUrl", call -> meituan(store, call, "waimai"));
        backend.route("GET", "/api/mt/getMtMarketSecKillJumpUrl", call -> meituan(store, call, "youxuan"));

        // the bring-goods posts, and the copies the user made of them
        backend.route("GET", "/api/goodSeller/spiderList", call -> {
            if (store.user(call.token) == null) return fail(UNAUTHORIZED, "please log in");
            return ok(Store.page(store.seed.getAsJsonArray("spiders").asList(), Integer.parseInt(call.param("page")), PAGE_SIZE));
        });
        backend.route("POST", "/api/goodSeller/copyShare", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (call.param("content").isEmpty()) return fail(BAD_REQUEST, "nothing to share");
            user.shared.add(call.param("content"));
            return ok(null);
        });

        // the user's favourites: method "cancel" removes one, any other adds it
        backend.route("POST", "/api/userproduct/collect", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            String itemId = call.param("itemId");
            user.collected.removeIf(item -> item.get("itemId").getAsString().equals(itemId));
            if (!"cancel".equals(call.param("method"))) {
                JsonObject product = store.product(itemId);
                if (product == null) return fail(BAD_REQUEST, "no such product");
                JsonObject item = product.deepCopy();
                item.addProperty("id", String.valueOf(++store.collectSeq));
                item.addProperty("shopTitle", product.get("shopName").getAsString());
                item.addProperty("couponAmount", Integer.parseInt(product.get("couponAmount").getAsString()));
                item.addProperty("userFee", product.get("rebate").getAsString());
                item.addProperty("createDate", LocalDate.now().toString());
                user.collected.add(0, item);
            }
            return ok(null);
        });
        backend.route("GET", "/api/userproduct/collectList", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(Store.page(user.collected, Integer.parseInt(call.param("page")), PAGE_SIZE));
        });
    }

    private static Object meituan(Store store, StandInBackend.Call call, String page) {
        Store.User user = store.user(call.token);
        if (user == null) return fail(UNAUTHORIZED, "please log in");
        return ok(Collections.singletonMap("deeplink", "imeituan://www.meituan.com/" + page + "?sid=" + user.inviteCode));
    }
}
