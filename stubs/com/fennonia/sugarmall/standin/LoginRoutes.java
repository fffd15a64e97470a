/*
 * Part of the backend stand-in (see StandInBackend): the Sugar API's login (/api/sms/..., and the
 * user's inviter, WeChat binding and logout), success code 200. A login answers the token and
 * which steps of the app's login gate the user has done (inputMobile, inputInviter); the codes the
 * gate reacts to are 401 (not logged in), 1004 (no mobile yet) and 1001 (no inviter yet).
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.BAD_REQUEST;
import static com.fennonia.sugarmall.standin.StandInBackend.UNAUTHORIZED;
import static com.fennonia.sugarmall.standin.StandInBackend.fail;
import static com.fennonia.sugarmall.standin.StandInBackend.ok;

import java.util.LinkedHashMap;
import java.util.Map;

class LoginRoutes {
    static final int NO_INVITER = 1001;
    static final int NO_MOBILE = 1004;

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("POST", "/api/sms/smsLogin", call -> {
            // a signed-in user without a mobile (WeChat login) completes it; anyone else logs in by it
            Store.User current = store.user(call.token);
            String mobile = call.param("mobile");
            if (current == null || !current.mobile.isEmpty()) {
                Store.User user = store.login(mobile, call.param("sms"));
                return user == null ? fail(BAD_REQUEST, "wrong sms code") : loggedIn(user);
            }
            Store.User owner = store.usersByMobile.get(mobile);
            if (owner != null && !owner.unionid.isEmpty()) return fail(BAD_REQUEST, "this mobile is bound to another WeChat");
            Store.User user = store.completeMobile(current, mobile, call.param("sms"));
            return user == null ? fail(BAD_REQUEST, "wrong sms code") : loggedIn(user);
        });
        backend.route("POST", "/api/sms/mobilePasswordLogin", call -> {
            Store.User user = store.passwordLogin(call.param("mobile"), call.param("password"));
            return user == null ? fail(BAD_REQUEST, "wrong mobile or password") : loggedIn(user);
        });
        backend.route("POST", "/api/sms/freeLogin", call -> {
            String mobile = store.carrierTokens.remove(call.param("token"));
            if (mobile == null) return fail(BAD_REQUEST, "one-key login failed, please log in by sms");
            Store.User user = store.usersByMobile.get(mobile);
            return loggedIn(user == null ? store.addUser(mobile) : user);
        });
        backend.route("POST", "/api/sms/wxLogin", call -> {
            if (call.param("code").isEmpty()) return fail(BAD_REQUEST, "no WeChat code");
            return loggedIn(store.wxLogin(call.param("code")));
        });
        backend.route("POST", "/api/user/inputInviter", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            if (user.mobile.isEmpty()) return fail(NO_MOBILE, "please complete your mobile");
            if (!user.inviter.isEmpty()) return fail(BAD_REQUEST, "the inviter is already set");
            Store.User inviter = store.byInviteCode(call.param("inviteCode"));
            if (inviter == null) return fail(BAD_REQUEST, "no user has this invite code");
            if (inviter == user) return fail(BAD_REQUEST, "you can't invite yourself");
            user.inviter = inviter.inviteCode;
            return ok(null);
        });
        backend.route("GET", "/api/user/checkInviter", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            return user.inviter.isEmpty() ? fail(NO_INVITER, "please enter your inviter's code") : ok(null);
        });
        backend.route("POST", "/api/user/bindWxInfo", call -> {
            Store.User user = store.user(call.token);
            if (user == null) return fail(UNAUTHORIZED, "please log in");
            String unionid = call.param("code"); // the code stands for the account: see Store.wxLogin
            if (unionid.isEmpty()) return fail(BAD_REQUEST, "no WeChat code");
            Store.User bound = store.usersByUnionid.get(unionid);
            if (bound != null && bound != user) return fail(BAD_REQUEST, "this WeChat is bound to another account");
            store.usersByUnionid.remove(user.unionid);
            user.unionid = unionid;
            store.usersByUnionid.put(unionid, user);
            return ok(null);
        });
        backend.route("GET", "/api/user/logout", call ->
                store.user(call.token) == null ? fail(UNAUTHORIZED, "please log in") : ok(null));
    }

    /** The token and the gate's steps done, as CheckSmdCodeResponse.CheckData has them. */
    private static Map<String, Object> loggedIn(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.token);
        data.put("inputMobile", !user.mobile.isEmpty());
        data.put("inputInviter", !user.inviter.isEmpty());
        return ok(data);
    }
}
