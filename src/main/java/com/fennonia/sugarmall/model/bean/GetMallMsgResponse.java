/*
 * Typed response for a store's display info, nested one level deep: data holds storeMsg, which
 * carries logo, banner and intro strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMallMsgResponse extends ResponseWithData<GetMallMsgResponse.GetMallMsgData>
{
    public static class GetMallMsgData
    {
        public MallMsg storeMsg;
    }

    public static class MallMsg {
        public String logo;
        public String banner;
        public String intro;
    }
}
