/*
 * Current and upgrade experience values, kept as text needing parsing.
 */
package com.fennonia.sugarmall.model.bean;

public class UserExpInfo {
    public String user_exp;
    public String upgrade_exp;
}
