/*
 * Response type whose payload, OssStsToken, holds an access key id, a key secret, a security
 * token, an expiration and an endpoint.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;

public class StsTokenResponse extends ResponseWithData<StsTokenResponse.OssStsToken> {

    public static class OssStsToken{
        public String accessKeySecret;
        public String securityToken;
        /**
         * The expiration is kept as a raw string, and nothing here parses it.
         */
        public String expiration;
        public String accessKeyId;
        /** the upload endpoint these credentials are for */
        public String endpoint;
    }
}
