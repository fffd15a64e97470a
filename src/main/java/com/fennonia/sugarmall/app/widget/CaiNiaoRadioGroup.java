package com.fennonia.sugarmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup for the bottom tab bar whose buttons may sit inside nested layouts (e.g. a raised
 * centre button). A plain RadioGroup only tracks its direct children; here a nested button that
 * gets checked is passed to check(), so the group stays single-choice and its listener fires.
 */
public class CaiNiaoRadioGroup extends RadioGroup {

    public CaiNiaoRadioGroup(Context context) {
        super(context);
    }

    public CaiNiaoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                trackNestedButtons((ViewGroup) child);
            }
        }
    }

    private void trackNestedButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        check(buttonView.getId());
                    }
                });
                if (button.isChecked()) {
                    check(button.getId());
                }
            } else if (child instanceof ViewGroup) {
                trackNestedButtons((ViewGroup) child);
            }
        }
    }
}
