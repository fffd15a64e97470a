/*
 * Adds uid, token and group_id as top-level fields alongside those BaseResponse declares.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * Desc  注册实体  直接继承BaseResponse 没有data字段
 */

public class RegisterBean extends BaseResponse {
    public int uid;
    public String token;
    public int group_id;
}
