/*
 * Binds ResponseWithData's payload to Pwd, which holds three strings: tbk_pwd, ios_tbk_pwd and
 * global_tbk_pwd.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 * Desc  淘口令实体
 */
public class TaoKouLingBean extends ResponseWithData<TaoKouLingBean.Pwd> {

    public static class Pwd {

        public String tbk_pwd;
        public String ios_tbk_pwd;
        public String global_tbk_pwd;
    }
}
