/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): the app's hook into a custom
 * XML layout of the auth page, called once that layout is inflated.
 */
package com.umeng.umverify.view;

import android.content.Context;
import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View rootView);

    /** Keeps the inflated layout and hands it to onViewCreated (called by the auth page). */
    public void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }
}
