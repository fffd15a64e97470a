/*
 * Typed response whose data payload is a UserVipInfo; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetUserVipInfoResponse extends ResponseWithData<UserVipInfo>
{

}
