/*
 * Typed response whose data payload is a PDDKindBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetPDDTopCatListResponse extends ResponseWithData<PDDKindBean>
{

}
