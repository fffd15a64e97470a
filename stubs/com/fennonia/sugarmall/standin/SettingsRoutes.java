/*
 * Part of the backend stand-in (see StandInBackend): withdraw and settings of the Sugar API (balance,
 * Alipay binding, withdraw records, profile, change of mobile, closing the account, push token), the
 * object upload that the STS token call hands out (standing in for Aliyun OSS: its address is this
 * server's), and the QuanWu update check with the installer it points at.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class SettingsRoutes {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** every update the app reported finished: "version_code/os" */
    static final List<String> finishReports = new ArrayList<>();

    static void register(StandInBackend backend) {
        Store store = backend.store;

        // withdraw: what can be drawn and where to, the request, and its records
        backend.route("GET", "/api/withdraw/getApplyWithdrawInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", store.balance(user).toPlainString());
            data.put("alipayId", user.alipayId);
            data.put("alipayRealName", user.alipayRealName);
            data.put("mobile", user.mobile);
            return ok(data);
        });
        backend.route("POST", "/api/withdraw/applyWithdraw", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            long amount;
            try {
                amount = Long.parseLong(call.param("amount"));
            } catch (NumberFormatException e) {
                return fail(BAD_REQUEST, "invalid amount");
            }
            long minimum = cents(store.seed.get("withdrawMinimum").getAsString());
            if (user.alipayId.isEmpty()) return fail(BAD_REQUEST, "请先绑定支付宝");
            if (amount < minimum) return fail(BAD_REQUEST, "最低提现" + yuan(minimum) + "元");
            if (amount > cents(store.balance(user).toPlainString())) return fail(BAD_REQUEST, "可提现余额不足");
            store.changeBalance(user, BigDecimal.valueOf(-amount, 2), "提现", "提现到支付宝 " + user.alipayId);
            JsonObject record = new JsonObject();
            record.addProperty("balanceType", "提现到支付宝 " + user.alipayId);
            record.addProperty("amount", "-" + yuan(amount));
            record.addProperty("remark", "审核中");
            record.addProperty("createTime", LocalDateTime.now().format(TIME));
            user.withdrawRecords.add(0, record);
            return ok(null);
        });
        backend.route("GET", "/api/withdraw/records", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(Store.page(user.withdrawRecords, Integer.parseInt(call.param("page")), PAGE_SIZE));
        });
        backend.route("GET", "/api/user/ifCompleteAlipayId", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return ok(!user.alipayId.isEmpty());
        });
        backend.route("POST", "/api/user/bindAlipayInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (call.param("alipayId").isEmpty() || call.param("alipayRealName").isEmpty()) {
                return fail(BAD_REQUEST, "请填写支付宝账号和姓名");
            }
            if (!user.mobile.equals(call.param("mobile")) || !store.useSmsCode(user.mobile, call.param("sms"))) {
                return fail(BAD_REQUEST, "验证码错误");
            }
            user.alipayId = call.param("alipayId");
            user.alipayRealName = call.param("alipayRealName");
            return ok(null);
        });

        // the profile: only the fields sent change
        backend.route("PUT", "/api/user/completeInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (call.body.has("nickname") && call.param("nickname").trim().isEmpty()) {
                return fail(BAD_REQUEST, "昵称不能为空");
            }
            if (call.body.has("avatar")) user.avatar = call.param("avatar");
            if (call.body.has("nickname")) user.nickName = call.param("nickname");
            if (call.body.has("gender")) user.gender = call.param("gender");
            if (call.body.has("birthday")) user.birthday = call.param("birthday");
            return ok(null);
        });
        // a new mobile: the code sent to the present one and the code sent to the new one
        backend.route("POST", "/api/user/changeMobile", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile");
            if (store.usersByMobile.containsKey(mobile)) return fail(BAD_REQUEST, "该手机号已注册");
            if (!call.param("oldSms").equals(store.smsCodes.get(user.mobile))) return fail(BAD_REQUEST, "原手机号验证码错误");
            if (!store.useSmsCode(mobile, call.param("sms"))) return fail(BAD_REQUEST, "新手机号验证码错误");
            store.useSmsCode(user.mobile, call.param("oldSms"));
            store.usersByMobile.remove(user.mobile);
            user.mobile = mobile;
            store.usersByMobile.put(mobile, user);
            return ok(null);
        });
        backend.route("POST", "/api/user/close", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            store.remove(user);
            return ok(null);
        });
        backend.route("POST", "/api/userMessage/bindTpnsAccount", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (call.param("tpnsToken").isEmpty()) return fail(BAD_REQUEST, "no push token");
            user.tpnsToken = call.param("tpnsToken");
            return ok(null);
        });

        // upload credentials, and the uploads made with them ("PUT /bucket/key")
        backend.route("GET", "/api/resource/getStsToken", call -> {
            if (store.user(call.token) == null) return fail(UNAUTHORIZED, "please log in");
            return ok(stsToken(backend, false));
        });
        backend.route("POST", "/api/tuitui/app/getStsToken", call -> {
            if (store.user(call.param("tuitui_token")) == null && store.user(call.token) == null) {
                return fail(UNAUTHORIZED, "please log in");
            }
            return ok(stsToken(backend, true));
        });
        backend.routePrefix("PUT", "/", call -> {
            // Aliyun's header: "OSS <access key id>:<signature>", with the STS token beside it
            String authorization = call.headers.getFirst("Authorization");
            // Only the access key id before the colon and the security token are checked here, and
            // the signature after the colon is never verified, unlike Aliyun OSS, which recomputes
            // the signature from the request and refuses a mismatch with 403.
            String keyId = authorization == null || !authorization.startsWith("OSS ") ? ""
                    : authorization.substring(4, Math.max(4, authorization.indexOf(':')));
            String token = store.stsTokens.get(keyId);
            if (token == null || !token.equals(call.headers.getFirst("x-oss-security-token"))) {
                return fail(403, "AccessDenied");
            }
            store.objects.put(call.param("{path}"), call.raw);
            call.replyHeaders.put("Content-Type", "application/octet-stream");
            call.replyHeaders.put("ETag", "\"" + md5(call.raw).toUpperCase() + "\"");
            return new byte[0];
        });
        backend.route("POST", "/api/tuitui/app/updateUserDetail", call -> {
            Store.User user = store.user(call.param("tuitui_token"));
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            user.avatar = call.param("avatar");
            return ok(null);
        });

        // the update check of the QuanWu API and the installer it names, served from the store
        backend.route("GET", "/api/tuitui/app/getUpdateAppVersion", call -> {
            JsonObject version = store.seed.getAsJsonObject("appVersion").deepCopy();
            String apk = version.remove("apk").getAsString();
            byte[] bytes = store.objects.computeIfAbsent(apk, key ->
                    ("SugarMall " + version.get("version_code").getAsString()).getBytes(StandardCharsets.UTF_8));
            version.addProperty("apk_url", backend.url() + "/" + apk);
            version.addProperty("app_md5", md5(bytes));
            version.addProperty("file_size_kb", (bytes.length + 1023) / 1024);
            return ok(version);
        });
        backend.routePrefix("GET", "/download/", call -> {
            byte[] bytes = store.objects.get("download/" + call.param("{path}"));
            call.replyHeaders.put("Content-Type", "application/vnd.android.package-archive");
            return bytes == null ? fail(404, "no such file") : bytes;
        });
        backend.route("POST", "/api/tuitui/app/updateFinishReport", call -> {
            finishReports.add(call.param("version_code") + "/" + call.param("os"));
            return ok(null);
        });
    }

    /** New credentials for the upload endpoint, which is this server. */
    private static Map<String, Object> stsToken(StandInBackend backend, boolean quanWuNames) {
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String secret = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.store.stsTokens.put(keyId, token);
        String expiration = LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z";
        Map<String, Object> data = new LinkedHashMap<>();
        if (quanWuNames) {
            data.put("StatusCode", 200);
            data.put("AccessKeyId", keyId);
            data.put("AccessKeySecret", secret);
            data.put("SecurityToken", token);
            data.put("Expiration", expiration);
        } else {
            data.put("accessKeyId", keyId);
            data.put("accessKeySecret", secret);
            data.put("securityToken", token);
            data.put("expiration", expiration);
        }
        data.put(quanWuNames ? "Endpoint" : "endpoint", backend.uploadsUrl());
        return data;
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static long cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
