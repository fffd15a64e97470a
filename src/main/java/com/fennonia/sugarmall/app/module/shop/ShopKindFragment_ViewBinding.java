/*
 * Connects a ShopKindFragment to the views of its inflated layout, and later disconnects it. The
 * constructor finds each required view in the given root and stores it in a field of the fragment.
 * For six of those views it also attaches a click listener that forwards to the fragment's single
 * onViewClicked handler. Each clickable view is kept in a field of this object so that unbind can
 * detach its listener. unbind may run only once, and afterwards the fragment's view fields are
 * null again.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;

public class ShopKindFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private ShopKindFragment target;

    /**
     * These views are kept only so unbind can remove their listeners. recyclerView and
     * refreshLayout get no listener, so they have no entry here.
     */
    private View view7f080609;
    private View view7f08040e;
    private View view7f080982;
    private View view7f08098b;
    private View view7f0807e1;
    private View view7f080991;

    @UiThread
    public ShopKindFragment_ViewBinding(ShopKindFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from the layout or
        // the view is not of the requested type. A layout change therefore shows up at bind time
        // rather than as a later null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The description names both the field and the handler because this view serves as both.
        View view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view7f080609 = view;
        // The debouncing listener drops a click that follows another too closely. It passes the
        // clicked view on, so the one handler can tell the six views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
        target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
        view7f08040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
        target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
        view7f080982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
        target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
        view7f08098b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tuiguang_st, "field 'tuiguangSt' and method 'onViewClicked'");
        target.tuiguangSt = Utils.castView(view, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
        view7f0807e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", DrawableCenterTextView.class);
        view7f080991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the fragment is still reachable
        // for the cleanup below.
        ShopKindFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields stops the fragment from holding the old views once they are gone.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightIcon = null;
        target.jiageSt = null;
        target.xiaoliangSt = null;
        target.yongjinSt = null;
        target.tuiguangSt = null;
        target.zonghe = null;

        // Each anonymous listener holds the fragment, so it is removed as well; otherwise the view
        // would keep the fragment reachable.
        view7f080609.setOnClickListener(null);
        view7f080609 = null;
        view7f08040e.setOnClickListener(null);
        view7f08040e = null;
        view7f080982.setOnClickListener(null);
        view7f080982 = null;
        view7f08098b.setOnClickListener(null);
        view7f08098b = null;
        view7f0807e1.setOnClickListener(null);
        view7f0807e1 = null;
        view7f080991.setOnClickListener(null);
        view7f080991 = null;
    }
}
