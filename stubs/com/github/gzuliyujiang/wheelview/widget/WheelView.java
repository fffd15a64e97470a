/*
 * Stand-in for AndroidPicker's wheelview (com.github.gzuliyujiang.wheelview, not served): a wheel
 * of items, built on the platform NumberPicker; each item shows as its toString().
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<Object> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        if (!data.isEmpty()) {
            String[] labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = formatItem(i);
            }
            setDisplayedValues(labels);
        }
        setWrapSelectorWheel(false);
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    /** The label of the item at position. */
    public String formatItem(int position) {
        return String.valueOf(data.get(position));
    }
}
