/*
 * Typed response for team statistics. Data holds member counts for the total, today and yesterday.
 * It also holds an OrderNum block and a Money block, each split into all-time, today, yesterday,
 * this month and last month.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTeamIncomeStatisticsResponse extends ResponseWithData<GetTeamIncomeStatisticsResponse.IncomeStatistics>
{
    public static class IncomeStatistics
    {
        public String team_num;
        public String today_num;
        public String yesterday_num;
        public OrderNum order_num;
        public Money money;
    }

//    {"allnum":0,"today":0,"yesterday":0,"month":0,"lastmonth":0
    public static class OrderNum {
        /**
         * The sample above shows numeric zeros, but every field here and in Money is a String, so
         * callers must parse a value before doing arithmetic on it.
         */
        public String allnum;
        public String today;
        public String yesterday;
        public String month;
        public String lastmonth;
    }

//    {"all":0,"today","yesterday","month","lastmonth"}
    public static class Money {
        public String all;
        public String today;
        public String yesterday;
        public String month;
        public String lastmonth;
    }
}
