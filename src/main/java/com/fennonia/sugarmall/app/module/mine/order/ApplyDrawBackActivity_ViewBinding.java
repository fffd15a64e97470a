/*
 * Wires the views of the ApplyDrawBackActivity layout into the activity's fields and sends clicks
 * on the left text view and the OK button to its onViewClicked. The one-argument constructor
 * searches from the window's decor view, and the two-argument constructor does the lookups. unbind
 * clears the fields and detaches both listeners, and a second call throws because target is
 * cleared on the first call.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class ApplyDrawBackActivity_ViewBinding implements Unbinder {
  private ApplyDrawBackActivity target;

  private View tvLeftView;

  private View btnOkView;

  @UiThread
  public ApplyDrawBackActivity_ViewBinding(ApplyDrawBackActivity target) {
    // Searching from the decor view lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDrawBackActivity_ViewBinding(final ApplyDrawBackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away with this description if the id is missing, so the field
    // is never left null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is kept so that unbind can remove the listener attached below.
    tvLeftView = view;
    // The debouncing listener stops a burst of quick taps from calling onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    // btn_ok has no field on the target, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDrawBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.txtOrderNum = null;
    target.etContent = null;
    target.gridView = null;

    // Removing the listeners drops the anonymous classes, which capture the target activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
