/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API's endpoints of the Mine tab's
 * screens (fans, browsing history, balance records, messages, orders, growth plan, income), each
 * computed from the calling user's data in the Store. Success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineRoutes {
    private static final int PAGE_SIZE = 10;
    /** the statuses each order tab lists ("all": every one) */
    private static final Map<String, List<String>> TAB_STATUSES = new LinkedHashMap<>();

    static {
        TAB_STATUSES.put("paid", Arrays.asList("paid", "confirm"));
        TAB_STATUSES.put("settled", Arrays.asList("settled", "arrived"));
        TAB_STATUSES.put("invalid", Collections.singletonList("invalid"));
    }

    static void register(StandInBackend backend) {
        Store store = backend.store;

        // fans: the users who signed up with the caller's invite code; the caller earns a share
        // (seed fansRewardRate) of the rebate of their orders
        backend.route("GET", "/api/userFans/myFansTotal", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            LocalDateTime now = LocalDateTime.now();
            int today = 0;
            int month = 0;
            BigDecimal reward = BigDecimal.ZERO;
            for (Store.User fan : store.fansOf(user)) {
                if (fan.createTime.toLocalDate().equals(now.toLocalDate())) today++;
                if (fan.createTime.getYear() == now.getYear() && fan.createTime.getMonth() == now.getMonth()) month++;
                reward = reward.add(fanReward(store, fan, null));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fansNum", store.fansOf(user).size());
            data.put("todayFansNum", today);
            data.put("monthFansNum", month);
            data.put("estimateTotalReward", money(reward));
            return ok(data);
        });
        backend.route("GET", "/api/userFans/myFansList", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            List<JsonObject> fans = new ArrayList<>();
            for (Store.User fan : store.fansOf(user)) {
                List<JsonObject> orders = store.ordersOf(fan);
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", String.valueOf(fan.id));
                entry.addProperty("fansName", fan.nickName);
                entry.addProperty("avatar", "");
                entry.addProperty("authTaobao", fan.boundSources.contains("taobao"));
                entry.addProperty("firstOrder", !orders.isEmpty());
                entry.addProperty("createTime", fan.createTime.format(Store.TIME));
                entry.addProperty("lastUseTime", orders.isEmpty() ? fan.createTime.format(Store.TIME)
                        : orders.get(orders.size() - 1).get("paidTime").getAsString());
                entry.addProperty("last7daysReward", money(fanReward(store, fan, LocalDateTime.now().minusDays(7))));
                fans.add(0, entry);
            }
            return ok(Store.page(fans, page(call), PAGE_SIZE));
        });

        // browsing history (a product detail visit adds to it: Store.recordView)
        backend.route("GET", "/api/userproduct/histories", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(Store.page(user.viewHistory, page(call), PAGE_SIZE));
        });
        backend.route("DELETE", "/api/userproduct/history/{id}", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (!user.viewHistory.removeIf(item -> item.get("id").getAsString().equals(call.param("{id}")))) {
                return fail(BAD_REQUEST, "no such history entry");
            }
            return ok(null);
        });

        // balance changes, newest first
        backend.route("GET", "/api/balance/record", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            List<Map<String, String>> records = new ArrayList<>(user.balanceRecords);
            Collections.reverse(records);
            return ok(pageOf(records, page(call)));
        });

        // messages, newest first, and their read marks
        backend.route("GET", "/api/userMessage/getList", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            List<Map<String, String>> messages = new ArrayList<>(user.messages);
            Collections.reverse(messages);
            return ok(pageOf(messages, page(call)));
        });
        backend.route("POST", "/api/userMessage/read", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            boolean all = call.body.has("readAll") && call.body.get("readAll").getAsBoolean();
            List<String> ids = new ArrayList<>();
            if (call.body.has("readIds") && call.body.get("readIds").isJsonArray()) {
                for (JsonElement id : call.body.getAsJsonArray("readIds")) ids.add(id.getAsString());
            }
            if (!all && ids.isEmpty()) return fail(BAD_REQUEST, "no message to read");
            for (Map<String, String> message : user.messages) {
                if (all || ids.contains(message.get("id"))) message.put("isRead", "y");
            }
            return ok(null);
        });

        // orders, newest first: by tab (type all/paid/settled/invalid) or by order number (searchKey)
        backend.route("GET", "/api/userOrder/getList", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            List<String> statuses = TAB_STATUSES.get(call.param("type"));
            if (statuses == null && !call.param("type").equals("all")) return fail(BAD_REQUEST, "no such order type");
            String searchKey = call.param("searchKey").trim();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject order : store.ordersOf(user)) {
                if (statuses != null && !statuses.contains(order.get("orderStatus").getAsString())) continue;
                if (!searchKey.isEmpty() && !order.get("outOrderPid").getAsString().equals(searchKey)) continue;
                JsonObject row = order.deepCopy();
                row.remove("userId");
                row.addProperty("isFansOrder", false);
                chosen.add(0, row);
            }
            return ok(Store.page(chosen, page(call), PAGE_SIZE));
        });

        // growth plan: the rule (seed growthPlan) is the settled rebate of the user's orders paid in
        // the last 30 days and the number of fans who ordered; an application is decided on it at once
        backend.route("GET", "/api/userRights/getGrowUpInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            JsonObject plan = store.seed.getAsJsonObject("growthPlan");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userLevel", user.level);
            data.put("last30daysRewards", plan.get("last30daysRewards").getAsString());
            data.put("userLast30daysRewards", money(last30daysRewards(store, user)));
            data.put("validFriendNumber", plan.get("validFriendNumber").getAsInt());
            data.put("userValidFriendNumber", validFriends(store, user));
            data.put("applyStatus", user.applyStatus);
            data.put("applyFailReason", user.applyFailReason);
            data.put("canApplyLevelUp", user.applyStatus.isEmpty());
            return ok(data);
        });
        backend.route("POST", "/api/userRights/applyLevelUp", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (!user.applyStatus.isEmpty()) return fail(BAD_REQUEST, "already applied");
            JsonObject plan = store.seed.getAsJsonObject("growthPlan");
            List<String> unmet = new ArrayList<>();
            if (last30daysRewards(store, user).compareTo(new BigDecimal(plan.get("last30daysRewards").getAsString())) < 0) {
                unmet.add("近30天结算预估收益未达到" + plan.get("last30daysRewards").getAsString() + "元");
            }
            if (validFriends(store, user) < plan.get("validFriendNumber").getAsInt()) {
                unmet.add("有效直邀好友未达到" + plan.get("validFriendNumber").getAsInt() + "人");
            }
            if (unmet.isEmpty()) {
                user.level++;
                user.applyStatus = "APPLY_SUCCESS";
                store.message(user, "成长计划", "恭喜升级到" + user.level + "级");
            } else {
                user.applyStatus = "APPLY_FAIL";
                user.applyFailReason = String.join("；", unmet);
                store.message(user, "成长计划", "升级申请未通过：" + user.applyFailReason);
            }
            return ok(null);
        });

        // income: balance, and the estimated (all valid orders) and settled rebate with the paid
        // order count, in total and per platform, of the orders paid in the period of date (today,
        // yesterday, month, lastMonth; any other: all)
        backend.route("GET", "/api/user/reward", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            java.time.LocalDate[] period = period(call.param("date"));
            Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
            JsonObject names = store.seed.getAsJsonObject("channelNames");
            for (String source : names.keySet()) channels.put(source, income(names.get(source).getAsString()));
            Map<String, Object> data = income(null);
            data.put("balance", money(store.balance(user)));
            for (JsonObject order : store.ordersOf(user)) {
                String status = order.get("orderStatus").getAsString();
                if (status.equals("invalid")) continue;
                java.time.LocalDate paid = LocalDateTime.parse(order.get("paidTime").getAsString(), Store.TIME).toLocalDate();
                if (period != null && (paid.isBefore(period[0]) || paid.isAfter(period[1]))) continue;
                BigDecimal rebate = new BigDecimal(order.get("rebate").getAsString());
                boolean settled = TAB_STATUSES.get("settled").contains(status);
                for (Map<String, Object> sum : Arrays.asList(data, channels.get(order.get("fromApp").getAsString()))) {
                    if (sum == null) continue;
                    sum.put("paidCount", (Integer) sum.get("paidCount") + 1);
                    sum.put("dealEstimateReward", money(new BigDecimal((String) sum.get("dealEstimateReward")).add(rebate)));
                    if (settled) {
                        sum.put("settleEstimateReward", money(new BigDecimal((String) sum.get("settleEstimateReward")).add(rebate)));
                    }
                }
            }
            data.put("channelDataList", new ArrayList<>(channels.values()));
            return ok(data);
        });
    }

    /** The first and last day of an income period; null for any other name. */
    private static java.time.LocalDate[] period(String date) {
        java.time.LocalDate today = java.time.LocalDate.now();
        switch (date) {
            case "today": return new java.time.LocalDate[]{today, today};
            case "yesterday": return new java.time.LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "month": return new java.time.LocalDate[]{today.withDayOfMonth(1), today};
            case "lastMonth": return new java.time.LocalDate[]{today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1).minusDays(1)};
            default: return null;
        }
    }

    private static Map<String, Object> income(String name) {
        Map<String, Object> sum = new LinkedHashMap<>();
        if (name != null) sum.put("name", name);
        sum.put("paidCount", 0);
        sum.put("dealEstimateReward", "0.00");
        sum.put("settleEstimateReward", "0.00");
        return sum;
    }

    /** The caller's share of the rebate of the fan's valid orders (paid since since; null: all). */
    private static BigDecimal fanReward(Store store, Store.User fan, LocalDateTime since) {
        BigDecimal rate = new BigDecimal(store.seed.get("fansRewardRate").getAsString());
        BigDecimal reward = BigDecimal.ZERO;
        for (JsonObject order : store.ordersOf(fan)) {
            if (order.get("orderStatus").getAsString().equals("invalid")) continue;
            if (since != null && LocalDateTime.parse(order.get("paidTime").getAsString(), Store.TIME).isBefore(since)) continue;
            reward = reward.add(new BigDecimal(order.get("rebate").getAsString()).multiply(rate));
        }
        return reward;
    }

    private static BigDecimal last30daysRewards(Store store, Store.User user) {
        LocalDateTime since = LocalDateTime.now().minusDays(30);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : store.ordersOf(user)) {
            if (!TAB_STATUSES.get("settled").contains(order.get("orderStatus").getAsString())) continue;
            if (LocalDateTime.parse(order.get("paidTime").getAsString(), Store.TIME).isBefore(since)) continue;
            sum = sum.add(new BigDecimal(order.get("rebate").getAsString()));
        }
        return sum;
    }

    /** fans with at least one valid order */
    private static int validFriends(Store store, Store.User user) {
        int valid = 0;
        for (Store.User fan : store.fansOf(user)) {
            for (JsonObject order : store.ordersOf(fan)) {
                if (!order.get("orderStatus").getAsString().equals("invalid")) {
                    valid++;
                    break;
                }
            }
        }
        return valid;
    }

    /** The rebates of the user's valid orders paid from from to to (days, both included). */
    static BigDecimal estimate(Store store, Store.User user, java.time.LocalDate from, java.time.LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : store.ordersOf(user)) {
            java.time.LocalDate paid = LocalDateTime.parse(order.get("paidTime").getAsString(), Store.TIME).toLocalDate();
            if (order.get("orderStatus").getAsString().equals("invalid") || paid.isBefore(from) || paid.isAfter(to)) continue;
            sum = sum.add(new BigDecimal(order.get("rebate").getAsString()));
        }
        return sum;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int page(StandInBackend.Call call) {
        return call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page"));
    }

    private static <T> List<T> pageOf(List<T> items, int page) {
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, items.size());
        return items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }
}
