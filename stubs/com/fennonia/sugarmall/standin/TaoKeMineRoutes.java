/*
 * Part of the backend stand-in (see StandInBackend): the TaoKe actions of the older Mine screens
 * (daily sign-in and points, team, member figures and levels, WeChat binding, lucky pack, withdraw and
 * Alipay binding, favourites and footprints by platform, Taobao orders and their commissions,
 * membership fees and pay form, marketing pictures), success code 0.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.taoKeOk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TaoKeMineRoutes {
    /** TaoKe's refusal */
    static final int REFUSED = 1;
    private static final String NOT_LOGGED_IN = "用户不存在";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** the TaoKe controllers of the favourites, by platform, and the field naming the goods */
    private static final String[][] COLLECT_CONTROLLERS = {
            {"tb", "TbGoodsCollect", "goods_id"}, {"jd", "JingdongCollect", "goods_id"},
            {"pdd", "PddCollect", "goods_sign"}, {"vip", "VipCollect", "goods_id"}};

    static void register(StandInBackend backend) {
        Store store = backend.store;

        // daily sign-in: a day's reward follows seed.json "signAward" (the n-th day of a run of
        // consecutive days gets continuous_point[n-1], a run going on past seven days the last one)
        backend.route("POST", "/app.php?c=UserSign&a=isSignToday", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            boolean signed = store.mine(user).signDays.contains(LocalDate.now());
            return taoKeOk(Collections.singletonMap("is_sign", signed ? "Y" : "N"));
        });
        backend.route("POST", "/app.php?c=UserSign&a=singin", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            Store.Mine mine = store.mine(user);
            if (mine.signDays.contains(LocalDate.now())) return fail(REFUSED, "今天已经签到过了");
            int day = continuousDays(mine, LocalDate.now().minusDays(1)) + 1;
            mine.signDays.add(LocalDate.now());
            JsonObject award = store.seed.getAsJsonObject("signAward");
            JsonArray points = award.getAsJsonArray("continuous_point");
            int point = "1".equals(award.get("sign_award_model").getAsString())
                    ? award.get("sign_award_fixed_num").getAsInt()
                    : points.get(Math.min(day, points.size()) - 1).getAsInt();
            mine.points += point;
            JsonObject record = new JsonObject();
            record.addProperty("sign_type", "甜甜圈");
            record.addProperty("sign_time", LocalDateTime.now().format(TIME));
            record.addProperty("point", String.valueOf(point));
            record.addProperty("continuous_day", String.valueOf(day));
            mine.signRecords.add(0, record);
            return done("签到成功，获得甜甜圈+" + point);
        });
        backend.route("POST", "/app.php?c=UserSign&a=getContinuousDay", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            Store.Mine mine = store.mine(user);
            LocalDate last = mine.signDays.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
            return taoKeOk(Collections.singletonMap("continuous_day", String.valueOf(continuousDays(mine, last))));
        });
        backend.route("POST", "/app.php?c=UserSign&a=getSignMsg", call -> {
            if (user(store, call) == null) return fail(REFUSED, NOT_LOGGED_IN);
            return taoKeOk(store.seed.get("signAward"));
        });
        // the doughnuts held, and their worth in yuan (seed.json "pointValue" each)
        backend.route("POST", "/app.php?c=User&a=pointMsg", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            int points = store.mine(user).points;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("point", String.valueOf(points));
            data.put("point_value", new BigDecimal(store.seed.get("pointValue").getAsString())
                    .multiply(BigDecimal.valueOf(points)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            return taoKeOk(data);
        });
        backend.route("POST", "/app.php?c=UserSign&a=getSignRecord", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            List<JsonObject> records = store.mine(user).signRecords;
            return taoKeOk(Collections.singletonMap("list",
                    Store.page(records, number(call.param("page"), 1), number(call.param("per"), 10))));
        });

        // favourites of the four platforms: tb and pdd answer the goods, jd and vip their ids
        for (String[] controller : COLLECT_CONTROLLERS) {
            String platform = controller[0];
            String idField = controller[2];
            backend.route("POST", "/app.php?c=" + controller[1] + "&a=collect", call -> {
                Store.User user = user(store, call);
                if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
                JsonObject goods = goods(store, platform, call.param(idField));
                if (goods == null) return fail(REFUSED, "商品不存在");
                List<JsonObject> collects = store.mine(user).collects(platform);
                collects.removeIf(item -> item.get("id").getAsString().equals(call.param(idField)));
                collects.add(0, goods);
                return done("收藏成功");
            });
            backend.route("POST", "/app.php?c=" + controller[1] + "&a=cancelCollect", call -> {
                Store.User user = user(store, call);
                if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
                boolean removed = store.mine(user).collects(platform)
                        .removeIf(item -> item.get("id").getAsString().equals(call.param(idField)));
                return removed ? done("已取消收藏") : fail(REFUSED, "未收藏该商品");
            });
            backend.route("POST", "/app.php?c=" + controller[1] + "&a=getCollectList", call -> {
                Store.User user = user(store, call);
                if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
                return taoKeOk(goodsPage(store.mine(user).collects(platform), platform, call));
            });
        }

        // footprints, by goods_method (tb, jd, pdd, vip); cancelFootprint carries no token field,
        // the user is the one of the token header
        backend.route("POST", "/app.php?c=UserFootprint&a=addFootprint", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            String platform = call.param("goods_method");
            JsonObject goods = goods(store, platform, call.param("goods_id"));
            if (goods == null) return fail(REFUSED, "商品不存在");
            List<JsonObject> footprints = store.mine(user).footprints(platform);
            footprints.removeIf(item -> item.get("id").getAsString().equals(call.param("goods_id")));
            footprints.add(0, goods);
            return done("success");
        });
        backend.route("POST", "/app.php?c=UserFootprint&a=getFootprintList", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            String platform = call.param("goods_method");
            return taoKeOk(goodsPage(store.mine(user).footprints(platform), platform, call));
        });
        backend.route("POST", "/app.php?c=UserFootprint&a=cancelFootprint", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            boolean removed = store.mine(user).footprints(call.param("goods_method"))
                    .removeIf(item -> item.get("id").getAsString().equals(call.param("goods_id")));
            return removed ? done("删除成功") : fail(REFUSED, "足迹不存在");
        });
        backend.route("POST", "/app.php?c=UserFootprint&a=deleteAllFootprint", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            store.mine(user).footprints.clear();
            return done("删除成功");
        });

        // Taobao orders: claimed by number from those nobody holds yet (seed.json "taobaoOrders"),
        // then listed, optionally by status (tk_status 3, 12, 13; "" or "0" all) and trade id
        backend.route("POST", "/app.php?c=User&a=allotOrder", call -> claim(store, call, call.param("ordersn")));
        backend.route("POST", "/app.php?c=TaobaoOrder&a=apply", call -> claim(store, call, call.param("order_num")));
        backend.route("POST", "/app.php?c=TaobaoOrder&a=getOrderList_new", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            String status = call.param("tk_status");
            String tradeId = call.param("trade_id").trim();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject order : store.mine(user).orders) {
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(order.get("tk_status").getAsString())) continue;
                if (!tradeId.isEmpty() && !tradeId.equals(order.get("trade_id").getAsString())) continue;
                chosen.add(order);
            }
            return taoKeOk(Collections.singletonMap("list",
                    Store.page(chosen, number(call.param("p"), 1), number(call.param("per"), 10))));
        });
        // the orders of the other platforms: the user's orders (Store.placeOrder) of that platform,
        // newest first, or the one of number order_sn; PDD and JD as FxBean, VIP as VipOrderBean
        for (String[] controller : new String[][]{{"PddOrder", "pdd"}, {"JingdongOrder", "jd"}, {"VipOrder", "vip"}}) {
            backend.route("POST", "/app.php?c=" + controller[0] + "&a=getOrderList", call -> {
                Store.User user = user(store, call);
                if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
                String orderSn = call.param("order_sn").trim();
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonObject order : store.ordersOf(user)) {
                    if (!controller[1].equals(order.get("fromApp").getAsString())) continue;
                    if (!orderSn.isEmpty() && !orderSn.equals(order.get("outOrderPid").getAsString())) continue;
                    chosen.add(0, "vip".equals(controller[1]) ? vipOrder(order) : fxOrder(order));
                }
                return taoKeOk(Collections.singletonMap("list",
                        Store.page(chosen, number(call.param("p"), 1), number(call.param("per"), 10))));
            });
        }
        // withdraw from the one balance of the user's balance records (Store.balance) to an Alipay
        // account: within the balance it is paid out and recorded with the other withdrawals
        backend.route("POST", "/app.php?c=UserDrawApply&a=draw", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            BigDecimal money;
            try {
                money = new BigDecimal(call.param("money").trim()).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException notAnAmount) {
                return fail(REFUSED, "请输入正确的金额");
            }
            if (money.signum() <= 0) return fail(REFUSED, "请输入正确的金额");
            if (call.param("account").trim().isEmpty() || call.param("truename").trim().isEmpty()) {
                return fail(REFUSED, "请填写支付宝账号和真实姓名");
            }
            if (money.compareTo(store.balance(user)) > 0) return fail(REFUSED, "可提现余额不足");
            String account = call.param("account").trim();
            store.changeBalance(user, money.negate(), "提现", "提现到支付宝 " + account);
            JsonObject record = new JsonObject();
            record.addProperty("balanceType", "提现到支付宝 " + account);
            record.addProperty("amount", "-" + money.toPlainString());
            record.addProperty("remark", "审核中");
            record.addProperty("createTime", LocalDateTime.now().format(TIME));
            user.withdrawRecords.add(0, record);
            return done("提现申请已提交");
        });
        backend.route("POST", "/app.php?c=User&a=balanceMsg", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", store.balance(user).toPlainString());
            data.put("pay_methods", "alipay");
            return taoKeOk(data);
        });
        // binding the Alipay account: a code sent to the user's mobile, then account, name and code
        backend.route("POST", "/app.php?c=UserDrawApply&a=sendAlipayCode", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            store.sendSmsCode(user.mobile);
            Map<String, Object> answer = done("验证码已发送");
            answer.put("phone", user.mobile);
            return answer;
        });
        backend.route("POST", "/app.php?c=UserDrawApply&a=changeAlipay", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            if (call.param("alipay_account").trim().isEmpty() || call.param("truename").trim().isEmpty()) {
                return fail(REFUSED, "请填写完整信息");
            }
            if (!store.useSmsCode(user.mobile, call.param("code").trim())) return fail(REFUSED, "验证码错误");
            user.alipayId = call.param("alipay_account").trim();
            user.alipayRealName = call.param("truename").trim();
            return done("绑定成功");
        });

        // the team: direct fans (t1, those who signed up with the user's invite code), their fans
        // (t2), and the direct fans who joined today / yesterday; search matches mobile or nickname
        backend.route("POST", "/app.php?c=User&a=getTeamMsg_new", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            List<Store.User> fans = store.fansOf(user);
            List<Store.User> second = new ArrayList<>();
            for (Store.User fan : fans) second.addAll(store.fansOf(fan));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fans_num", String.valueOf(fans.size() + second.size()));
            data.put("team1_num", String.valueOf(fans.size()));
            data.put("team2_num", String.valueOf(second.size()));
            data.put("fans_num_today", String.valueOf(joinedOn(fans, LocalDate.now()).size()));
            data.put("fans_num_yesterday", String.valueOf(joinedOn(fans, LocalDate.now().minusDays(1)).size()));
            Store.User referrer = null;
            for (Store.User other : store.usersByMobile.values()) {
                if (!user.inviter.isEmpty() && other.inviteCode.equalsIgnoreCase(user.inviter)) referrer = other;
            }
            data.put("is_referrer", referrer == null ? "N" : "Y");
            if (referrer != null) {
                data.put("referrer_nickname", referrer.nickName);
                data.put("referrer_phone", referrer.mobile);
                data.put("referrer_avatar", referrer.avatar);
            }
            return taoKeOk(data);
        });
        backend.route("POST", "/app.php?c=User&a=getTeamList_new", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            String type = call.param("type").isEmpty() ? "t1" : call.param("type");
            List<Store.User> fans = store.fansOf(user);
            List<Store.User> chosen = new ArrayList<>();
            if ("t2".equals(type)) {
                for (Store.User fan : fans) chosen.addAll(store.fansOf(fan));
            } else if ("today".equals(type) || "yesterday".equals(type)) {
                chosen.addAll(joinedOn(fans, "today".equals(type) ? LocalDate.now() : LocalDate.now().minusDays(1)));
            } else {
                chosen.addAll(fans);
            }
            String search = call.param("search").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User fan : chosen) {
                if (!search.isEmpty() && !fan.mobile.contains(search) && !fan.nickName.contains(search)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", String.valueOf(fan.id));
                row.addProperty("name", fan.nickName);
                row.addProperty("phone", fan.mobile);
                row.addProperty("avatar", fan.avatar);
                row.addProperty("register_time", fan.createTime.format(TIME));
                row.addProperty("referrer_num", String.valueOf(store.fansOf(fan).size()));
                row.addProperty("order_num", String.valueOf(store.ordersOf(fan).size()));
                rebates(store, fan).forEach(row::addProperty);
                rows.add(row);
            }
            String key = "t2".equals(type) ? "teamlist2" : "today".equals(type) ? "team_list_today"
                    : "yesterday".equals(type) ? "team_list_yesterday" : "teamlist1";
            Map<String, Object> data = new LinkedHashMap<>();
            for (String list : new String[]{"teamlist1", "teamlist2", "team_list_today", "team_list_yesterday"}) {
                data.put(list, list.equals(key)
                        ? Store.page(rows, number(call.param("p"), 1), number(call.param("per"), 10)) : new JsonArray());
            }
            return taoKeOk(data);
        });
        // the team's size and its orders and rebates: all, this and last month, today, yesterday
        backend.route("POST", "/app.php?c=User&a=getTeamStatistics", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            List<Store.User> fans = store.fansOf(user);
            String[] periods = {"all", "month", "lastmonth", "today", "yesterday"};
            Map<String, Integer> orders = new LinkedHashMap<>();
            Map<String, BigDecimal> money = new LinkedHashMap<>();
            for (String period : periods) {
                orders.put(period, 0);
                money.put(period, BigDecimal.ZERO.setScale(2));
            }
            LocalDate today = LocalDate.now();
            for (Store.User fan : fans) {
                for (JsonObject order : store.ordersOf(fan)) {
                    if ("invalid".equals(order.get("orderStatus").getAsString())) continue;
                    LocalDate paid = LocalDateTime.parse(order.get("paidTime").getAsString(), TIME).toLocalDate();
                    BigDecimal rebate = new BigDecimal(order.get("rebate").getAsString());
                    for (String period : periods) {
                        boolean in = "all".equals(period)
                                || "month".equals(period) && paid.withDayOfMonth(1).equals(today.withDayOfMonth(1))
                                || "lastmonth".equals(period) && paid.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1))
                                || "today".equals(period) && paid.equals(today)
                                || "yesterday".equals(period) && paid.equals(today.minusDays(1));
                        if (!in) continue;
                        orders.put(period, orders.get(period) + 1);
                        money.put(period, money.get(period).add(rebate));
                    }
                }
            }
            Map<String, Object> orderNum = new LinkedHashMap<>();
            Map<String, Object> amounts = new LinkedHashMap<>();
            for (String period : periods) {
                orderNum.put("all".equals(period) ? "allnum" : period, String.valueOf(orders.get(period)));
                amounts.put(period, money.get(period).toPlainString());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("team_num", String.valueOf(fans.size()));
            data.put("today_num", String.valueOf(joinedOn(fans, today).size()));
            data.put("yesterday_num", String.valueOf(joinedOn(fans, today.minusDays(1)).size()));
            data.put("order_num", orderNum);
            data.put("money", amounts);
            return taoKeOk(data);
        });

        // the marketing page's pictures (seed.json "marketing"), and the membership levels (seed.json
        // "userGroups")
        backend.route("POST", "/app.php?c=Marketing&a=getBkList", call -> taoKeOk(store.seed.get("marketing")));
        backend.route("POST", "/app.php?c=UserGroup&a=getGroupList", call -> {
            if (user(store, call) == null) return fail(REFUSED, NOT_LOGGED_IN);
            return taoKeOk(Collections.singletonMap("list", store.seed.get("userGroups")));
        });

        // the member page's figures: rebates of the user's valid orders (all, today, this month, last
        // month, last month's settled), the balance, and the doughnuts as points and experience
        backend.route("POST", "/app.php?c=UserBalanceRecord&a=statistics2", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("exp", store.mine(user).points);
            data.put("point", String.valueOf(store.mine(user).points));
            data.putAll(rebates(store, user));
            data.put("balance", store.balance(user).toPlainString());
            return taoKeOk(data);
        });

        // the Mine page's WeChat binding (the openid stands for the account, as in the Sugar bindWxInfo),
        // experience (the doughnuts; the next level's from seed.json "userGroups"), and the one-off
        // lucky pack (seed.json "luckPack" yuan to the balance)
        backend.route("POST", "/app.php?c=User&a=whetherBindingWx", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            return taoKeOk(Collections.singletonMap("is_binding", user.unionid.isEmpty() ? "N" : "Y"));
        });
        backend.route("POST", "/app.php?c=User&a=bindingWx", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            String openid = call.param("openid");
            if (openid.isEmpty()) return fail(REFUSED, "微信授权失败");
            Store.User bound = store.usersByUnionid.get(openid);
            if (bound != null && bound != user) return fail(REFUSED, "该微信已绑定其他账号");
            store.usersByUnionid.remove(user.unionid);
            user.unionid = openid;
            store.usersByUnionid.put(openid, user);
            return done("绑定成功");
        });
        backend.route("POST", "/app.php?c=User&a=expMsg", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            int exp = store.mine(user).points;
            String next = "";
            for (JsonElement group : store.seed.getAsJsonArray("userGroups")) {
                int needed = group.getAsJsonObject().get("exp").getAsInt();
                if (needed > exp) {
                    next = String.valueOf(needed);
                    break;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_exp", String.valueOf(exp));
            data.put("upgrade_exp", next);
            return taoKeOk(data);
        });
        backend.route("POST", "/app.php?c=UserBalanceRecord&a=receiveBonus", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            if (store.mine(user).luckPackTaken) return fail(REFUSED, "红包已领取过了");
            store.mine(user).luckPackTaken = true;
            BigDecimal money = new BigDecimal(store.seed.get("luckPack").getAsString());
            store.changeBalance(user, money, "红包", "新年红包");
            Map<String, Object> answer = done("领取成功");
            answer.put("money", money.toPlainString());
            return answer;
        });

        // as FxBean: the commissions of the user's Taobao orders (type 1), or the user's withdrawals (type 2)
        backend.route("POST", "/app.php?c=UserBalanceRecord&a=getCommissionList", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            if ("2".equals(call.param("type"))) return taoKeOk(Collections.singletonMap("list",
                    Store.page(withdrawals(user), number(call.param("p"), 1), number(call.param("per"), 10))));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject order : store.mine(user).orders) {
                String status = order.get("tk_status").getAsString();
                JsonObject fx = new JsonObject();
                fx.addProperty("id", order.get("trade_id").getAsString());
                fx.addProperty("order_num", order.get("trade_id").getAsString());
                fx.addProperty("title", order.get("item_title").getAsString());
                fx.addProperty("img", order.get("goods_img").getAsString());
                fx.addProperty("order_price", order.get("alipay_total_price").getAsString());
                fx.addProperty("profit_price", order.get("commission").getAsString());
                // FxAdapter reads the rate in thousandths; the Taobao order's is a percent
                fx.addProperty("rate", new BigDecimal(order.get("commission_rate").getAsString())
                        .scaleByPowerOfTen(1).stripTrailingZeros().toPlainString());
                fx.addProperty("add_time", order.get("create_time").getAsString());
                fx.addProperty("buyer", user.nickName);
                fx.addProperty("user_id", String.valueOf(user.id));
                fx.addProperty("status", status);
                fx.addProperty("status_zh", "3".equals(status) ? "已结算" : "13".equals(status) ? "已失效" : "已付款");
                chosen.add(fx);
            }
            return taoKeOk(Collections.singletonMap("list",
                    Store.page(chosen, number(call.param("p"), 1), number(call.param("per"), 10))));
        });
        // the express number of a returned order, with the phone to reach the user
        backend.route("POST", "/app.php?c=Order&a=fillInRefundExpressNum", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            if (call.param("order_id").isEmpty()) return fail(REFUSED, "订单不存在");
            if (call.param("express_number").trim().isEmpty()) return fail(REFUSED, "请填写快递单号");
            if (!call.param("phone").matches("1\\d{10}")) return fail(REFUSED, "手机号格式不正确");
            store.mine(user).refundExpress.put(call.param("order_id"), call.param("express_number").trim());
            return done("提交成功");
        });

        // membership recharge: the fees (seed.json "vipFees"), and the pay form of the one picked,
        // handed to the payment SDK
        backend.route("POST", "/app.php?c=UserGroup&a=getFee", call -> {
            if (user(store, call) == null) return fail(REFUSED, NOT_LOGGED_IN);
            return taoKeOk(Collections.singletonMap("list", store.seed.get("vipFees")));
        });
        backend.route("POST", "/app.php?c=Order&a=getPayForm", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
            for (JsonElement fee : store.seed.getAsJsonArray("vipFees")) {
                JsonObject chosen = fee.getAsJsonObject();
                if (!chosen.get("id").getAsString().equals(call.param("order_id"))) continue;
                String tradeNo = "R" + user.id + "-" + (store.mine(user).recharges.size() + 1);
                store.mine(user).recharges.add(tradeNo);
                Map<String, Object> form = new LinkedHashMap<>();
                form.put("give_point", "0");
                form.put("pay_parameters", "out_trade_no=" + tradeNo + "&total_amount=" + chosen.get("fee").getAsString()
                        + "&subject=" + chosen.get("title").getAsString() + "&pay_method=" + call.param("pay_method"));
                return taoKeOk(form);
            }
            return fail(REFUSED, "请选择充值金额");
        });
    }

    /** A TaoKe success that says so in its message. */
    static Map<String, Object> done(String msg) {
        return StandInBackend.envelope(StandInBackend.TAOKE_OK, msg, null);
    }

    /** The caller: the token field, else the token header. */
    static Store.User user(Store store, StandInBackend.Call call) {
        Store.User user = store.user(call.param("token"));
        return user != null ? user : store.user(call.token);
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException notANumber) {
            return otherwise;
        }
    }

    private static List<Store.User> joinedOn(List<Store.User> users, LocalDate day) {
        List<Store.User> joined = new ArrayList<>();
        for (Store.User user : users) {
            if (user.createTime.toLocalDate().equals(day)) joined.add(user);
        }
        return joined;
    }

    /** Days signed in a row up to and including this day. */
    private static int continuousDays(Store.Mine mine, LocalDate last) {
        int days = 0;
        while (mine.signDays.contains(last.minusDays(days))) days++;
        return days;
    }

    private static Map<String, Object> claim(Store store, StandInBackend.Call call, String tradeId) {
        Store.User user = user(store, call);
        if (user == null) return fail(REFUSED, NOT_LOGGED_IN);
        JsonObject order = store.openOrders().remove(tradeId.trim());
        if (order == null) return fail(REFUSED, "订单不存在或已被找回");
        store.mine(user).orders.add(0, order);
        return done("订单找回成功");
    }

    /**
     * A catalogue product of this platform ("tb" the taobao ones) in the form its TaoKe list
     * answers: a TaobaoGuestBean child for tb, a PDDBean for pdd, the id alone for jd and vip (their
     * goods are read from the platforms' own services); "id" is the id the app sends back.
     */
    private static JsonObject goods(Store store, String platform, String id) {
        if (id.isEmpty()) return null;
        if ("jd".equals(platform) || "vip".equals(platform)) {
            JsonObject goods = new JsonObject();
            goods.addProperty("id", id);
            return goods;
        }
        JsonObject product = store.product(id);
        String source = "tb".equals(platform) ? "taobao" : platform;
        if (product == null || !source.equals(product.get("source").getAsString())) return null;
        double pay = Double.parseDouble(product.get("payPrice").getAsString());
        double coupon = Double.parseDouble(product.get("couponAmount").getAsString());
        double rebate = Double.parseDouble(product.get("rebate").getAsString());
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        if ("tb".equals(platform)) {
            goods.addProperty("num_iid", id);
            goods.addProperty("title", product.get("title").getAsString());
            goods.addProperty("pict_url", product.get("img").getAsString());
            goods.addProperty("shop_title", product.get("shopName").getAsString());
            goods.addProperty("user_type", "0");
            goods.addProperty("zk_final_price", String.format("%.2f", pay + coupon));
            goods.addProperty("coupon_amount", product.get("couponAmount").getAsString());
            goods.addProperty("commission", product.get("rebate").getAsString());
            goods.addProperty("commission_rate", String.format("%.2f", rebate * 100 / pay));
            goods.addProperty("volume", "0");
        } else {
            goods.addProperty("goods_id", id);
            goods.addProperty("goods_sign", id);
            goods.addProperty("goods_name", product.get("title").getAsString());
            goods.addProperty("goods_thumbnail_url", product.get("img").getAsString());
            goods.addProperty("goods_image_url", product.get("img").getAsString());
            goods.addProperty("mall_name", product.get("shopName").getAsString());
            goods.addProperty("min_group_price", Math.round((pay + coupon) * 100));
            goods.addProperty("coupon_discount", Math.round(coupon * 100));
            goods.addProperty("has_coupon", coupon > 0);
            goods.addProperty("commission", (float) Math.round(rebate * 100)); // in fen, as the prices
        }
        return goods;
    }

    /** Page p (per a page) of the goods: {list} for tb and pdd, {goods_allid: "id,id"} for jd and vip. */
    private static Map<String, Object> goodsPage(List<JsonObject> goods, String platform, StandInBackend.Call call) {
        JsonArray page = Store.page(goods, number(call.param("p"), 1), number(call.param("per"), 10));
        Map<String, Object> data = new LinkedHashMap<>();
        if ("jd".equals(platform) || "vip".equals(platform)) {
            List<String> ids = new ArrayList<>();
            for (JsonElement item : page) ids.add(item.getAsJsonObject().get("id").getAsString());
            data.put("goods_allid", String.join(",", ids));
        } else {
            data.put("list", page);
        }
        return data;
    }

    /** A platform order's state as the order rows name it. */
    private static String statusName(JsonObject order) {
        String status = order.get("orderStatus").getAsString();
        return "invalid".equals(status) ? "已失效" : "settled".equals(status) || "arrived".equals(status) ? "已结算" : "已付款";
    }

    /** A PDD or JD order as FxBean, its rate (rebate to price) in thousandths as FxAdapter reads it. */
    private static JsonObject fxOrder(JsonObject order) {
        BigDecimal price = new BigDecimal(order.get("paidPrice").getAsString());
        BigDecimal rebate = new BigDecimal(order.get("rebate").getAsString());
        JsonObject fx = new JsonObject();
        fx.addProperty("id", order.get("orderId").getAsString());
        fx.addProperty("order_num", order.get("outOrderPid").getAsString());
        fx.addProperty("title", order.get("itemTitle").getAsString());
        fx.addProperty("img", order.get("itemImg").getAsString());
        fx.addProperty("order_price", price.toPlainString());
        fx.addProperty("profit_price", rebate.toPlainString());
        fx.addProperty("rate", rebate.multiply(BigDecimal.valueOf(1000)).divide(price, 1, RoundingMode.HALF_UP).toPlainString());
        fx.addProperty("add_time", order.get("paidTime").getAsString());
        fx.addProperty("status", order.get("orderStatus").getAsString());
        fx.addProperty("status_zh", statusName(order));
        return fx;
    }

    /** A VIP order as VipOrderBean (ordertime in epoch milliseconds, as VipOrderNewAdapter reads it). */
    private static JsonObject vipOrder(JsonObject order) {
        JsonObject vip = new JsonObject();
        vip.addProperty("id", order.get("orderId").getAsString());
        vip.addProperty("ordersn", order.get("outOrderPid").getAsString());
        vip.addProperty("goodsid", order.get("itemId").getAsString());
        vip.addProperty("goodsname", order.get("itemTitle").getAsString());
        vip.addProperty("goodsthumb", order.get("itemImg").getAsString());
        vip.addProperty("ordertime", String.valueOf(LocalDateTime.parse(order.get("paidTime").getAsString(), TIME)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        vip.addProperty("commission", order.get("rebate").getAsString());
        vip.addProperty("commissiontotalcost", order.get("paidPrice").getAsString());
        vip.addProperty("ordersubstatusname", statusName(order));
        return vip;
    }

    /** The user's withdrawals, newest first, as FxBean: the record's text, amount, state and time. */
    private static List<JsonObject> withdrawals(Store.User user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject withdrawal : user.withdrawRecords) {
            JsonObject fx = new JsonObject();
            String number = String.valueOf(user.withdrawRecords.size() - records.size());
            fx.addProperty("id", number);
            fx.addProperty("order_num", number);
            fx.addProperty("title", withdrawal.get("balanceType").getAsString());
            fx.addProperty("profit_price", withdrawal.get("amount").getAsString());
            fx.addProperty("status_zh", withdrawal.get("remark").getAsString());
            fx.addProperty("add_time", withdrawal.get("createTime").getAsString());
            records.add(fx);
        }
        return records;
    }

    /**
     * Rebates of the user's valid orders: all, today's, this month's, last month's and last month's
     * settled ones (the member page's figures, and a team row's).
     */
    private static Map<String, String> rebates(Store store, Store.User user) {
        BigDecimal all = BigDecimal.ZERO.setScale(2);
        BigDecimal today = all;
        BigDecimal month = all;
        BigDecimal last = all;
        BigDecimal lastSettled = all;
        LocalDate now = LocalDate.now();
        for (JsonObject order : store.ordersOf(user)) {
            String status = order.get("orderStatus").getAsString();
            if ("invalid".equals(status)) continue;
            BigDecimal rebate = new BigDecimal(order.get("rebate").getAsString());
            LocalDate paid = LocalDateTime.parse(order.get("paidTime").getAsString(), TIME).toLocalDate();
            all = all.add(rebate);
            if (paid.equals(now)) today = today.add(rebate);
            if (paid.withDayOfMonth(1).equals(now.withDayOfMonth(1))) month = month.add(rebate);
            if (paid.withDayOfMonth(1).equals(now.withDayOfMonth(1).minusMonths(1))) {
                last = last.add(rebate);
                if ("settled".equals(status) || "arrived".equals(status)) lastSettled = lastSettled.add(rebate);
            }
        }
        Map<String, String> amounts = new LinkedHashMap<>();
        amounts.put("amount", all.toPlainString());
        amounts.put("amount_today", today.toPlainString());
        amounts.put("amount_current", month.toPlainString());
        amounts.put("amount_last", last.toPlainString());
        amounts.put("amount_last_finish", lastSettled.toPlainString());
        return amounts;
    }
}
