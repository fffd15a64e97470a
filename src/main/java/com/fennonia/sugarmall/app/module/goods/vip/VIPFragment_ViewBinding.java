/*
 * Binds VIPFragment's layout to its fields and click handler. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it on the fragment. It then
 * attaches debounced listeners to three views, each of which forwards to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding. The fragment reaches this class through ButterKnife.bind in onCreateView.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.CircleImageView;

public class VIPFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. unbind nulls it, which is how a second unbind is detected.
     */
    private VIPFragment target;

    /**
     * These three views are kept only so unbind can remove their listeners, since the fragment has
     * no fields for them.
     */
    private View btnTxView;
    private View txtOpenView;
    private View imgFeedView;

    /**
     * view is the inflated root passed to ButterKnife.bind, and every lookup searches under it. A
     * missing id or a view of the wrong type throws here, so the layout must contain all of these
     * views.
     */
    @UiThread
    public VIPFragment_ViewBinding(final VIPFragment target, View view) {
        this.target = target;

        target.civHead = Utils.findRequiredViewAsType(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.txtHuiyuan = Utils.findRequiredViewAsType(view, R.id.txt_huiyuan, "field 'txtHuiyuan'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(view, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtJie = Utils.findRequiredViewAsType(view, R.id.txt_jie, "field 'txtJie'", TextView.class);
        target.txtYe = Utils.findRequiredViewAsType(view, R.id.txt_ye, "field 'txtYe'", TextView.class);
        target.txtMayMoney = Utils.findRequiredViewAsType(view, R.id.txt_may_money, "field 'txtMayMoney'", TextView.class);
        target.txtLastMay = Utils.findRequiredViewAsType(view, R.id.txt_last_may, "field 'txtLastMay'", TextView.class);
        target.txtTodayMoney = Utils.findRequiredViewAsType(view, R.id.txt_today_money, "field 'txtTodayMoney'", TextView.class);
        target.txtMonthMoney = Utils.findRequiredViewAsType(view, R.id.txt_month_money, "field 'txtMonthMoney'", TextView.class);
        target.txtGrade = Utils.findRequiredViewAsType(view, R.id.txt_grade, "field 'txtGrade'", TextView.class);
        target.btnCopy = Utils.findRequiredViewAsType(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
        target.txtNameGroupOne = Utils.findRequiredViewAsType(view, R.id.txt_name_group_one, "field 'txtNameGroupOne'", TextView.class);
        target.txtNameGroupTwo = Utils.findRequiredViewAsType(view, R.id.txt_name_group_two, "field 'txtNameGroupTwo'", TextView.class);
        target.txtNameGroupThree = Utils.findRequiredViewAsType(view, R.id.txt_name_group_three, "field 'txtNameGroupThree'", TextView.class);
        target.txtNameGroupFour = Utils.findRequiredViewAsType(view, R.id.txt_name_group_four, "field 'txtNameGroupFour'", TextView.class);
        target.txtexpGroupOne = Utils.findRequiredViewAsType(view, R.id.txt_exp_group_one, "field 'txtexpGroupOne'", TextView.class);
        target.txtexpGroupTwo = Utils.findRequiredViewAsType(view, R.id.txt_exp_group_two, "field 'txtexpGroupTwo'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtexpGroupThree = Utils.findRequiredViewAsType(view, R.id.txt_exp_group_three, "field 'txtexpGroupThree'", TextView.class);
        target.txtexpGroupFour = Utils.findRequiredViewAsType(view, R.id.txt_exp_group_four, "field 'txtexpGroupFour'", TextView.class);
        target.txtTip = Utils.findRequiredViewAsType(view, R.id.txt_tip, "field 'txtTip'", TextView.class);
        target.lift = Utils.findRequiredViewAsType(view, R.id.lift, "field 'lift'", ImageView.class);

        // All three click targets share one handler that switches on the clicked view's id, so
        // passing clickedView through is what selects the branch.
        View btnTx = Utils.findRequiredView(view, R.id.btn_tx, "method 'onViewClicked'");
        btnTxView = btnTx;
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a fast double tap starts only one activity.
        btnTx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View txtOpen = Utils.findRequiredView(view, R.id.txt_open, "method 'onViewClicked'");
        txtOpenView = txtOpen;
        txtOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View imgFeed = Utils.findRequiredView(view, R.id.img_feed, "method 'onViewClicked'");
        imgFeedView = imgFeed;
        imgFeed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPFragment target = this.target;
        // this.target is cleared before the fields, so a repeated call fails here instead of
        // running the nulling steps twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHead = null;
        target.tvUsername = null;
        target.txtHuiyuan = null;
        target.txtCode = null;
        target.txtJie = null;
        target.txtYe = null;
        target.txtMayMoney = null;
        target.txtLastMay = null;
        target.txtTodayMoney = null;
        target.txtMonthMoney = null;
        target.txtGrade = null;
        target.btnCopy = null;
        target.txtNameGroupOne = null;
        target.txtNameGroupTwo = null;
        target.txtNameGroupThree = null;
        target.txtNameGroupFour = null;
        target.txtexpGroupOne = null;
        target.txtexpGroupTwo = null;
        target.recyclerView = null;
        target.txtexpGroupThree = null;
        target.txtexpGroupFour = null;
        target.txtTip = null;
        target.lift = null;

        // Each listener captures the fragment, so removing them stops these views from keeping it
        // reachable after unbinding.
        btnTxView.setOnClickListener(null);
        btnTxView = null;
        txtOpenView.setOnClickListener(null);
        txtOpenView = null;
        imgFeedView.setOnClickListener(null);
        imgFeedView = null;
    }
}
