/*
 * Typed response for personal income figures. Besides the overall amount and balance strings, data
 * nests one block per period. Today and yesterday use Day. The seven-day and last-month blocks use
 * Week and Month, which extend Day: they keep its num, amount1 and amount2 and add an untyped
 * JSONObject breakdown. Every amount is held as a String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import org.json.JSONObject;

public class GetMineIncomeStatisticsResponse extends ResponseWithData<GetMineIncomeStatisticsResponse.IncomeStatistics>
{
    public static class IncomeStatistics
    {
        public String amount;
        public String amount_last_finish;
        public String amount_current;
        public Day today;
        public Day yesterday;
        public Week sevenday;
        public Month lastmonth;
        public String balance;
    }

    public static class Day {
        public String num;
        public String amount1;
        public String amount2;
    }

    public static class Week extends Day {
        public JSONObject seven_list;
    }

    public static class Month extends Day {
        public JSONObject lastmonth_list;
    }

}
