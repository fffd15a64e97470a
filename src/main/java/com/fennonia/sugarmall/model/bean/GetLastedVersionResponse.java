/*
 * Response whose LastedVersion holds version_code as a String rather than a number.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetLastedVersionResponse extends ResponseWithData<GetLastedVersionResponse.LastedVersion> {
    public static class LastedVersion {
        public String version_code;
    }
}
