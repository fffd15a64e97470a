package com.fennonia.sugarmall.model.bean;

/**
 * EventBus event carrying a plain message, e.g. "shequ".
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
