/*
 * Binds ResponseWithData's payload to Data, which pairs one User entry in uMsg with a list of
 * further User entries. Every User value, including rank and the money amounts, stays a string.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

/**
 * Desc   榜单实体
 */
public class RankingResponse extends ResponseWithData<RankingResponse.Data> {



    public static class Data {

        public User uMsg;
        public ArrayList<User> list;
        }

    public static class User {

        public String nickname;
        public String user_id;
        public String avatar;
        public String rank;
        public String num;
        public String all_money;
        public String balance;

    }
}
