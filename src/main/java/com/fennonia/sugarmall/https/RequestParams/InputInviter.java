package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body with the inviter's invite code, fixed at construction.
 */
public class InputInviter {
    private String inviteCode;

    public InputInviter(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
