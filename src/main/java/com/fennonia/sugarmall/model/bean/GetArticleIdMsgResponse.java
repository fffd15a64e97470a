/*
 * Response whose Config maps twelve article slots, such as about_us and privacy, each to a String.
 * agreement_privacy and privacy are separate fields, so setting one does not fill the other.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetArticleIdMsgResponse extends ResponseWithData<GetArticleIdMsgResponse.Config> {


    public static class Config {
        public String novice_tutorial;
        public String common_problem;
        public String college;
        public String about_us;
        public String agreement;
        public String system_article;
        public String official_announcement;
        public String agreement_privacy;
        public String pull_new_activities;
        public String zero_buy;
        public String withdrawal_rules;
        public String privacy;
    }

}
