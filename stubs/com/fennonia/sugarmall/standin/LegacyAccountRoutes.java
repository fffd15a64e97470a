/*
 * Part of the backend stand-in (see StandInBackend): the user and account actions of the old screens on
 * the store's one set of users: TaoKe (/app.php?c=…&a=…, success code 0, failure 1) login, register, SMS,
 * password, WeChat/QQ and Taobao/Pinduoduo bindings, inviter, bound mobile, user info, addresses, pushed
 * messages, FAQ, feedback; QuanWu's register and phone binding of a WeChat/QQ sign-in (success 200).
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.envelope;
import static com.fennonia.sugarmall.standin.StandInBackend.taoKeOk;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class LegacyAccountRoutes {
    static final int TAOKE_FAIL = 1;
    /** the profile fields of editUserMsg kept only for this API (nickname, avatar, birthday, sex are the user's own) */
    static final List<String> PROFILE = Arrays.asList("truename", "height", "weight", "weixin",
            "province", "city", "county", "detail_address", "signature");

    /** the fields of an address that addAddress and editAddress send */
    static final List<String> ADDRESS = Arrays.asList("province", "city", "county", "detail_address",
            "consignee", "contact_number", "is_default");

    /** mobPhoneLogin's answer for a mobile no user has */
    static final int UNREGISTERED = 109;
    /** checkRegisterMobPhone's answer for a one-key mobile no user has */
    static final int NO_USER = 105;
    static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    static Map<String, Object> fail(String msg) {
        return envelope(TAOKE_FAIL, msg, null);
    }

    /** The caller: the token field, else the token header the app's TaoKe interceptor adds. */
    static Store.User user(Store store, StandInBackend.Call call) {
        return store.user(call.param("token").isEmpty() ? call.token : call.param("token"));
    }

    /** null when the password (6 to 18 characters) and its repetition are fine, else why not */
    static String passwordError(String password, String again) {
        if (password.length() < 6 || password.length() > 18) return "请输入6-18位数字、字母或符号的密码";
        if (!password.equals(again)) return "抱歉两次输入密码不一致";
        return null;
    }

    /** The user signed in with this openid of WeChat ("wx": the unionid) or another platform ("qq"). */
    static Store.User oauthUser(Store store, String type, String openid) {
        if (openid.isEmpty()) return null;
        if ("wx".equals(type)) return store.usersByUnionid.get(openid);
        for (Store.User user : store.usersByMobile.values()) {
            if (openid.equals(user.profile.get(type + "_openid"))) return user;
        }
        return null;
    }

    /** The user's address of this id, else null. */
    static JsonObject address(Store.User user, String id) {
        for (JsonObject address : user.addresses) {
            if (address.get("id").getAsString().equals(id)) return address;
        }
        return null;
    }

    /** Writes the call's address fields into the address, unless one is empty (then false, nothing changed). */
    static boolean setAddress(JsonObject address, StandInBackend.Call call) {
        for (String field : ADDRESS) {
            if (call.param(field).isEmpty()) return false;
        }
        for (String field : ADDRESS) address.addProperty(field, call.param(field));
        return true;
    }

    static Map<String, String> binding(boolean bound) {
        return Collections.singletonMap("is_binding", bound ? "Y" : "N");
    }

    /** The user of this invite code, else of this mobile; null for neither. */
    static Store.User inviter(Store store, String inviteCode, String mobile) {
        for (Store.User user : store.usersByMobile.values()) {
            if (!inviteCode.isEmpty() && user.inviteCode.equalsIgnoreCase(inviteCode)) return user;
        }
        return mobile.isEmpty() ? null : store.usersByMobile.get(mobile);
    }

    static void register(StandInBackend backend) {
        Store store = backend.store;

        // mobile and password: login, the register steps (is the mobile free, SMS, check), register, new password
        backend.route("POST", "/app.php?c=UserAccount&a=login", call -> {
            Store.User user = store.passwordLogin(call.param("account"), call.param("pwd"));
            if (user == null) return fail("账号或密码错误");
            Map<String, Object> answer = taoKeOk(null);
            answer.put("token", user.token);
            answer.put("uid", String.valueOf(user.id));
            answer.put("group_id", String.valueOf(user.level));
            return answer;
        });
        // 109: no user has this mobile yet
        backend.route("POST", "/app.php?c=MobSms&a=mobPhoneLogin", call -> {
            if (!MOBILE.matcher(call.param("phone")).matches()) return fail("手机号码格式不正确");
            if (store.usersByMobile.containsKey(call.param("phone"))) return taoKeOk(null);
            return envelope(UNREGISTERED, "该手机号未注册", null);
        });
        backend.route("POST", "/app.php?c=SmsAliyun&a=Send", call -> {
            if (!MOBILE.matcher(call.param("phone")).matches()) return fail("手机号码格式不正确");
            store.sendSmsCode(call.param("phone"));
            return taoKeOk(null);
        });
        // the code stays valid for the register that follows; status: "1" new mobile, "2" a user's
        backend.route("POST", "/app.php?c=UserAccount&a=smsValidation", call -> {
            String code = store.smsCodes.get(call.param("phone"));
            if (code == null || !code.equals(call.param("code"))) return fail("验证码错误");
            boolean known = store.usersByMobile.containsKey(call.param("phone"));
            return taoKeOk(Collections.singletonMap("status", known ? "2" : "1"));
        });
        backend.route("POST", "/api/tuitui/app/register", call -> {
            String phone = call.param("phone");
            String error = passwordError(call.param("pwd1"), call.param("pwd2"));
            if (error != null) return StandInBackend.fail(BAD_REQUEST, error);
            if (store.usersByMobile.containsKey(phone)) return StandInBackend.fail(BAD_REQUEST, "该手机号码已被使用");
            Store.User inviter = inviter(store, call.param("auth_code"), call.param("referrer_phone"));
            if (inviter == null && !(call.param("auth_code") + call.param("referrer_phone")).isEmpty()) {
                return StandInBackend.fail(BAD_REQUEST, "邀请人不存在");
            }
            if (!store.useSmsCode(phone, call.param("code"))) return StandInBackend.fail(BAD_REQUEST, "验证码错误");
            Store.User user = store.signUp(phone, call.param("pwd1"));
            if (inviter != null) {
                user.inviter = inviter.inviteCode;
                store.pushMessage(inviter, 2, "新好友加入", user.nickName + "通过您的邀请注册了").addProperty("phone", phone);
            }
            Map<String, Object> answer = StandInBackend.ok(null);
            answer.put("msg", "注册成功");
            answer.put("uid", user.id);
            answer.put("token", user.token);
            answer.put("group_id", 1);
            return answer;
        });
        backend.route("POST", "/app.php?c=UserAccount&a=findPwdByPhone", call -> {
            Store.User user = store.usersByMobile.get(call.param("phone"));
            if (user == null) return fail("该手机号码暂未注册");
            String error = passwordError(call.param("pwd"), call.param("pwd"));
            if (error != null) return fail(error);
            if (!store.useSmsCode(call.param("phone"), call.param("code"))) return fail("验证码错误");
            user.password = call.param("pwd");
            store.pushMessage(user, 3, "密码已修改", "您的登录密码已通过短信验证修改");
            return envelope(StandInBackend.TAOKE_OK, "密码修改成功", null);
        });

        // WeChat / QQ sign-in: the user of this openid (WeChat's is the unionid the Sugar login keeps);
        // binding a phone to one (SMS code of that phone) signs up the phone when it has no user yet
        backend.route("POST", "/app.php?c=UserAccount&a=checkRegisterOauth", call -> {
            Store.User user = oauthUser(store, call.param("type"), call.param("openid"));
            if (user == null) return fail("该账号未绑定手机号");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", String.valueOf(user.id));
            data.put("token", user.token);
            return taoKeOk(data);
        });
        backend.route("POST", "/api/tuitui/app/loginOauth", call -> {
            String phone = call.param("phone");
            if (call.param("openid").isEmpty()) return StandInBackend.fail(BAD_REQUEST, "授权信息无效");
            if (!MOBILE.matcher(phone).matches()) return StandInBackend.fail(BAD_REQUEST, "手机号码格式不正确");
            if (!store.useSmsCode(phone, call.param("code"))) return StandInBackend.fail(BAD_REQUEST, "验证码错误");
            Store.User user = store.usersByMobile.get(phone);
            if (user == null) {
                user = store.signUp(phone, "");
                if (!call.param("nickname").isEmpty()) user.nickName = call.param("nickname");
            }
            if ("wx".equals(call.param("type"))) {
                store.usersByUnionid.remove(user.unionid);
                user.unionid = call.param("openid");
                store.usersByUnionid.put(user.unionid, user);
            } else {
                user.profile.put(call.param("type") + "_openid", call.param("openid"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", user.token);
            data.put("uid", String.valueOf(user.id));
            return StandInBackend.ok(data);
        });
        // the old one-key login: the carrier's token names the mobile (Store.carrierTokens); 105 when it has
        // no user yet, who then signs up (fast register below, or loginMobPhone2, which signs up without password)
        backend.route("POST", "/app.php?c=UserAccount&a=checkRegisterMobPhone", call -> {
            String mobile = store.carrierTokens.get(call.param("mobToken"));
            if (mobile == null) return fail("一键登录失败，请使用其他方式登录");
            Store.User user = store.usersByMobile.get(mobile);
            if (user == null) return envelope(NO_USER, "该手机号未注册", Collections.singletonMap("phone", mobile));
            store.carrierTokens.remove(call.param("mobToken"));
            Map<String, Object> answer = taoKeOk(null);
            answer.put("uid", String.valueOf(user.id));
            answer.put("group_id", String.valueOf(user.level));
            answer.put("token", user.token);
            return answer;
        });
        backend.route("POST", "/api/tuitui/app/loginMobPhone2", call -> {
            String mobile = store.carrierTokens.remove(call.param("mob_token"));
            if (mobile == null) return StandInBackend.fail(BAD_REQUEST, "一键登录失败，请使用其他方式登录");
            Store.User user = store.usersByMobile.get(mobile);
            if (user == null) user = store.signUp(mobile, "");
            Map<String, Object> answer = StandInBackend.ok(null);
            answer.put("uid", user.id);
            answer.put("group_id", user.level);
            answer.put("token", user.token);
            return answer;
        });
        // fast register of a mobile the one-key login found without a user: password and inviter
        backend.route("POST", "/app.php?c=UserAccount&a=loginMobPhone", call -> {
            String phone = call.param("phone");
            if (!MOBILE.matcher(phone).matches()) return fail("手机号码格式不正确");
            if (store.usersByMobile.containsKey(phone)) return fail("该手机号码已被使用");
            String error = passwordError(call.param("pwd1"), call.param("pwd2"));
            if (error != null) return fail(error);
            Store.User inviter = inviter(store, call.param("auth_code"), call.param("referrer_phone"));
            if (inviter == null && !call.param("auth_code").isEmpty()) return fail("邀请人不存在");
            Store.User user = store.signUp(phone, call.param("pwd1"));
            if (inviter != null) {
                user.inviter = inviter.inviteCode;
                store.pushMessage(inviter, 2, "新好友加入", user.nickName + "通过您的邀请注册了").addProperty("phone", phone);
            }
            Map<String, Object> answer = taoKeOk(null);
            answer.put("uid", String.valueOf(user.id));
            answer.put("token", user.token);
            return answer;
        });

        // settings: Taobao (the account's uid, then the channel's relation id, which makes the binding),
        // the inviter, Pinduoduo, and the change of the bound mobile (a code to the old one, one to the new)
        backend.route("POST", "/app.php?c=User&a=whetherBindingTaobao", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            return taoKeOk(binding(user.boundSources.contains("taobao")));
        });
        backend.route("POST", "/app.php?c=User&a=whetherBindingAuthCode", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            return taoKeOk(binding(!user.inviter.isEmpty()));
        });
        backend.route("POST", "/app.php?c=Pdd&a=whetherBindingPdd", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            return taoKeOk(binding(user.boundSources.contains("pdd")));
        });
        backend.route("POST", "/app.php?c=User&a=bindingTaobao", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (call.param("tb_uid").isEmpty()) return fail("淘宝授权失败");
            user.profile.put("tb_uid", call.param("tb_uid"));
            return taoKeOk(null);
        });
        backend.route("POST", "/app.php?c=User&a=unbindTaobao", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            user.profile.remove("tb_uid");
            return taoKeOk(null);
        });
        backend.route("POST", "/app.php?c=User&a=bindingTbRid", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (call.param("tb_rid").isEmpty()) return fail("渠道授权失败");
            user.profile.put("tb_rid", call.param("tb_rid"));
            user.boundSources.add("taobao");
            return taoKeOk(null);
        });
        backend.route("POST", "/app.php?c=User&a=unbindTbRid", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            user.profile.remove("tb_rid");
            user.boundSources.remove("taobao");
            return taoKeOk(null);
        });
        backend.route("POST", "/app.php?c=User&a=sendChangeBandPhone", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            return taoKeOk(Collections.singletonMap("phone", user.mobile));
        });
        backend.route("POST", "/app.php?c=User&a=changeBandingMobPhone", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            String phone = call.param("phone");
            if (!user.mobile.equals(call.param("old_phone"))) return fail("原手机号不正确");
            if (!MOBILE.matcher(phone).matches()) return fail("手机号码格式不正确");
            if (store.usersByMobile.containsKey(phone)) return fail("该手机号已被注册");
            if (!call.param("old_code").equals(store.smsCodes.get(user.mobile))
                    || !store.useSmsCode(phone, call.param("code"))) {
                return fail("验证码错误");
            }
            store.smsCodes.remove(user.mobile);
            store.usersByMobile.remove(user.mobile);
            user.mobile = phone;
            store.usersByMobile.put(phone, user);
            store.pushMessage(user, 3, "手机号已修改", "您绑定的手机号已改为" + phone);
            return envelope(StandInBackend.TAOKE_OK, "手机号修改成功", null);
        });

        // the inviter filled in afterwards: an invite code or the inviter's mobile, once, not oneself
        backend.route("POST", "/app.php?c=User&a=bingAuthCode", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (!user.inviter.isEmpty()) return fail("您已绑定邀请人");
            Store.User inviter = inviter(store, call.param("auth_code"), call.param("referrer_phone"));
            if (inviter == null) return fail("邀请人不存在");
            if (inviter == user) return fail("不能填写自己的邀请码");
            user.inviter = inviter.inviteCode;
            store.pushMessage(inviter, 2, "新好友加入", user.nickName + "填写了您的邀请码").addProperty("phone", user.mobile);
            return envelope(StandInBackend.TAOKE_OK, "绑定成功", null);
        });
        backend.route("POST", "/app.php?c=ConsigneeAddress&a=getAddressList", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            return taoKeOk(Collections.singletonMap("list", user.addresses));
        });
        backend.route("POST", "/app.php?c=ConsigneeAddress&a=addAddress", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            JsonObject address = new JsonObject();
            if (!setAddress(address, call)) return fail("请填写完整的收货地址");
            address.addProperty("id", String.valueOf(++store.addressSeq));
            user.addresses.add(address);
            return envelope(StandInBackend.TAOKE_OK, "添加成功", null);
        });
        backend.route("POST", "/app.php?c=ConsigneeAddress&a=editAddress", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            JsonObject address = address(user, call.param("address_id"));
            if (address == null) return fail("收货地址不存在");
            if (!setAddress(address, call)) return fail("请填写完整的收货地址");
            return envelope(StandInBackend.TAOKE_OK, "修改成功", null);
        });
        backend.route("POST", "/app.php?c=ConsigneeAddress&a=delAddress", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (!user.addresses.remove(address(user, call.param("address_id")))) return fail("收货地址不存在");
            return envelope(StandInBackend.TAOKE_OK, "删除成功", null);
        });
        // FAQ: the categories of seed.json with their articles
        backend.route("GET", "/app.php?c=Article&a=questions", call ->
                taoKeOk(Collections.singletonMap("list", store.seed.get("faq"))));

        backend.route("POST", "/app.php?c=User&a=getUserMsg", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("user_id", String.valueOf(user.id));
            detail.put("nickname", user.nickName);
            detail.put("avatar", user.avatar);
            detail.put("birthday", user.birthday);
            // the old API's sex: "1" man, "2" woman; Sugar's gender "m" / "f"
            detail.put("sex", user.gender.equals("m") ? "1" : user.gender.equals("f") ? "2" : "");
            for (String field : PROFILE) detail.put(field, user.profile.getOrDefault(field, ""));
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("group_id", String.valueOf(user.level));
            msg.put("group_name", "普通会员");
            msg.put("is_forever", "N");
            msg.put("phone", user.mobile);
            msg.put("alipay_account", user.alipayId);
            msg.put("auth_code", user.inviteCode);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_detail", detail);
            data.put("user_msg", msg);
            return taoKeOk(data);
        });
        // the user's share of a goods' commission in percent (seed commissionRate), which the rebate
        // rows multiply by; the stand-in's commission (tkrates) is the catalogue's rebate already
        backend.route("POST", "/app.php?c=User&a=getCommissionRate", call -> {
            if (user(store, call) == null) return fail("请先登录");
            return taoKeOk(Collections.singletonMap("commission_rate", store.seed.get("commissionRate").getAsInt()));
        });
        // a field the app leaves out stays as it was
        backend.route("POST", "/app.php?c=User&a=editUserMsg", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (call.params.containsKey("nickname")) {
                if (call.param("nickname").trim().isEmpty()) return fail("昵称不能为空");
                user.nickName = call.param("nickname");
            }
            if (call.params.containsKey("avatar")) user.avatar = call.param("avatar");
            if (call.params.containsKey("birthday")) user.birthday = call.param("birthday");
            if (call.params.containsKey("sex")) {
                user.gender = call.param("sex").equals("1") ? "m" : call.param("sex").equals("2") ? "f" : "";
            }
            for (String field : PROFILE) {
                if (call.params.containsKey(field)) user.profile.put(field, call.param(field));
            }
            return taoKeOk(null);
        });

        // feedback: cat_id is the kind the screen was opened for
        backend.route("POST", "/app.php?c=Message&a=online", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            if (call.param("content").trim().isEmpty()) return fail("请填写反馈内容");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", user.id);
            for (String field : new String[]{"cat_id", "linkman", "phone", "content"}) {
                feedback.addProperty(field, call.param(field));
            }
            store.feedback.add(feedback);
            return taoKeOk(null);
        });

        // pushed messages: per kind the newest one and the unread count; a page of one kind; reading
        backend.route("POST", "/app.php?c=MessagePush&a=messagePushIndex", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("type", type);
                kind.put("title", "");
                kind.put("create_time", "");
                int unread = 0;
                for (JsonObject message : user.pushMessages) {
                    if (message.get("type").getAsInt() != type) continue;
                    if (kind.get("title").equals("")) {
                        kind.put("title", message.get("title").getAsString());
                        kind.put("create_time", message.get("create_time").getAsString());
                    }
                    if ("N".equals(message.get("is_read").getAsString())) unread++;
                }
                kind.put("number", unread);
                kinds.add(kind);
            }
            return taoKeOk(kinds);
        });
        backend.route("POST", "/app.php?c=MessagePush&a=messagePushList", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject message : user.pushMessages) {
                if (message.get("type").getAsString().equals(call.param("type"))) chosen.add(message);
            }
            return taoKeOk(Collections.singletonMap("list", Store.page(chosen,
                    Integer.parseInt(call.param("p")), Integer.parseInt(call.param("per")))));
        });
        backend.route("POST", "/app.php?c=MessagePush&a=clickMessage", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            for (JsonObject message : user.pushMessages) {
                if (message.get("id").getAsString().equals(call.param("id"))) {
                    message.addProperty("is_read", "Y");
                    return taoKeOk(null);
                }
            }
            return fail("消息不存在");
        });
        backend.route("POST", "/app.php?c=MessagePush&a=readAllMessage", call -> {
            Store.User user = user(store, call);
            if (user == null) return fail("请先登录");
            for (JsonObject message : user.pushMessages) message.addProperty("is_read", "Y");
            return taoKeOk(null);
        });
    }
}
