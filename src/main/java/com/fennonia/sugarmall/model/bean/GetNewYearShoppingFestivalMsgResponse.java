/*
 * Typed response whose data object carries a single tkl string.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetNewYearShoppingFestivalMsgResponse extends ResponseWithData<GetNewYearShoppingFestivalMsgResponse.Msg>
{
    public static class Msg {
        public String tkl;
    }
}
