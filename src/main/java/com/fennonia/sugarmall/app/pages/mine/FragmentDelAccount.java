/*
 * Shows the account deletion screen, where tapping the delAccount view opens a DialogDelAccount
 * through the activity's fragment manager. ButterKnife.bind in onCreateView wires the click, and
 * lazyload does nothing.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogDelAccount;

public class FragmentDelAccount extends BaseLazyFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_del_account, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @OnClick(R.id.delAccount)
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.delAccount:
                // The dialog is shown on the activity's fragment manager with an empty tag, so it
                // is attached to the activity rather than to this fragment.
                new DialogDelAccount().show(getActivity().getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    protected void lazyload() {

    }

}
