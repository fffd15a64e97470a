/*
 * Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang.wheelpicker, not served):
 * the date confirmed in a date picker (month is 1-based).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
