/*
 * Response whose Result holds three award settings as Strings, plus continuous_point, an ArrayList
 * of Strings that defaults to null.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class BonusResponse extends ResponseWithData<BonusResponse.Result> {

    public static class Result {
        public String sign_award_type;
        public String sign_award_model;
        public String sign_award_fixed_num;
        public ArrayList<String> continuous_point;
    }
}
