/*
 * Typed response whose data payload is a PointRecordList; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetPointRecordAndroidResponse extends ResponseWithData<PointRecordList>
{

}
