package com.fennonia.sugarmall.base;

/**
 * Envelope of every backend answer: a status code and its message.
 */
public class BaseResponse {
    public int code;
    public String msg;

    /**
     * TaoKe answers report success with code 0.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
