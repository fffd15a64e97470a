/*
 * Serializable greeting and nickname pair with plain accessors; no serialVersionUID is declared,
 * so changing its fields breaks reading older serialized copies.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

public class UPaiHeaderBean implements Serializable {
    private String greeting;
    private String nickname;

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGreeting() {
        return this.greeting;
    }

    public String getNickname() {
        return this.nickname;
    }
}
