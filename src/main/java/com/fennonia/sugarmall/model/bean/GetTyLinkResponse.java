/*
 * Typed response whose data holds a single ty_link string.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTyLinkResponse extends ResponseWithData<GetTyLinkResponse.Link>
{
    public static class Link
    {
        public String ty_link;
    }
}
