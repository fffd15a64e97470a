/*
 * Adds a login token and ids to BaseResponse; the ids are int, so absent keys leave 0.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

public class OneKeyLoginBean extends BaseResponse{
    public String token;
    public int group_id;
    public int uid;
}
