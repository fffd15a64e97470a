/*
 * Typed response whose data payload is a MsgBean; it declares nothing further.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMessagePushListResponse extends ResponseWithData<MsgBean>
{

}
