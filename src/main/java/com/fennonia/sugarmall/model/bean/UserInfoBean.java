package com.fennonia.sugarmall.model.bean;

/**
 * Old user info: profile details in user_detail, account data in user_msg. All values are
 * Strings; sex "2" is female.
 */
public class UserInfoBean {
    public UserDetail user_detail;
    public UserMsg user_msg;

    public static class UserDetail {
        public String user_id;
        public String avatar;
        public String nickname;
        public String truename;
        public String sex;
        public String birthday;
        public String height;
        public String weight;
        public String weixin;
        public String signature;
        public String province;
        public String city;
        public String county;
        public String detail_address;
    }

    public static class UserMsg {
        public String group_id;
        public String group_name;
        public String is_forever;
        public String phone;
        public String alipay_account;
        public String auth_code;
    }
}
