/*
 * Holds eight configuration strings (keys, ids, secrets and a template) as the nested data type of
 * a ResponseWithData subclass; all of them default to null.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class AccountConfig extends ResponseWithData<AccountConfig.Config> {

    public static class Config {
        public String ve_key;
        public String pdd_client_secret;
        public String tbk_auth_code;
        public String mob_template;
        public String tbk_adzone_id;
        public String pdd_client_id;
        public String tbk_appkey;
        public String tbk_appsecret;
    }


}
