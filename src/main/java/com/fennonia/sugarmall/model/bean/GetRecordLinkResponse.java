/*
 * Typed response whose data holds a single mobile_url string.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetRecordLinkResponse extends ResponseWithData<GetRecordLinkResponse.Link>
{
    public static class Link
    {
        public String mobile_url;
    }
}
