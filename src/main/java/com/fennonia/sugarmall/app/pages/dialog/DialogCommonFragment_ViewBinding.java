/*
 * Connects DialogCommonFragment's annotated fields and its onViewClick handler to the views of an
 * inflated layout. The constructor finds each id, casts it to the field's declared type, and gives
 * the two buttons and the close icon a debouncing listener that forwards to onViewClick. It keeps
 * those three views so that unbind can remove their listeners, and unbind nulls every field it set
 * on the target.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class DialogCommonFragment_ViewBinding implements Unbinder {
  private DialogCommonFragment target;

  private View dialogCommonBtn1View;

  private View dialogCommonBtn2View;

  private View dialogCommonCloseView;

  /**
   * Utils.findRequiredView and castView throw IllegalStateException, using the description string,
   * when an id is missing or has the wrong view type. A layout edit that drops or retypes one of
   * these ids therefore fails at bind time.
   */
  @UiThread
  public DialogCommonFragment_ViewBinding(final DialogCommonFragment target, View source) {
    this.target = target;

    View view;
    target.dialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.dialogCommonTitle, "field 'dialogCommonTitle'", TextView.class);
    target.dialogCommonContent = Utils.findRequiredViewAsType(source, R.id.dialogCommonContent, "field 'dialogCommonContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogCommonBtn1, "field 'dialogCommonBtn1' and method 'onViewClick'");
    target.dialogCommonBtn1 = Utils.castView(view, R.id.dialogCommonBtn1, "field 'dialogCommonBtn1'", TextView.class);
    dialogCommonBtn1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // been posted back, so a rapid double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogCommonBtn2, "field 'dialogCommonBtn2' and method 'onViewClick'");
    target.dialogCommonBtn2 = Utils.castView(view, R.id.dialogCommonBtn2, "field 'dialogCommonBtn2'", TextView.class);
    dialogCommonBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogCommonClose, "field 'dialogCommonClose' and method 'onViewClick'");
    target.dialogCommonClose = Utils.castView(view, R.id.dialogCommonClose, "field 'dialogCommonClose'", ImageView.class);
    dialogCommonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Because target is cleared on the first call, a second unbind throws. The listeners are removed
   * through the views kept in this object, since the target's fields are nulled just before.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCommonTitle = null;
    target.dialogCommonContent = null;
    target.dialogCommonBtn1 = null;
    target.dialogCommonBtn2 = null;
    target.dialogCommonClose = null;

    dialogCommonBtn1View.setOnClickListener(null);
    dialogCommonBtn1View = null;
    dialogCommonBtn2View.setOnClickListener(null);
    dialogCommonBtn2View = null;
    dialogCommonCloseView.setOnClickListener(null);
    dialogCommonCloseView = null;
  }
}
