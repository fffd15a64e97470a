/*
 * Typed response whose data payload is a UserInfoBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetUserInfoResponse extends ResponseWithData<UserInfoBean>
{

}
