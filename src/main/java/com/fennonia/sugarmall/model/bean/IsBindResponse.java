/*
 * Not a ResponseWithData subclass: a plain holder of uid and token strings on the object itself.
 */
package com.fennonia.sugarmall.model.bean;

public class IsBindResponse {

    public String uid;
    public String token;
}
