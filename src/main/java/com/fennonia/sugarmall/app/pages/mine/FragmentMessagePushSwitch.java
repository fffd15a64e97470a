/*
 * Displays and stores one on/off preference under the key "smart_push_is_open". onCreateView binds
 * the switch and sets it from the stored value, which defaults to off when nothing has been saved.
 * Each click on the switch saves its new checked state, so the stored value follows the switch.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.utils.SPUtils;

public class FragmentMessagePushSwitch extends BaseLazyFragment {

    @BindView(R.id.messagePushSwitch)
    SwitchCompat messagePushSwitch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_push_switch, container, false);
        ButterKnife.bind(this,rootView);
        // Returns false when the key has never been saved.
        boolean isOpen=SPUtils.get("smart_push_is_open",false);

        if(isOpen) {
            messagePushSwitch.setChecked(true);
        }else {
            messagePushSwitch.setChecked(false);
        }
        return rootView;
    }
    @OnClick(R.id.messagePushSwitch)
    public void click(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.messagePushSwitch:
                // A switch toggles before its click listener runs, so isChecked already gives the
                // new state here.
                if (messagePushSwitch.isChecked()) {
                    SPUtils.save("smart_push_is_open", true);
                }else {
                    SPUtils.save("smart_push_is_open", false);
                }
        }
    }

    @Override
    protected void lazyload() {

    }

}
