/*
 * Typed response for upload credentials: data holds an OssStsToken with an int status code, an
 * access key pair, a security token, the expiration as raw text and an endpoint.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetOssStsTokenBean extends ResponseWithData<GetOssStsTokenBean.OssStsToken>
{
    public static class OssStsToken {
        public int StatusCode;
        public String AccessKeyId;
        public String AccessKeySecret;
        public String Expiration;
        public String SecurityToken;
        /** the upload endpoint these credentials are for */
        public String Endpoint;
    }
}
