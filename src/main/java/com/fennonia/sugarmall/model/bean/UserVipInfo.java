/*
 * Account values; exp is an int that defaults to 0, and the rest are Strings that default to null.
 */
package com.fennonia.sugarmall.model.bean;

public class UserVipInfo {
    public int exp;
    public String amount_current;
    public String amount_last;
    public String amount_last_finish;
    public String point;
    public String amount_today;
    public String amount;
    public String balance;
}
