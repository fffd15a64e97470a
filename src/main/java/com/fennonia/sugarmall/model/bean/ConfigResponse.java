/*
 * Response whose nested Config holds six settings. Each one is a public String that defaults to
 * null, so readers must null-check before use.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class ConfigResponse extends ResponseWithData<ConfigResponse.Config> {

    public static class Config {
        public String check_wechat;
        public String invite_code;
        /**
         * 快递key
         */
        public String kd_key;
        public String sms_type;
        public String seconds_verify;
        public String ty_link;


    }
}
