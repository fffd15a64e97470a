/*
 * Typed response whose data payload is a SetBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetModuleTopResponse extends ResponseWithData<SetBean>
{

}
