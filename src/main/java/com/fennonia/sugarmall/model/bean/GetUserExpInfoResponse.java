/*
 * Typed response whose data payload is a UserExpInfo; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetUserExpInfoResponse extends ResponseWithData<UserExpInfo>
{

}
