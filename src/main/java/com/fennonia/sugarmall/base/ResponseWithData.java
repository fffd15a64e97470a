package com.fennonia.sugarmall.base;

/**
 * Envelope whose payload sits under "data".
 */
public class ResponseWithData<T> extends BaseResponse {
    public T data;
}
