/*
 * Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang.wheelpicker, not served): a
 * dialog with a title and a wheel of sexes (男 id "1", 女 id "2", optionally 保密 id "0"). OK
 * reports the chosen SexEntity to the OnOptionPickedListener; cancel reports nothing.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SexPicker {
    private final Activity activity;
    private final TextView titleView;
    private final OptionWheelLayout wheelLayout;
    private final List<SexEntity> options = new ArrayList<>();
    private boolean includeSecrecy = true;
    private Object defaultValue;
    private int bodyWidthDp;
    private OnOptionPickedListener onOptionPickedListener;

    public SexPicker(Activity activity) {
        this.activity = activity;
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        int padding = dp(12);
        titleView.setPadding(padding, padding, padding, padding);
        wheelLayout = new OptionWheelLayout(activity);
    }

    /** Width of the wheel in dp. */
    public void setBodyWidth(int bodyWidthDp) {
        this.bodyWidthDp = bodyWidthDp;
    }

    public void setIncludeSecrecy(boolean includeSecrecy) {
        this.includeSecrecy = includeSecrecy;
    }

    /** Preselects the option whose label (or id) equals value, or value itself when it is a SexEntity. */
    public void setDefaultValue(Object value) {
        defaultValue = value;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    public void show() {
        options.clear();
        if (includeSecrecy) {
            options.add(new SexEntity("0", "保密"));
        }
        options.add(new SexEntity("1", "男"));
        options.add(new SexEntity("2", "女"));
        WheelView wheelView = getWheelView();
        wheelView.setData(options);
        for (int i = 0; i < options.size(); i++) {
            SexEntity option = options.get(i);
            if (option.equals(defaultValue) || option.getName().equals(defaultValue) || option.getId().equals(defaultValue)) {
                wheelView.setValue(i);
            }
        }
        detach(wheelLayout);
        detach(titleView);
        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.addView(wheelLayout, new LinearLayout.LayoutParams(
                bodyWidthDp > 0 ? dp(bodyWidthDp) : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A platform alert dialog, with titleView as its custom title, stands in for the library's
        // own bottom dialog.
        new AlertDialog.Builder(activity)
                .setCustomTitle(titleView)
                .setView(body)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int position = wheelView.getValue();
                    if (onOptionPickedListener != null) {
                        onOptionPickedListener.onOptionPicked(position, options.get(position));
                    }
                })
                .show();
    }

    /** The title and wheel move into each new dialog. */
    private static void detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
