package com.fennonia.sugarmall.app.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Pickers that write their choice into a TextView. Usage: getInstence().from(activity).TimePicker(view).show().
 */
public class PickerSelectUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static PickerSelectUtils instance;

    private Activity activity;

    public static PickerSelectUtils getInstence() {
        if (instance == null) {
            instance = new PickerSelectUtils();
        }
        return instance;
    }

    public PickerSelectUtils from(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Date picker starting at the date shown in the view (today when it holds none); the picked
     * date is written back as "yyyy-MM-dd".
     */
    public DatePickerDialog TimePicker(TextView view) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(view.getText().toString()));
        } catch (ParseException ignored) {
        }
        return new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            view.setText(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
