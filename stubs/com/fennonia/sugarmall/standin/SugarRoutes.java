/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API (/api/...), success code 200.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import java.util.LinkedHashMap;
import java.util.Map;

class SugarRoutes {

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("POST", "/api/sms/send", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) return fail(BAD_REQUEST, "invalid mobile");
            store.sendSmsCode(mobile);
            return ok(null);
        });
        backend.route("POST", "/api/sms/smsLogin", call -> {
            Store.User user = store.login(call.param("mobile"), call.param("sms"));
            if (user == null) return fail(BAD_REQUEST, "wrong sms code");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", user.token);
            data.put("inputMobile", true);
            data.put("inputInviter", !user.inviter.isEmpty());
            return ok(data);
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
            data.put("mobile", user.mobile);
            data.put("nickName", user.nickName);
            data.put("inviteCode", user.inviteCode);
            return ok(data);
        });
    }
}
