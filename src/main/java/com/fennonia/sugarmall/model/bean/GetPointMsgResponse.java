/*
 * Typed response whose data holds point and point_value, both kept as Strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetPointMsgResponse extends ResponseWithData<GetPointMsgResponse.PointMsg>
{
    public static class PointMsg
    {
        public String point;
        public String point_value;
    }
}
