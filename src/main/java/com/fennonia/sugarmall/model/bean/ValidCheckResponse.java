/*
 * A ResponseWithData with a CheckData payload; only group_id is an int, so when unset it reads 0,
 * not null.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class ValidCheckResponse extends ResponseWithData<ValidCheckResponse.CheckData>{

    public static class CheckData{

        public String token;
        public String uid;
        public String phone;
        public String user_code;
        public int group_id;

    }
}
