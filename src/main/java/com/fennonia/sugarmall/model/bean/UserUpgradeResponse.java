/*
 * A ResponseWithData whose Result payload holds a single string field, AppParameters.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class UserUpgradeResponse extends ResponseWithData<UserUpgradeResponse.Result> {

    public static class Result {
        public String AppParameters;
    }
}
