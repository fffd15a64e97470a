/*
 * Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang.wheelpicker, not served): a
 * date dialog for a birthday (up to today). OK reports year, 1-based month and day to the
 * OnDatePickedListener; cancel reports nothing.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.util.Calendar;

public class BirthdayPicker {
    private final Activity activity;
    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private OnDatePickedListener onDatePickedListener;

    public BirthdayPicker(Activity activity) {
        this.activity = activity;
    }

    /** month is 1-based. */
    public void setDefaultValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, pickedYear, pickedMonth, pickedDay) -> {
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(pickedYear, pickedMonth + 1, pickedDay);
            }
        }, year, month - 1, day);
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }
}
