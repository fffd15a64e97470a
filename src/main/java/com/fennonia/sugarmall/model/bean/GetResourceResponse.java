/*
 * Typed response whose data payload is a SuCaiBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetResourceResponse extends ResponseWithData<SuCaiBean>
{

}
