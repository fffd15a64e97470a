/*
 * Connects QdActivity to its layout by finding txt_money into the activity's txtMoney field and
 * sending clicks on btn_ok to onViewClicked; unbind clears the field and the listener, and throws
 * if the binding was already cleared.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class QdActivity_ViewBinding implements Unbinder {
    private QdActivity target;

    /**
     * Only reference to btn_ok, which the activity does not store, so unbind needs it to remove
     * the click listener.
     */
    private View btnOkView;

    @UiThread
    public QdActivity_ViewBinding(QdActivity target) {
        // Lookups run against the window's decor view, so txt_money and btn_ok must be in the
        // activity's content when this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QdActivity_ViewBinding(final QdActivity target, View source) {
        this.target = target;

        View view;
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtMoney = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
