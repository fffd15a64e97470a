/*
 * Keeps the login identity (uid, group_id, token) plus optional display data; the six-argument
 * constructor delegates to the three-argument one and then fills the remaining three fields.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * The logged-in user kept by UserModel. The three-argument form leaves avatar, name and
 * is_forever null.
 */
public class UserBean {
    private String uid;
    private String group_id;
    private String token;
    private String avatar;
    private String name;
    private String is_forever;

    public UserBean(String uid, String group_id, String token) {
        this.uid = uid;
        this.group_id = group_id;
        this.token = token;
    }

    /**
     * Chaining through this(...) keeps the three shared fields set in one place.
     */
    public UserBean(String uid, String group_id, String token, String avatar, String name, String is_forever) {
        this(uid, group_id, token);
        this.avatar = avatar;
        this.name = name;
        this.is_forever = is_forever;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
