/*
 * Part of the backend stand-in (see StandInBackend): its in-memory data.
 */
package com.fennonia.sugarmall.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = "user" + mobile.substring(mobile.length() - 4);
            this.inviteCode = String.format("S%05d", id);
        }
    }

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
}
