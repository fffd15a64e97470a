/*
 * Typed response whose data payload is a SubListByParentBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTbSubListByParentResponse extends ResponseWithData<SubListByParentBean>
{

}
